/*
 * Computes the MD5 digest of a file's whole contents as an upper-case hex string.
 */
package utils;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class HashCodeLibary {
	final static Logger logger = LogManager.getLogger(HashCodeLibary.class.getName());

	public static String caculateMD5(String filepath){
		
		String md5Content = "";

		Path dest = Paths.get(filepath);
		try {

			// The whole file is read into memory before hashing.
			byte[] apkContent = Files.readAllBytes(dest);
			md5Content = DigestUtils.md5Hex(apkContent);

		} catch (IOException e) {
			logger.error("Caculate MD5 Failed..");
			logger.error(e.getMessage());
		}
		
		// md5Hex gives 32 lower-case hex characters, which are upper-cased here. If reading fails,
		// md5Content is still empty and "" is returned.
		return md5Content.toUpperCase();
	}
	
	
}
