package edu.cmu.sv.mobisens.library.tools;

import java.io.File;
import java.io.FilenameFilter;

/**
 * listFiles passes the folder being listed as the first argument to accept.
 */
final class MobisenseFilesBetweenDatesFilter implements FilenameFilter {
	private FilenameFilter filesFilter;
	
	MobisenseFilesBetweenDatesFilter(String startsWith, String containsString, String endsWith, Integer[] startEndDate, Integer[] realStartEndDate) {
		// The name's start, ending and content are tested first, so other files are passed over before
		// their date segment is parsed.
		filesFilter = new FilterListFilesFilter(new FileManager.FilterList(new FileManager.StartsWithFilter(startsWith), new FileManager.EndsWithFilter(endsWith),
				new FileManager.ContainsWithFilter(containsString), new FileManager.BetweenDatesFilter(startEndDate),
				new FileManager.BetweenDatesFilter(realStartEndDate)));
	}
	
	@Override
	public boolean accept(File file, String fileName) {
		return filesFilter.accept(file, fileName);
	}
}
