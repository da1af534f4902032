/*
 * Static helpers for local files: copying, creating and recursively deleting directories, moving
 * entries by rename, reading and writing text line by line, reading lines counted from either end,
 * and listing folder entries through FilenameFilter objects. The text readers and writers catch
 * and print I/O exceptions and then return null or false, while createDir ends the process when it
 * cannot delete or create its directory. The nested filters each test one part of a name and are
 * combined in a FilterList, and every member must accept. getLine with a negative index and
 * getLastLine both go through tail, which scans the file backwards.
 */
package edu.cmu.sv.mobisens.library.tools;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;

public class FileManager {
	
	public static boolean fileExists(String fileName) {
		File file = new File(fileName);
		return file.exists();
	}

	@SuppressWarnings("resource")
	public static void copyFile(File srcFile, File destFile) {
		try {
			if (!destFile.exists()) {
				destFile.createNewFile();
			}

			BufferedInputStream in = new BufferedInputStream(new FileInputStream(srcFile));
			BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(destFile));

			int c;

			// read returns -1 only at end of stream, so every byte value from 0 to 255 is copied.
			while ((c = in.read()) != -1) {
				out.write(c);
			}

			in.close();
			out.close();

			System.out.println("Copy created: " + destFile);
		} catch (FileNotFoundException ex) {
			ex.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * With deleteOldData true, an existing directory is removed with its contents and then
	 * recreated empty; otherwise an existing path is left as it is.
	 */
	public static void createDir(String path, boolean deleteOldData) {
		File f = new File(path);

		// A regular file at path is neither deleted nor replaced, and since it exists no directory
		// is made.
		if (deleteOldData && f.exists() && f.isDirectory()) {
			boolean result = deleteDir(f);

			if (result) {
				System.out.println("Directory deleted: " + path);
			} else {
				System.out.println("Could not delete directory: " + path);
				System.exit(0);
			}
		}

		if (!f.exists()) {
			boolean result = f.mkdirs();

			if (result) {
				System.out.println("Directory created: " + path);
			} else {
				System.out.println("Could not create directory: " + path);
				System.exit(0);
			}
		}
	}

	/**
	 * Deletes depth-first, because File.delete fails on a non-empty directory; the first child
	 * that cannot be removed makes it return false at once and leaves the remaining entries in
	 * place.
	 */
	public static boolean deleteDir(File dir) {
		if (dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteDir(new File(dir, children[i]));
				if (!success) {
					return false;
				}
			}
		}

		// The directory is now empty so delete it
		System.out.println("Deleting: " + dir.getName());

		return dir.delete();
	}

	/**
	 * Moves every direct entry of srcPath, files and subdirectories alike, into destPath by
	 * renaming; destPath is not created here, and failed moves are only printed.
	 */
	public static void moveDirectoryContent(String srcPath, String destPath) {
		File dir = new File(srcPath);
		File[] files = dir.listFiles();

		File path = new File(destPath);

		for (File file : files) {
			moveFileToDir(file, path);
		}
	}

	public static void moveFileToDir(File file, File newFolder) {
		// The target is the folder's absolute path plus the source name, e.g. folder /data/out and
		// file a.csv give /data/out/a.csv.
		File newFile = new File(newFolder.getAbsoluteFile() + "/"
				+ file.getName());
		renameFile(file, newFile);
	}

	public static void renameFile(File file, File newFile) {
		// renameTo returns false instead of throwing, so a failed move is only reported on
		// standard output.
		if (file.renameTo(newFile)) {
			System.out.println("File moved: " + file.getName());
		} else {
			System.out.println("File is failed to move: " + file.getName());
		}
	}

