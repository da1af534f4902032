package edu.cmu.sv.mobisens.library.tools;

import java.io.File;
import java.io.FilenameFilter;

/**
 * listFiles passes the folder being listed as the first argument to accept.
 */
final class FilesStartingAndEndingWithFilter implements FilenameFilter {
	private FilenameFilter startsWithFilter;
	private FilenameFilter endsWithFilter;
	
	FilesStartingAndEndingWithFilter(String startsWith, String endsWith) {
		startsWithFilter = new FileManager$StartsWithFilter(startsWith);
		endsWithFilter = new FileManager$EndsWithFilter(endsWith);
	}
	
	@Override
	public boolean accept(File file, String fileName) {
		return !new File(file, fileName).isDirectory() && (startsWithFilter.accept(file, fileName) && endsWithFilter.accept(file, fileName));
	}
}
