/*
 * Accepts only entries that are directories inside the listed folder.
 */
package edu.cmu.sv.mobisens.library.tools;

import java.io.File;
import java.io.FilenameFilter;

final class SubdirectoryFilter implements FilenameFilter {
	@Override
	public boolean accept(File file, String fileName) {
		return new File(file, fileName).isDirectory();
	}
}
