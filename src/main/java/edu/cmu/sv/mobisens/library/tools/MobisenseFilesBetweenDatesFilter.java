package edu.cmu.sv.mobisens.library.tools;

import java.io.File;
import java.io.FilenameFilter;

/**
 * listFiles passes the folder being listed as the first argument to accept.
 */
final class MobisenseFilesBetweenDatesFilter implements FilenameFilter {
	MobisenseFilesBetweenDatesFilter(String containsString, String endsWith, Integer[] startEndDate, Integer[] realStartEndDate) {

	}
	
	@Override
	public boolean accept(File file, String fileName) {
		return !file.isDirectory() && (fileName.endsWith(file.getName()));
	}
}
