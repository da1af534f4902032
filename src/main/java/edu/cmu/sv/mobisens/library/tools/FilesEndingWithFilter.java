package edu.cmu.sv.mobisens.library.tools;

import java.io.File;
import java.io.FilenameFilter;

/**
 * listFiles passes the folder being listed as the first argument.
 */
final class FilesEndingWithFilter implements FilenameFilter {
	FilesEndingWithFilter(String endsWith) {
		
	}
	
	@Override
	public boolean accept(File file, String fileName) {
		return !file.isDirectory() && fileName.endsWith(file.getName());
	}
}
