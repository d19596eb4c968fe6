/*
 * Copies one file to a target path, replacing any existing target and leaving the source in place.
 * The outcome is reported as a string: "Success", or text beginning "Error: ".
 */
package utils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FileIO {
	
	/**
	 * Log entries from this class go out under the DirectoryWalking logger name.
	 */
	final static Logger logger = LogManager.getLogger(DirectoryWalking.class.getName());

	public static String moveFile(String filepath,String targetFilepath){
		
		File checkfile = new File(filepath);
		// A missing path or a directory returns the error string without any copy attempt.
		if ((checkfile.exists()) && (!checkfile.isDirectory())){
			Path file = Paths.get(filepath);
		    Path targetfile = Paths.get(targetFilepath);
		    try {
		    	logger.info(String.format("File: %s Move to %s", file.toString(),targetfile.toString()));
				Files.copy(file, targetfile, StandardCopyOption.REPLACE_EXISTING);
				return "Success";

			} catch (IOException e) {
				
				logger.error(e.toString());
            	return "Error: "+e.toString();
			}
			
		}else{
			logger.error("File is not exit: "+ filepath);
			return "Error: File is not exit: "+ filepath ;
		}
	}

}
