package edu.cmu.sv.mobisens.library.tools;

import java.io.File;
import java.io.FilenameFilter;

/**
 * listFiles passes the folder being listed as the first argument.
 */
final class FilesEndingWithFilter implements FilenameFilter {
	private FilenameFilter endsWithFilter;
	
	FilesEndingWithFilter(String endsWith) {
		endsWithFilter = new FileManager$EndsWithFilter(endsWith);
	}
	
	@Override
	public boolean accept(File file, String fileName) {
		return !new File(file, fileName).isDirectory() && endsWithFilter.accept(file, fileName);
	}
}
