package edu.cmu.sv.mobisens.library.tools;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts names ending with the suffix, case-sensitive.
 */
public class FileManager$EndsWithFilter implements FilenameFilter {
	private String suffix;
	
	public FileManager$EndsWithFilter(String suffix) {
		this.suffix = suffix;
	}
	
	@Override
	public boolean accept(File file, String fileName) {
		return fileName.endsWith(suffix);
	}
}
