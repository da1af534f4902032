/*
 * Accepts only entries that are directories whose names start with a given prefix, checking the
 * directory test first.
 */
package edu.cmu.sv.mobisens.library.tools;

import java.io.File;
import java.io.FilenameFilter;

final class SubdirectoryStartsWithFilter implements FilenameFilter {
	private FilenameFilter startsWithFilter;
	
	SubdirectoryStartsWithFilter(String startingWith) {
		startsWithFilter = new FileManager.StartsWithFilter(startingWith);
	}
	
	@Override
	public boolean accept(File file, String fileName) {
		return new File(file, fileName).isDirectory() && startsWithFilter.accept(file, fileName);
	}
}
