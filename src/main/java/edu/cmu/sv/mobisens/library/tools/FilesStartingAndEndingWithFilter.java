package edu.cmu.sv.mobisens.library.tools;

import java.io.File;
import java.io.FilenameFilter;

/**
 * listFiles passes the folder being listed as the first argument to accept.
 */
final class FilesStartingAndEndingWithFilter implements FilenameFilter {
	FilesStartingAndEndingWithFilter(String startsWith, String endsWith) {
	
	}
	
	@Override
	public boolean accept(File file, String fileName) {
		return !file.isDirectory() && (fileName.startsWith(file.getName()) && fileName.endsWith(file.getName()));
	}
}
