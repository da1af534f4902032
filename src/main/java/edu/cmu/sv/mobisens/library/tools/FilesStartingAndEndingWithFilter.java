/*
 * Accepts regular files whose names both start with a given prefix and end with a given suffix,
 * delegating to a FilterListFilesFilter over those tests.
 */
package edu.cmu.sv.mobisens.library.tools;

import java.io.File;
import java.io.FilenameFilter;

final class FilesStartingAndEndingWithFilter implements FilenameFilter {
	private FilenameFilter filesFilter;
	
	FilesStartingAndEndingWithFilter(String startsWith, String endsWith) {
		filesFilter = new FilterListFilesFilter(new FileManager.FilterList(new FileManager.StartsWithFilter(startsWith),
				new FileManager.EndsWithFilter(endsWith)));
	}
	
	@Override
	public boolean accept(File file, String fileName) {
		return filesFilter.accept(file, fileName);
	}
}
