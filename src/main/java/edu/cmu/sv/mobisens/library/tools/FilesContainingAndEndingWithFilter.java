/*
 * Accepts regular files whose names contain a given substring and end with a given suffix, by
 * delegating to a FilterListFilesFilter built from those two tests.
 */
package edu.cmu.sv.mobisens.library.tools;

import java.io.File;
import java.io.FilenameFilter;

final class FilesContainingAndEndingWithFilter implements FilenameFilter {
	private FilenameFilter filesFilter;
	
	FilesContainingAndEndingWithFilter(String containsString, String endsWith) {
		filesFilter = new FilterListFilesFilter(new FileManager.FilterList(new FileManager.ContainsWithFilter(containsString),
				new FileManager.EndsWithFilter(endsWith)));
	}
	
	@Override
	public boolean accept(File file, String fileName) {
		return filesFilter.accept(file, fileName);
	}
}
