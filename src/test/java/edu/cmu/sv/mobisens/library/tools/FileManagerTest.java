/*
 * Exercises FileManager's copy, directory, text read and write, datetime-value CSV and
 * read-from-the-end helpers on files under a JUnit TemporaryFolder, which is created before and
 * removed after each test. The file helper writes exact bytes, so tests can control line endings.
 * isOpen checks on Linux that the end-reading helpers close their file.
 */
package edu.cmu.sv.mobisens.library.tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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
		// Content is written as is, with no line end added, so a test can build files that end
		// without a newline or use \r\n.
		Files.write(file.toPath(), content.getBytes("US-ASCII"));
		return file;
	}

	/** Whether this process holds the file open, as Linux lists it under /proc/self/fd. */
	private static boolean isOpen(File file) throws Exception {
		// Each entry under /proc/self/fd links to a file this process holds open; getCanonicalFile
		// resolves both sides so they compare by real path. Where there is no /proc, listFiles
		// gives null.
		for (File fd : new File("/proc/self/fd").listFiles()) {
			if (fd.getCanonicalFile().equals(file.getCanonicalFile())) {
				return true;
			}
		}
		return false;
	}

	@SafeVarargs
	private static <T> ArrayList<T> list(T... items) {
		return new ArrayList<T>(Arrays.asList(items));
	}

	@Test
	public void fileExistsAndCopyFile() throws Exception {
		File source = file("a.txt", "line 1\nline 2\n");
		File copy = new File(temp.getRoot(), "b.txt");
		assertFalse(FileManager.fileExists(copy.getPath()));
		FileManager.copyFile(source, copy);
		assertTrue(FileManager.fileExists(copy.getPath()));
		assertEquals("line 1\nline 2\n", FileManager.readTextFile(copy.getPath()));

		// Bytes at 0x80 and above and a \r\n pair would change under a text or charset-based copy,
		// so equal arrays show copyFile copies byte for byte. The target already holds 14 bytes
		// from above, so this also shows the old content is replaced, not appended to.
		byte[] bytes = {0, (byte) 0x80, (byte) 0xE9, (byte) 0xFF, '\r', '\n'};
		File binary = new File(temp.getRoot(), "binary.bin");
		Files.write(binary.toPath(), bytes);
		FileManager.copyFile(binary, copy);
		assertArrayEquals(bytes, Files.readAllBytes(copy.toPath()));
	}

	@Test
	public void createAndDeleteDirectories() throws Exception {
		String nested = temp.getRoot() + "/a/b/c";
		FileManager.createDir(nested, false);
		File kept = file("a/b/c/kept.txt", "x");
		// Calling again with false leaves the existing directory and its file alone; passing true
		// empties the directory but keeps it.
		FileManager.createDir(nested, false);
		assertTrue(kept.exists());
		FileManager.createDir(nested, true);
		assertFalse(kept.exists());
		assertTrue(new File(nested).isDirectory());

		// deleteDir is given only the top directory and removes the whole nested tree, returning
		// true.
		assertTrue(FileManager.deleteDir(new File(temp.getRoot(), "a")));
		assertFalse(new File(temp.getRoot(), "a").exists());
	}

	@Test
	public void moveDirectoryContentAndRenameFile() throws Exception {
		File source = temp.newFolder("source");
		File destination = temp.newFolder("destination");
		file("source/1.txt", "one");
		file("source/2.txt", "two");
		FileManager.moveDirectoryContent(source.getPath(), destination.getPath());
		// Moving empties the source but keeps the directory itself, since list() gives an empty
		// array rather than null.
		assertEquals(0, source.list().length);
		// The file was written as "two" with no newline, yet reads back as "two\n": readTextFile
		// ends every line it reads with \n, the last one included.
		assertEquals("two\n", FileManager.readTextFile(destination + "/2.txt"));

		FileManager.renameFile(new File(destination, "1.txt"), new File(destination, "3.txt"));
		assertFalse(new File(destination, "1.txt").exists());
		assertEquals("one\n", FileManager.readTextFile(destination + "/3.txt"));
	}

	@Test
	public void writeAndReadText() {
		String path = temp.getRoot() + "/text.txt";
		assertTrue(FileManager.writeTextFileFromString("old", path));
		// The list write replaces "old" rather than adding to it; only the three-argument form
		// with true appends, which gives a\nb\nc\n.
		assertTrue(FileManager.writeTextFileFromArrayList(list("a", "b"), path));
		assertTrue(FileManager.writeTextFileFromString("c", path, true));
		assertEquals("a\nb\nc\n", FileManager.readTextFile(path));
		assertEquals(list("a", "b", "c"), FileManager.readTextFileIntoArrayList(path));

		// A missing file gives null from both read helpers, and a write into a missing directory
		// returns false instead of creating it.
		assertNull(FileManager.readTextFile(temp.getRoot() + "/missing.txt"));
		assertNull(FileManager.readTextFileIntoArrayList(new File(temp.getRoot(), "missing.txt")));
		assertFalse(FileManager.writeTextFileFromString("x", temp.getRoot() + "/missing/x.txt"));
	}

	@Test
	public void exportAndImportDatetimesValues() {
		String path = temp.getRoot() + "/values.csv";
		ArrayList<Long> datetimes = new ArrayList<Long>();
		ArrayList<Integer> values = new ArrayList<Integer>();
		FileManager.exportDatetimesValues(path, list(1000L, 2000L), list(5, -3));
		FileManager.importDatetimesValues(path, datetimes, values);
		assertEquals(list(1000L, 2000L), datetimes);
		assertEquals(list(5, -3), values);

		// The malformed "bad" line stops the import: 3000,7 before it is kept, 4000,8 after it is
		// not, and the lists are appended to, not cleared.
		FileManager.writeTextFileFromArrayList(list("3000,7", "bad", "4000,8"), path);
		FileManager.importDatetimesValues(path, datetimes, values);
		assertEquals(list(1000L, 2000L, 3000L), datetimes);
		assertEquals(list(5, -3, 7), values);
	}

	@Test
	public void linesFromTheEnd() throws Exception {
		File lf = temp.newFile("lf.csv");
		FileManager.writeTextFileFromArrayList(list("t1,10", "t2,20", "t3,30"), lf.getPath());
		// getLine counts from 0 at the start and from -1 at the end, so on three lines -2 is the
		// second line and 0 is the first.
		assertEquals("t3,30", FileManager.getLastLine(lf));
		assertEquals("t2,20\nt3,30", FileManager.tail(lf, 2));
		assertEquals("t2,20", FileManager.getLine(lf, -2));
		assertEquals("t1,10", FileManager.getLine(lf, 0));
		// After the end-reading calls the file must not be among this process's open descriptors.
		assertFalse(isOpen(lf));

		// With \r\n endings the \r is dropped from each returned line, and tail joins its lines
		// with \n.
		File crlf = file("crlf.txt", "one\r\ntwo\r\nthree\r\n");
		assertEquals("three", FileManager.getLastLine(crlf));
		assertEquals("two\nthree", FileManager.tail(crlf, 2));
		assertEquals("two", FileManager.getLine(crlf, -2));

		// A last line with no trailing newline is still returned, and tail of an empty file is an
		// empty string, not null.
		assertEquals("y", FileManager.getLastLine(file("open.txt", "x\ny")));
		assertEquals("", FileManager.tail(file("empty.txt", ""), 2));
	}
}
