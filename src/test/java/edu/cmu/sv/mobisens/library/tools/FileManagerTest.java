package edu.cmu.sv.mobisens.library.tools;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileManagerTest {
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	private File file(String name, String content) throws Exception {
		File file = new File(temp.getRoot(), name);
		Files.write(file.toPath(), content.getBytes("US-ASCII"));
		return file;
	}

	@Test
	public void linesFromTheEnd() throws Exception {
		File lf = temp.newFile("lf.csv");
		FileManager.writeTextFileFromArrayList(new ArrayList<String>(Arrays.asList("t1,10", "t2,20", "t3,30")), lf.getPath());
		assertEquals("t3,30", FileManager.getLastLine(lf));
		assertEquals("t2,20\nt3,30", FileManager.tail(lf, 2));
		assertEquals("t2,20", FileManager.getLine(lf, -2));

		File crlf = file("crlf.txt", "one\r\ntwo\r\nthree\r\n");
		assertEquals("three", FileManager.getLastLine(crlf));
		assertEquals("two\nthree", FileManager.tail(crlf, 2));
		assertEquals("two", FileManager.getLine(crlf, -2));

		assertEquals("y", FileManager.getLastLine(file("open.txt", "x\ny")));
		assertEquals("", FileManager.tail(file("empty.txt", ""), 2));
	}
}
