package edu.cmu.sv.mobisens.library.tools;

import java.io.File;
import java.io.FilenameFilter;

/**
 * listFiles passes the folder being listed as the first argument to accept.
 */
final class MobisenseFilesBetweenDatesFilter implements FilenameFilter {
	private FilenameFilter startsWithFilter;
	private FilenameFilter containsFilter;
	private FilenameFilter endsWithFilter;
	private FilenameFilter startEndDateFilter;
	private FilenameFilter realStartEndDateFilter;
	
	MobisenseFilesBetweenDatesFilter(String startsWith, String containsString, String endsWith, Integer[] startEndDate, Integer[] realStartEndDate) {
		startsWithFilter = new FileManager$StartsWithFilter(startsWith);
		containsFilter = new FileManager$ContainsWithFilter(containsString);
		endsWithFilter = new FileManager$EndsWithFilter(endsWith);
		startEndDateFilter = new FileManager$BetweenDatesFilter(startEndDate);
		realStartEndDateFilter = new FileManager$BetweenDatesFilter(realStartEndDate);
	}
	
	@Override
	public boolean accept(File file, String fileName) {
		// The name's start, ending and content are tested first, so other files are passed over before their
		// date segment is parsed.
		return !new File(file, fileName).isDirectory() && (startsWithFilter.accept(file, fileName) && endsWithFilter.accept(file, fileName) && containsFilter.accept(file, fileName)
				&& startEndDateFilter.accept(file, fileName) && realStartEndDateFilter.accept(file, fileName));
	}
}
