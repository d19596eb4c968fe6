/*
 * Reads a process stream line by line into resultString for ExternalProcessHandleError's Worker,
 * which runs two of these on a pool and reads resultString once both tasks have finished.
 */
package utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class StreamReader implements Runnable{
	
	private InputStream inputStream;
	private BufferedReader reader;
	private String line = "";
	private Process process;
	
	public StringBuilder resultString = new StringBuilder();
	
	final static Logger logger = LogManager.getLogger(StreamReader.class.getName());
	
	StreamReader(InputStream inputStream,Process process){
		this.inputStream = inputStream;
		this.process = process;
	}
	@Override
	public void run() {
		
		reader = new BufferedReader(new InputStreamReader(inputStream));
		
		try {
			while((line =  reader.readLine()) != null)
			{
				// Lines are appended without their line breaks, so the output lines "a" and "b"
				// end up as "ab".
				resultString.append(line);
				// A line equal to "n" in either case is kept in the result and then ends the
				// reading.
				if(line.equalsIgnoreCase("n")){
					reader.close();
					break;
				}
				// Stops once the process has exited and no line it wrote is left to read.
				if(!process.isAlive() && !reader.ready()){
					reader.close();
					break;
				}
				
			}
			reader.close();
			
		} catch (IOException e) {
			// On an IOException, resultString keeps the lines read up to that point.
			logger.error("Stream Reader IOException: "+e.toString());
		}
		
	}

}
