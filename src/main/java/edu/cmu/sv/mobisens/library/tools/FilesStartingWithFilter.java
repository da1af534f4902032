/*
 * Accepts regular files whose names start with a given prefix, by delegating to a
 * FilterListFilesFilter holding only that test.
 */
package edu.cmu.sv.mobisens.library.tools;

import java.io.File;
import java.io.FilenameFilter;

final class FilesStartingWithFilter implements FilenameFilter {
	private FilenameFilter filesFilter;
	
	FilesStartingWithFilter(String startsWith) {
		filesFilter = new FilterListFilesFilter(new FileManager.FilterList(new FileManager.StartsWithFilter(startsWith)));
	}
	
	@Override
	public boolean accept(File file, String fileName) {
		return filesFilter.accept(file, fileName);
	}
}
