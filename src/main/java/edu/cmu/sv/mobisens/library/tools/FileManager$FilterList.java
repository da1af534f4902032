package edu.cmu.sv.mobisens.library.tools;

import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Raw list of FilenameFilter instances, in the order given.
 */
public class FileManager$FilterList extends ArrayList {
	public FileManager$FilterList(FilenameFilter ... filter) {
		this.addAll(Arrays.asList(filter));
	}
}
