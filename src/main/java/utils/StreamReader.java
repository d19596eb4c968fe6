package utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Reads one process stream into resultString for ExternalProcessHandleError. Lines are joined
 * without any separator.
 */
public class StreamReader implements Runnable{
	
	private InputStream inputString;
	private BufferedReader outputString;
	private String line = "";
	private Process process;
	
	public StringBuilder resultString = new StringBuilder();
	
	final static Logger logger = LogManager.getLogger(StreamReader.class.getName());
	
	StreamReader(InputStream inputstring,Process process){
		this.inputString = inputstring;
		this.process = process;
	}
	@Override
	public void run() {
		
		outputString = new BufferedReader(new InputStreamReader(inputString));
		
		try {
			while((line =  outputString.readLine()) != null)
			{
				resultString.append(line);
				// A line equal to "n", in any case, ends reading after it has been appended.
				if(line.equalsIgnoreCase("n")){
					outputString.close();
					break;
				}
				// Stops once the process has exited and no line it wrote is left to read.
				if(!process.isAlive() && !outputString.ready()){
					outputString.close();
					break;
				}
				
			}
			// Also reached after a break. Closing the BufferedReader a second time has no effect.
			outputString.close();
			
		} catch (IOException e) {
			logger.error("Stream Reader IOException: "+e.toString());
		}
		
	}

}
