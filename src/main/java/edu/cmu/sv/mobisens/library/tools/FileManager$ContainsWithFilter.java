package edu.cmu.sv.mobisens.library.tools;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts names containing the substring anywhere, case-sensitive.
 */
public class FileManager$ContainsWithFilter implements FilenameFilter {
	private String substring;
	
	public FileManager$ContainsWithFilter(String substring) {
		this.substring = substring;
	}
	
	@Override
	public boolean accept(File file, String fileName) {
		return fileName.contains(substring);
	}
}
