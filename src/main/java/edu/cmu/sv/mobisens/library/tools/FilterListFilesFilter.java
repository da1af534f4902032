/*
 * Accepts an entry only if it is not a directory and every filter in the list accepts its name,
 * stopping at the first rejection; an empty list passes every file.
 */
package edu.cmu.sv.mobisens.library.tools;

import java.io.File;
import java.io.FilenameFilter;

final class FilterListFilesFilter implements FilenameFilter {
	private FileManager.FilterList filterList;
	
	FilterListFilesFilter(FileManager.FilterList filterList) {
		this.filterList = filterList;
	}
	
	@Override
	public boolean accept(File file, String fileName) {
		if(new File(file, fileName).isDirectory()) {
			return false;
		}
		
		for(Object filter : filterList) {
			if(!((FilenameFilter)filter).accept(file, fileName)) {
				return false;
			}
		}
		
		return true;
	}
}
