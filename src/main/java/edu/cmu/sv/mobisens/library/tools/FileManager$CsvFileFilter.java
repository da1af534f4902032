package edu.cmu.sv.mobisens.library.tools;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts only names ending in ".csv", case-sensitive.
 */
public class FileManager$CsvFileFilter implements FilenameFilter {
	@Override
	public boolean accept(File file, String fileName) {
		return fileName.endsWith(".csv");
	}
}
