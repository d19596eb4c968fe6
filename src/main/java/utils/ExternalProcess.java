package utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.TimeoutException;

public class ExternalProcess {

	public static StringBuilder outputMsg;
	public static StringBuilder errorMsg;
	
	/**
	 * timeout is in milliseconds, as passed to Thread.join. Returns the exit code, or throws
	 * TimeoutException after recording the command in ./timeout-cmd.log.
	 */
	public static int exec(String commandLine, boolean printOutput, boolean printError, long timeout) throws IOException, InterruptedException, TimeoutException {
		ProcessBuilder pb = new ProcessBuilder("bash", "-c", commandLine);
		Process process = pb.start();
		Worker worker = new Worker(process);
		worker.start();
		try {
			
			worker.join(timeout);
			// exit stays null when join returned before waitFor finished, which is how a timeout
			// is detected.
			if (worker.exit == null){
				// The process is ended first, so the worker reaches the end of what it wrote.
				process.descendants().forEach(ProcessHandle::destroyForcibly);
				process.destroyForcibly();
				worker.join();
				outputMsg = worker.output;
				errorMsg = worker.error;
				
				String logMsg = "";
				if (printOutput){
					logMsg = "Output:\n" + outputMsg.toString() + "\n  ";
				}
				if (printError){
					logMsg =  logMsg  + "Error:\n" + errorMsg.toString() + "\n  ";
				}
				System.out.print(logMsg);
				
				save("./timeout-cmd.log", commandLine);
				throw new TimeoutException();
			}
		
			
			outputMsg = worker.output;
			errorMsg = worker.error;
			
			String logMsg = "";
			if (printOutput){
				logMsg = "Output:\n" + outputMsg.toString() + "\n  ";
			}
			if (printError){
				logMsg =  logMsg  + "Error:\n" + errorMsg.toString() + "\n  ";
			}
			System.out.print(logMsg);
			return worker.exit;
		}catch(InterruptedException ex){
			worker.interrupt();
			Thread.currentThread().interrupt();
			throw ex;
		}finally{
			// Runs on every path, including timeout, so the child process is destroyed.
			process.destroy();
		}
		
	}

	/**
	 * Returns "null\n" when the worker had not yet created its reader.
	 */
	private static StringBuilder bufferReader2String(BufferedReader br){
		StringBuilder msg = new StringBuilder();
		String line = "";
		if(br!=null){
			try {
				while((line = br.readLine()) != null){
					msg.append(line + "\n");
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}else{
			msg.append("null\n");
		}
		return msg;
	}
	
	/**
	 * Appends content to the log only if grep does not already find it. Example: a'b becomes
	 * a'\''b inside the single quotes.
	 */
	private static void save(String logFile, String content) {

		// escape single quotes so the content stays inside the quoted shell argument
		String quoted = content.replace("'", "'\\''");
		String cmd = String.format("grep -Fx -- '%s' '%s'", quoted, logFile);
		int result = -1;
		File file = new File(logFile);
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
			}
		}
		try {
			result = exec(cmd, false, false, 10000);
		} catch (IOException | InterruptedException | TimeoutException e) {
		}
		// grep exits with 1 when the line is not yet in the log
		if (result == 1) {
			cmd = String.format("echo '%s' >> '%s'", quoted, logFile);
			try {
				result = exec(cmd, false, false, 10000);
			} catch (IOException | InterruptedException | TimeoutException e) {
			}
		}

	}
	
	/**
	 * Drains stdout, and stderr on a thread of its own, while the process runs, so that it cannot
	 * stall on a full pipe; exit is set once both are read to the end.
	 */
	private static class Worker extends Thread {

		private final Process process;
		public Integer exit;
		private BufferedReader outputReader;
		private BufferedReader errorReader;
		private StringBuilder output;
		private StringBuilder error;
		
		private Worker(Process process) {
			this.process = process;
		}

		public void run() {
			try {
				outputReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
				errorReader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
				Thread errorDrain = new Thread(() -> error = bufferReader2String(errorReader));
				errorDrain.start();
				output = bufferReader2String(outputReader);
				errorDrain.join();
				exit = process.waitFor();
			} 
			catch (InterruptedException ignore) {
				return;
			}
		}
	}
	
	

}
