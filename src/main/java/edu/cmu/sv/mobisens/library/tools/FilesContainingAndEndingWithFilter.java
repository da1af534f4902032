package edu.cmu.sv.mobisens.library.tools;

import java.io.File;
import java.io.FilenameFilter;

/**
 * listFiles passes the folder being listed as the first argument.
 */
final class FilesContainingAndEndingWithFilter implements FilenameFilter {
	private FilenameFilter containsFilter;
	private FilenameFilter endsWithFilter;
	
	FilesContainingAndEndingWithFilter(String containsString, String endsWith) {
		containsFilter = new FileManager$ContainsWithFilter(containsString);
		endsWithFilter = new FileManager$EndsWithFilter(endsWith);
	}
	
	@Override
	public boolean accept(File file, String fileName) {
		return !new File(file, fileName).isDirectory() && (containsFilter.accept(file, fileName) && endsWithFilter.accept(file, fileName));
	}
}