	/**
	 * readLine strips each line break, and one \n is added back after every line, so "a\r\nb"
	 * comes back as "a\nb\n"; null means the file could not be opened or read.
	 */
	public static String readTextFile(String filePath) {
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					new FileInputStream(filePath)));

			StringBuilder builder = new StringBuilder();
			String line;

			while ((line = reader.readLine()) != null) {
				builder.append(line + "\n");
			}

			reader.close();

			return builder.toString();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return null;
	}

	public static ArrayList readTextFileIntoArrayList(String filePath) {
		return readTextFileIntoArrayList(new File(filePath));
	}

	/**
	 * Lines come without their terminators; an empty file gives an empty list and an unreadable
	 * one gives null.
	 */
	public static ArrayList readTextFileIntoArrayList(File file) {
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					new FileInputStream(file)));

			ArrayList<String> list = new ArrayList<String>();
			String line;

			while ((line = reader.readLine()) != null) {
				list.add(line);
			}

			reader.close();

			return list;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return null;
	}

	public static boolean writeTextFileFromArrayList(ArrayList<String> list, String path) {
		return writeTextFileFromArrayList(list, path, false);
	}
	
	/**
	 * append true adds to the end of an existing file and false replaces its content; each element
	 * is written as its own line ending in \n.
	 */
	public static boolean writeTextFileFromArrayList(ArrayList<String> list, String path, boolean append) {
		try {
			BufferedWriter writer = new BufferedWriter(new FileWriter(path, append));

			for (String s : list) {
				writer.write(s + "\n");
			}

			writer.close();

			return true;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return false;
	}
	
	public static boolean writeTextFileFromString(String line, String path) {
		return writeTextFileFromString(line, path, false);
	}
	
	/**
	 * Wraps the string in a one-element list so it is written as one line through the list writer.
	 */
	public static boolean writeTextFileFromString(String line, String path, boolean append) {
		ArrayList<String> list = new ArrayList<String>();
		list.add(line);
		
		return writeTextFileFromArrayList(list, path, append);
	}
	
	/**
	 * A non-negative lineNumber counts from 0 at the top; a negative one counts from the end, so
	 * -1 is the last line. For -3 on lines a, b, c, d, tail returns "b\nc\nd" and the first piece,
	 * b, is returned.
	 */
	public static String getLine(File file, int lineNumber) {
		try {
			if(lineNumber >= 0) {
				BufferedReader reader = new BufferedReader(new InputStreamReader(
						new FileInputStream(file)));
	
				String line;
				int i=0;
				
				while ((line = reader.readLine()) != null) {
					if(i == lineNumber) {
						reader.close();
						return line;
					}
					i++;
				}
				
				reader.close();
				// When the index is past the end, the loop has left line null, so null is
				// returned.
				return line;
			} else {
				String str = tail(file, -lineNumber);
				
				return str == null ? null : str.split("\n")[0]; 
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return null;
	}
	
	public static String getLastLine(File file) {
		return tail(file, 1);
	}
	
	/**
	 * Walks from the last byte towards the first, collecting bytes until it has passed the
	 * requested number of line breaks, then reverses them; each byte becomes one char, so text is
	 * read as single-byte characters.
	 */
	public static String tail(File file, int lines) {
	    try {
	        java.io.RandomAccessFile fileHandler = new java.io.RandomAccessFile(file, "r");
	        // -1 for an empty file, which skips the loop.
	        long lastBytePointer = file.length() - 1;
	        StringBuilder sb = new StringBuilder();
	        int line = 0;

	        for (long filePointer = lastBytePointer; filePointer != -1; filePointer--) {
	            fileHandler.seek(filePointer);
	            int readByte = fileHandler.readByte();

	            if (readByte == 0xA) {
	                // A line break as the very last byte ends no line.
	                if (filePointer != lastBytePointer) {
	                    line = line + 1;
	                    // The newline that completes the count is not appended, so the result
	                    // starts at the wanted line; with fewer lines in the file, or lines of 0
	                    // or less, the loop reaches the start and the whole file is returned.
	                    if (line == lines) {
	                        break;
	                    }
	                }
	            }

	            sb.append((char) readByte);
	        }

	        // Bytes were collected in reverse order; "\r\n" line breaks become "\n", and trim drops
	        // surrounding whitespace and the final line break.
	        String lastLines = sb.reverse().toString().replace("\r\n", "\n").trim();
	        fileHandler.close();
	        
	        return lastLines;
	    } catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	    
	    return null;
	}
	
	
	public static void SELECT_FILES_______________() {
	
	}
	
	public static File[] getSubdirectories(String folderPath) {
		File file = new File(folderPath);
		// listFiles gives null when folderPath is not a readable directory, so callers must check
		// the result.
		File[] files = file.listFiles(new SubdirectoryFilter());
		return files;
	}
	
	public static File[] getSubdirectoriesStartingWith(String folderPath, String startingWith) {
		File file = new File(folderPath);
		File[] files = file.listFiles(new SubdirectoryStartsWithFilter(startingWith));
		return files;
	}
	
	/**
	 * Only regular files can match here, because FilterListFilesFilter rejects directories before
	 * the name tests run.
	 */
	public static File[] getFilesStartingWith(String folderPath, String startsWith) {
		File file = new File(folderPath);
		File[] files = file.listFiles(new FilesStartingWithFilter(startsWith));
		return files;
	}
	
	public static File[] getFilesEndingWith(String folderPath, String endsWith) {
		File file = new File(folderPath);
		File[] files = file.listFiles(new FilesEndingWithFilter(endsWith));
		return files;
	}
	
	public static File[] getFilesStartingAndEndingWith(String folderPath, String startsWith, String endsWith) {
		File file = new File(folderPath);
		File[] files = file.listFiles(new FilesStartingAndEndingWithFilter(startsWith, endsWith));
		return files;
	}
	
	public static File[] getFilesContainingAndEndingWith(String folderPath, String containsString, String endsWith) {
		File file = new File(folderPath);
		File[] files = file.listFiles(new FilesContainingAndEndingWithFilter(containsString, endsWith));
		return files;
	}
	
	/**
	 * A file passes only if its name has the prefix, suffix and substring and its fourth
	 * underscore-separated segment lies in both ranges, i.e. in their overlap: ranges {10,30} and
	 * {20,40} admit 20 to 30. A null range admits any name.
	 */
	public static File[] getMobisenseFilesBetweenDatesStartingEndingAndContainingWith(String folderPath, 
			Integer[] startEndDate, Integer[] realStartEndDate, String startsWith, String endsWith, String containsString) {
		File file = new File(folderPath);
		File[] files = file.listFiles(new MobisenseFilesBetweenDatesFilter(startsWith, containsString, endsWith, startEndDate, realStartEndDate));
		return files;
	}
	
	/**
	 * All filters in filterList must accept, and directories never pass.
	 */
	public static File[] getFiles(String folderPath, FilterList filterList) {
		File file = new File(folderPath);
		File[] files = file.listFiles(new FilterListFilesFilter(filterList));
		return files;
	}
	
	/**
	 * Writes one "datetime,value" line per index of arrayListDatetimes, e.g. 1000 and 5 give
	 * "1000,5"; arrayListValues needs at least as many elements.
	 */
	public static void exportDatetimesValues(String fileName, ArrayList<Long> arrayListDatetimes, ArrayList<Integer> arrayListValues) {
		try {
			System.out.println("Writing: " + fileName);
			BufferedWriter writer = new BufferedWriter(new FileWriter(fileName));
			
			for(int i=0; i<arrayListDatetimes.size(); ++i) {
				writer.write(arrayListDatetimes.get(i) + "," + arrayListValues.get(i) + "\n");
			}
			
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		} 
	}
	
	/**
	 * Appends one pair to the caller's lists per line, split at commas; the outer catch covers
	 * parsing too, so a malformed line stops the import while earlier pairs stay added, and
	 * finally still closes the reader.
	 */
	public static void importDatetimesValues(String fileName, ArrayList<Long> arrayListDatetimes, ArrayList<Integer> arrayListValues) {
		try {
			System.out.println("Reading: " + fileName);
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					new FileInputStream(fileName)));
	
			String line;
	
			try {
				while ((line = reader.readLine()) != null) {
					String[] segments = line.split(",");
					
					arrayListDatetimes.add(Long.valueOf(segments[0]));
					arrayListValues.add(Integer.valueOf(segments[1]));
				}
			} finally {
				reader.close();
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A raw list holding filters in the order given; FilterListFilesFilter casts each element back
	 * to FilenameFilter, so only FilenameFilter instances belong in it.
	 */
	public static class FilterList extends ArrayList {
		public FilterList(FilenameFilter ... filter) {
			this.addAll(Arrays.asList(filter));
		}
	}

	/**
	 * These name filters ignore the folder argument and match case-sensitively.
	 */
	public static class StartsWithFilter implements FilenameFilter {
		private String prefix;
		
		public StartsWithFilter(String prefix) {
			this.prefix = prefix;
		}
		
		@Override
		public boolean accept(File file, String fileName) {
			return fileName.startsWith(prefix);
		}
	}

	public static class EndsWithFilter implements FilenameFilter {
		private String suffix;
		
		public EndsWithFilter(String suffix) {
			this.suffix = suffix;
		}
		
		@Override
		public boolean accept(File file, String fileName) {
			return fileName.endsWith(suffix);
		}
	}

	public static class ContainsWithFilter implements FilenameFilter {
		private String substring;
		
		public ContainsWithFilter(String substring) {
			this.substring = substring;
		}
		
		@Override
		public boolean accept(File file, String fileName) {
			return fileName.contains(substring);
		}
	}

	public static class CsvFileFilter implements FilenameFilter {
		@Override
		public boolean accept(File file, String fileName) {
			return fileName.endsWith(".csv");
		}
	}

	/**
	 * Takes the date from the fourth underscore-separated name segment and accepts it when it lies
	 * inclusively within range[0]..range[1], e.g. "x_y_z_17_w.csv" with {10,20} passes; a null
	 * range accepts every name.
	 */
	public static class BetweenDatesFilter implements FilenameFilter {
		private Integer[] range;
		private int dateIndex = 3;
		
		public BetweenDatesFilter(Integer[] range) {
			this.range = range;
		}
		
		@Override
		public boolean accept(File file, String fileName) {
			if(range != null) {
				String[] segments = fileName.split("_");
				// A name without a numeric date segment lies in no range.
				if(segments.length <= dateIndex || !segments[dateIndex].matches("\\d{1,9}")) {
					return false;
				}
				// At most nine digits keeps the value below Integer.MAX_VALUE, so parseInt cannot
				// throw here.
				int date = Integer.parseInt(segments[dateIndex]);
				
				// range must hold two non-null bounds, lower first, since they are unboxed for the
				// comparison.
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
}
