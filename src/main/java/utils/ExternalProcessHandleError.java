/*
 * Runs a command line through cmd.exe on Windows or bash elsewhere, with a time limit, and returns
 * its exit code while keeping stdout and stderr in instance fields. A Worker thread hands both
 * pipes to two StreamReader tasks, waits for them and then for the process, and only then sets
 * exit. exec waits for the worker up to the timeout and treats a still-null exit as a timeout,
 * recording the command line in ./timeout-cmd.log unless already listed and throwing
 * TimeoutException. Because each call resets the shared result fields, one instance serves one
 * call at a time.
 */
package utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ExternalProcessHandleError {
	final static Logger logger = LogManager.getLogger(ExternalProcessHandleError.class.getName());

	
	/**
	 * These fields hold the text of the most recent call and are cleared at the start of each
	 * exec.
	 */
	public String outputMsg = "";
	public String errorMsg = "";
	
	public int exec(String commandLine, boolean printOutput, boolean printError, long timeout) throws IOException, InterruptedException, TimeoutException {
		
		outputMsg = "";
		errorMsg = "";
		String os=  System.getProperty("os.name");
		
		ProcessBuilder pb = null;
		// The check is a substring match on the os.name property, so "Windows 10" selects cmd.exe.
		if(os.contains("Windows")){
			pb = new ProcessBuilder("cmd.exe", "/c", commandLine);
		}else{
			 pb = new ProcessBuilder("bash", "-c", commandLine);
		}
		Process process = pb.start();
		Worker worker = new Worker(process);
		worker.start();
		logger.info("ID : "+worker.getId());
		try {
			
			// join waits in milliseconds. A timeout of 0 waits with no limit, so no timeout is
			// ever raised, and a negative value makes join throw IllegalArgumentException.
			worker.join(timeout);
			// exit stays null until the worker has drained both streams and the process has
			// exited, so null here means the time limit passed first.
			if (worker.exit == null){
				outputMsg = worker.outputString.toString();
				errorMsg = worker.errorString.toString();
				
				logger.info("commandLine: " + commandLine + "\n  process.exit: " + worker.exit);
				
				String logMsg = "";
				if (printOutput){
					logMsg = "Output:\n" + outputMsg + "\n  ";
				}
				if (printError){
					logMsg =  logMsg  + "Error:\n" + errorMsg + "\n  ";
				}
				
				if(printOutput||printError)
					logger.debug("commandLine: " + commandLine + "\n  " + logMsg);
				
				save("./timeout-cmd.log", commandLine);
				logger.error(String.format("cmd: %s\n  time-out: worker.exit = %d", commandLine, worker.exit));
				throw new TimeoutException();
			}
		
			logger.debug("commandLine: " + commandLine + "\n  process.exit: " + worker.exit);
			outputMsg = worker.outputString.toString();
			errorMsg = worker.errorString.toString();
			
			
			String logMsg = "";
			if (printOutput){
				logMsg = "Output:\n" + outputMsg + "\n  ";
			}
			if (printError){
				logMsg =  logMsg  + "Error:\n" + errorMsg + "\n  ";
			}
			
			if(printOutput || printError)
				logger.debug("commandLine: " + commandLine + "\n  " + logMsg);
			
			// The process has already exited once exit is set, so this call only logs; the finally
			// block calls it again in the same way.
			killingProcess(process);
			
			return worker.exit;
			
		}catch(InterruptedException ex){
			// If the caller is interrupted, the worker is interrupted too, the interrupt flag is
			// restored and the exception is rethrown; finally still ends the process.
			worker.interrupt();
			Thread.currentThread().interrupt();
			throw ex;
			
		}finally{
			killingProcess(process);
			
			
		}
		
	}
	
	/**
	 * Repeats destroyForcibly, waitFor and a one-second pause until the process is no longer
	 * alive. An interrupt during the wait is logged and the loop carries on. Always returns true.
	 */
	private boolean killingProcess(Process process){
		while(process.isAlive()){
			process.destroyForcibly();
			try {
				process.waitFor();
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				logger.error("Timout");
			}
			logger.info("Killing process");
			
		}
	    
		logger.info("Killing Complete");
		return true;
	}
	private static void save(String logFile, String content) {

		// escape single quotes so the content stays inside the quoted shell argument
		String quoted = content.replace("'", "'\\''");
		// -F takes the command line as a fixed string, -x matches only whole lines, and -- keeps a
		// line that starts with a dash from being read as an option.
		String cmd = String.format("grep -Fx -- '%s' '%s'", quoted, logFile);
		// If the grep run throws, result stays -1 and nothing is appended, since only exit code 1
		// leads to the echo.
		int result = -1;
		File file = new File(logFile);
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				logger.error("create file: " + e.getMessage());
			}
		}
		try {
			// Uses the static ExternalProcess.exec, not this class's exec, with a 10-second limit
			// and no printing.
			result = ExternalProcess.exec(cmd, false, false, 10000);
		} catch (IOException | InterruptedException e) {
			logger.error(String.format("[grep]\n  log: %s\n  apk: %s\n  %s", logFile, content, e.getMessage()));
		} catch (TimeoutException e) {
			logger.error(String.format("[grep]\n  log: %s\n  apk: %s\n  %s", logFile, content, e.getMessage()));
		}
		// grep exits with 1 when the line is not yet in the log
		if (result == 1) {
			cmd = String.format("echo '%s' >> '%s'", quoted, logFile);
			try {
				result = ExternalProcess.exec(cmd, false, false, 10000);
			} catch (IOException | InterruptedException e) {
				logger.error(String.format("[echo]\n  log: %s\n  apk: %s\n  %s", logFile, content, e.getMessage()));
			} catch (TimeoutException e) {
				logger.error(String.format("[echo]\n  log: %s\n  apk: %s\n  %s", logFile, content, e.getMessage()));
			}
		}

	}
	
	/**
	 * exit is null until run completes normally. outputString and errorString start as the empty
	 * builders created below and are replaced by the readers' builders just after exit is set.
	 */
	private static class Worker extends Thread {

		private final Process process;
		public Integer exit;
		private BufferedReader outputReader;
		private BufferedReader errorReader;
		
		StringBuilder outputString = new StringBuilder();
		StringBuilder errorString = new StringBuilder();
		String line = "";
		
		private Worker(Process process) {
			
			this.process = process;
		}

		/**
		 * stdout and stderr are drained on two pool threads while the child runs, so it cannot
		 * stall on a full pipe.
		 */
		public void run() {
			
			ExecutorService executor =  Executors.newFixedThreadPool(2);
			try {
				StreamReader inputStreamReader = new StreamReader(process.getInputStream(),process);
				StreamReader errorStreamReader = new StreamReader(process.getErrorStream(),process);
				executor.submit(inputStreamReader);
				executor.submit(errorStreamReader);
				// The readers drain both pipes to the end before exit is set and the builders are
				// taken, so exec sees all of the output.
				executor.shutdown();
				executor.awaitTermination(Long.MAX_VALUE, TimeUnit.NANOSECONDS);
				exit = process.waitFor();
				
				outputString = inputStreamReader.resultString;
				errorString = errorStreamReader.resultString;
				
				executor.shutdownNow();
				logger.info("");
				while(!executor.isShutdown()){
					executor.shutdown();
					logger.info("Shutdown executor.....");
				}
					
				logger.info("Exit: "+exit);

			} 
			catch (InterruptedException ignore) {
				// On interrupt the pool is shut down at once and run returns with exit still null.
				executor.shutdownNow();
				return;
			}
		}
	}
	
	

}
