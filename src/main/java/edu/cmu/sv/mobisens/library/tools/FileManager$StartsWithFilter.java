package edu.cmu.sv.mobisens.library.tools;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts names beginning with the prefix, case-sensitive.
 */
public class FileManager$StartsWithFilter implements FilenameFilter {
	private String prefix;
	
	public FileManager$StartsWithFilter(String prefix) {
		this.prefix = prefix;
	}
	
	@Override
	public boolean accept(File file, String fileName) {
		return fileName.startsWith(prefix);
	}
}
