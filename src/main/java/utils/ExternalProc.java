/*
 * Runs a shell command line, through cmd.exe in the instance method and through bash in the static
 * ones, and returns its standard output as text, or its error output when only that was produced.
 * Both methods first drain both pipes fully through readOutputs, then wait for exit, then choose
 * the result. loadStream turns a stream into newline-terminated lines, dropping any line that
 * mentions /bin/sh. The exit code is never examined.
 */
package utils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

import org.apache.log4j.Logger;

public class ExternalProc {
	static Logger logger = Logger.getLogger(ExternalProc.class.getSimpleName());
	/**
	 * Returns a table whose "Status" is "Fail" or "Success" and whose "Value" holds the chosen
	 * output text.
	 */
	public Hashtable<String, String> execShellCmd_ret_Hashtable(String shcmd) throws IOException, InterruptedException {
		Hashtable<String, String> result = new Hashtable<String, String>();
		String msg = "";
		ProcessBuilder pb = new ProcessBuilder("cmd.exe", "/c", shcmd);
		Process shell = pb.start();
		
		InputStream[] outputs = readOutputs(shell);
		InputStream shellIn = outputs[0]; // shell
														// 程序的输出流
		InputStream shellErr = outputs[1];
		// Waiting for the shell program finish
		shell.waitFor();

		// Fail is chosen only when stderr has bytes and stdout has none. With output on both, the
		// result is Success with stdout, so stdout "ok" plus stderr "warn" gives Success and
		// "ok\n".
		if (shellErr.available() != 0 && shellIn.available() == 0) {
			msg = loadStream(shellErr);
			result.put("Status", "Fail");
			result.put("Value", msg);

		} else {
			result.put("Status", "Success");
			result.put("Value", loadStream(shellIn));
		}
		return result;
	}

	//流程：executShellCmd >> shell >> shellIn >> loadStream(shellIn)
	public static String execShellCmd(String shcmd) throws IOException, InterruptedException {
		boolean toLog = true;
		ProcessBuilder pb = new ProcessBuilder("bash", "-c", shcmd);
		Process shell = pb.start();
		
		InputStream[] outputs = readOutputs(shell);
		InputStream shellIn = outputs[0]; // shell
														// 程序的輸出流
		InputStream shellErr = outputs[1]; // shell錯誤輸出流
		shell.waitFor(); // Waiting for the shell program finish

		// Same selection as the cmd.exe variant. The error path returns the stderr text prefixed
		// with "Got error message", with no separator between them.
		if (shellErr.available() != 0 && shellIn.available() == 0) {

			logger.error("Exception-raising command: " + shcmd);
			String retErrMsg = loadStream(shellErr);
			System.out.println(retErrMsg);

			if (toLog){
				logger.warn("Got error message, cmd: " + shcmd);
				logger.warn(retErrMsg);
			}
			return "Got error message" + retErrMsg;
		} else {

			if (shellIn == null)
				logger.warn("shellIn is null");
			else
				logger.warn("In Else");
			return loadStream(shellIn);
		}
		
	}

	/**
	 * Runs the command only for its side effects: the output is discarded and any exception is
	 * swallowed.
	 */
	public static void execShellCmdNoExcp(String shcmd) {
		try {
			execShellCmd(shcmd);
		} catch (Exception e) {

		}
	}

	/**
	 * Reads stdout, and stderr on a thread of its own, to the end while the shell runs, so that it
	 * cannot block on a full pipe, and closes both. The bytes come back as streams, stdout first.
	 */
	private static InputStream[] readOutputs(Process shell) throws IOException, InterruptedException {
		try (InputStream in = shell.getInputStream(); InputStream err = shell.getErrorStream()) {
			ByteArrayOutputStream errBytes = new ByteArrayOutputStream();
			Thread errReader = new Thread(() -> {
				try {
					err.transferTo(errBytes);
				} catch (IOException e) {
					logger.error("Reading stderr failed: " + e);
				}
			});
			errReader.start();
			byte[] inBytes = in.readAllBytes();
			// The join makes sure the stderr thread has finished writing errBytes before its bytes
			// are copied out.
			errReader.join();
			return new InputStream[] { new ByteArrayInputStream(inBytes), new ByteArrayInputStream(errBytes.toByteArray()) };
		}
	}

	private static  String loadStream(InputStream is) throws IOException { // 將shellIn轉成string的method
		// The bytes are decoded with the platform default charset.
		InputStreamReader isr = new InputStreamReader(is);
		BufferedReader br = new BufferedReader(isr);
		StringBuffer buffer = new StringBuffer();
		String line = null;

		// A line containing "/bin/sh" is logged as an error and left out. Every kept line gets
		// "\n" appended, including the last, so the lines "a" and "b" become "a\nb\n".
		while ((line = br.readLine()) != null) {
			if(line.contains("/bin/sh")){
				logger.error("Command injection");
				continue;
			}
			buffer.append(line + "\n");
		}
		return buffer.toString();
	}
	
}
