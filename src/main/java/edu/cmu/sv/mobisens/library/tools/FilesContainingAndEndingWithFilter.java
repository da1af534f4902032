package edu.cmu.sv.mobisens.library.tools;

import java.io.File;
import java.io.FilenameFilter;

/**
 * listFiles passes the folder being listed as the first argument.
 */
final class FilesContainingAndEndingWithFilter implements FilenameFilter {
	FilesContainingAndEndingWithFilter(String containsString, String endsWith) {

	}
	
	@Override
	public boolean accept(File file, String fileName) {
		return !file.isDirectory() && (fileName.endsWith(file.getName()));
	}
}
