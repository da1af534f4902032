package edu.cmu.sv.mobisens.library.tools;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Keeps names whose fourth "_" segment, e.g. 20 in "a_b_c_20_x", lies within range[0]..range[1]
 * inclusive.
 */
public class FileManager$BetweenDatesFilter implements FilenameFilter {
	private Integer[] range;
	private int dateIndex = 3;
	
	public FileManager$BetweenDatesFilter(Integer[] range) {
		this.range = range;
	}
	
	@Override
	public boolean accept(File file, String fileName) {
		// A null range accepts every name.
		if(range != null) {
			String[] segments = fileName.split("_");
			// A name without a numeric date segment lies in no range.
			if(segments.length <= dateIndex || !segments[dateIndex].matches("\\d{1,9}")) {
				return false;
			}
			int date = Integer.parseInt(segments[dateIndex]);
			
			if(range[0] <= date && date <= range[1]) {
				return true;
			} else {
				return false;
			}
		} else {
			return true;
		}
	}
}
