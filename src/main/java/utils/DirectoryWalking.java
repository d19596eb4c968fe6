/*
 * Lists the contents of a directory tree in three ways: every regular file path through
 * Files.walk, every subdirectory as a canonical path, or the bare names of all files. The last two
 * walk the tree depth-first with an explicit stack instead of recursion. They log each directory
 * popped and skip directories that cannot be listed.
 */
package utils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.stream.Stream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class DirectoryWalking {
	static final Logger logger = LogManager.getLogger(DirectoryWalking.class.getName());

	/**
	 * Paths are built from src as given, so a relative src yields relative paths. An IOException
	 * from the walk propagates, and the try-with-resources closes the stream either way.
	 */
	public static List<String> getFileList(String src) throws IOException{
		List<String> fileList = new ArrayList<String>();

		try (Stream<Path> paths = Files.walk(Paths.get(src))) {
			paths
			.forEach(filePath -> {
				if (Files.isRegularFile(filePath)) {
					fileList.add(filePath.toString());
				}
			});
		} 
 
		return fileList;
	}
	
	public static List<String> getDirectList(String src) {
		
		List<String> DirList = new ArrayList<String>();
		
		File direct = new File(src);
		
		// A src that is a file yields an empty list. Anything else, including a path that does not
		// exist, goes through the stack loop, where an unlistable path simply adds nothing.
		if (!direct.isFile()) {
						
			Stack<String> stack = new Stack<String>();

			stack.push(src);

			try {
				while (!stack.isEmpty()) {

					String path = stack.pop();
					logger.info(String.format("pop '%s'", path));

					File fs = new File(path);
					File[] list = fs.listFiles();
					// null for a missing or unreadable directory, which holds nothing to list
					if (list == null) {
						continue;
					}
					
					for (int i = 0; i < list.length; i++) {
						
						// Any entry that is not a regular file counts as a directory here; it is
						// both recorded and pushed so that its own children are listed later.
						if (!list[i].isFile()) {
							DirList.add(list[i].getCanonicalPath());
							stack.push(list[i].getCanonicalPath());
						}
					}
					
				}
			} catch (IOException e) {
				// An IOException from getCanonicalPath ends the walk, and the list gathered so far
				// is still returned.
				e.printStackTrace();
			} 
		}
		
		return DirList;
	}
	
	public static List<String> getFileNameList(String src) throws IOException{
		List<String> fileList = new ArrayList<String>();
		List<String> filename = new ArrayList<String>();
		File f = new File(src);
		// For a file src, the result is a single element: that file's own name.
		if (f.isFile()) {
			fileList.add(src);
		} else {
			
			Stack<String> stack = new Stack<String>();

			stack.push(src);

			while (!stack.isEmpty()) {

				String path = stack.pop();
				logger.info(String.format("pop '%s'", path));

				File fs = new File(path);
				File[] list = fs.listFiles();
				// null for a missing or unreadable directory, which holds nothing to list
				if (list == null) {
					continue;
				}

				for (int i = 0; i < list.length; i++) {

					
					if (list[i].isFile()) {
						if (!fileList.contains(list[i])) {
							fileList.add(list[i].getCanonicalPath());
						}
					} else {
						stack.push(list[i].getCanonicalPath());
					}
				}
			}

		}
		
		for(String eachfile : fileList){
			// Keeps the text after the last separator, so "/a/b/c.txt" gives "c.txt". With no
			// separator, lastIndexOf returns -1 and the whole string is kept. Files with the same
			// name in different directories each add an entry.
			String temp = eachfile.substring(eachfile.lastIndexOf(File.separatorChar) + 1);
			filename.add(temp);
		}

		return filename;
	}

}
