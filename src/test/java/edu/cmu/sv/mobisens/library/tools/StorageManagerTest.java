package edu.cmu.sv.mobisens.library.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StorageManagerTest {
	@Test
	public void writeIntoFileAppendsTimestampedLinesToTodaysSensorFile() {
		File file = new File("/sdcard/_MobiSensLibrary/" + DateTimeManager.getTimestamp("yyyyMMdd") + "_test-sensor.csv");
		file.delete();

		StorageManager.writeIntoFile("1,2,3", "test-sensor");
		StorageManager.writeIntoFile("4,5,6", "test-sensor");

		ArrayList<String> lines = FileManager.readTextFileIntoArrayList(file);
		file.delete();
		assertEquals(2, lines.size());
		assertTrue(lines.get(0), lines.get(0).matches("\\d{4}-\\d\\d-\\d\\dT[\\d:.]+[+-]\\d{4},1,2,3"));
		assertTrue(lines.get(1), lines.get(1).endsWith(",4,5,6"));
	}
}
