/*
 * Checks FileManager's directory listings and its name-based file listings on a TemporaryFolder
 * filled anew for each test. folder creates the entries and returns the root path; names turns a
 * result into a sorted list of names for comparison.
 */
package edu.cmu.sv.mobisens.library.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileSelectionTest {
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	/** A folder holding the given entries; a name ending in "/" is a directory. */
	private String folder(String... entries) throws Exception {
		for (String entry : entries) {
			if (entry.endsWith("/")) {
				// newFolder and newFile throw if the entry already exists, so the names in one
				// call must be distinct.
				temp.newFolder(entry);
			} else {
				temp.newFile(entry);
			}
		}
		return temp.getRoot().getPath();
	}

	private static List<String> names(File[] files) {
		List<String> names = new ArrayList<String>();
		for (File file : files) {
			names.add(file.getName());
		}
		// File.listFiles gives no order, so sorting keeps the expected lists stable.
		Collections.sort(names);
		return names;
	}

	private String sensorFolder() throws Exception {
		// Directories and files share the accel and gyro prefixes, so each listing has to tell
		// them apart by kind, not by name.
		return folder("accel_dir/", "gyro_dir/", "accel_1.csv", "accel_2.txt", "gyro_1.csv");
	}

	@Test
	public void subdirectoriesAreDirectoriesOnly() throws Exception {
		String folder = sensorFolder();
		assertEquals(Arrays.asList("accel_dir", "gyro_dir"), names(FileManager.getSubdirectories(folder)));
		assertEquals(Arrays.asList("accel_dir"), names(FileManager.getSubdirectoriesStartingWith(folder, "accel")));
		// A path that does not exist gives null, not an empty array.
		assertNull(FileManager.getSubdirectories(folder + "/missing"));
	}

	@Test
	public void filesByNameSkipDirectories() throws Exception {
		String folder = sensorFolder();
		// accel_dir also starts with accel but is left out, showing that the file listings skip
		// directories.
		assertEquals(Arrays.asList("accel_1.csv", "accel_2.txt"), names(FileManager.getFilesStartingWith(folder, "accel")));
		assertEquals(Arrays.asList("accel_2.txt"), names(FileManager.getFilesEndingWith(folder, ".txt")));
		assertEquals(Arrays.asList("accel_1.csv"), names(FileManager.getFilesStartingAndEndingWith(folder, "accel", ".csv")));
		// Both the contained text and the ending must match: accel_2.txt fails both, and the two
		// _1.csv files pass whatever their prefix.
		assertEquals(Arrays.asList("accel_1.csv", "gyro_1.csv"), names(FileManager.getFilesContainingAndEndingWith(folder, "_1", ".csv")));
	}

	@Test
	public void mobisenseFilesBetweenDates() throws Exception {
		// notes.txt has no date segment: it is passed over by its ending before any date is parsed.
		String folder = folder("ms_dev1_accel_20120305_a.csv", "ms_dev1_accel_20120310_a.csv", "ms_dev1_accel_20120320_a.csv",
				"ms_dev1_gyro_20120305_a.csv", "ms_dev1_accel_20120307_a.txt", "notes.txt");
		// With only the first range given, the file dated after its end is dropped, the gyro file
		// lacks accel, the .txt file fails the ending, and the two accel CSV files inside the
		// range remain.
		assertEquals(Arrays.asList("ms_dev1_accel_20120305_a.csv", "ms_dev1_accel_20120310_a.csv"),
				names(FileManager.getMobisenseFilesBetweenDatesStartingEndingAndContainingWith(folder,
						new Integer[] {20120301, 20120312}, null, "ms", ".csv", "accel")));
		// The second range starts on the 6th, which drops the file dated the 5th: a file must fall
		// inside both ranges, and null for the second means no second limit.
		assertEquals(Arrays.asList("ms_dev1_accel_20120310_a.csv"),
				names(FileManager.getMobisenseFilesBetweenDatesStartingEndingAndContainingWith(folder,
						new Integer[] {20120301, 20120312}, new Integer[] {20120306, 20120331}, "ms", ".csv", "accel")));
	}

	@Test
	public void getFilesThroughFilterList() throws Exception {
		String folder = sensorFolder();
		// Here a file is kept only when it passes both filters, so accel_2.txt and accel_dir both
		// drop out.
		FileManager.FilterList filters = new FileManager.FilterList(new FileManager.StartsWithFilter("accel"), new FileManager.CsvFileFilter());
		assertEquals(Arrays.asList("accel_1.csv"), names(FileManager.getFiles(folder, filters)));
	}
}
