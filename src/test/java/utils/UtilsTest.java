/*
 * Checks the utils helpers against real files in a temporary folder and real shell commands. It
 * covers directory walking, two ways of running a command, exit codes, timeout logging, file
 * copying and MD5. The timeout test writes timeout-cmd.log in this JVM's working directory and
 * deletes it before and after.
 */
package utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.TimeoutException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UtilsTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	/**
	 * Sorts in place, so the comparison does not depend on the order in which the walker returns
	 * entries.
	 */
	private static List<String> sorted(List<String> list) {
		Collections.sort(list);
		return list;
	}

	@Test
	public void directoryWalkingListsFilesDirectoriesAndNames() throws Exception {
		dir.newFolder("sub", "deeper");
		dir.newFile("a.txt");
		dir.newFile("sub/b.txt");
		dir.newFile("sub/deeper/a.txt");
		// The expected paths use the canonical root, which can differ from getRoot() when the
		// temporary directory sits behind a symbolic link.
		String root = dir.getRoot().getCanonicalPath();
		assertEquals(Arrays.asList(root + "/a.txt", root + "/sub/b.txt", root + "/sub/deeper/a.txt"),
				sorted(DirectoryWalking.getFileList(root)));
		// Compared without sorting, so the parent comes before its child. Neither the root itself
		// nor any file appears.
		assertEquals(Arrays.asList(root + "/sub", root + "/sub/deeper"), DirectoryWalking.getDirectList(root));
		assertEquals(Arrays.asList("a.txt", "a.txt", "b.txt"), sorted(DirectoryWalking.getFileNameList(root)));
		// A file path yields just its own name. A file or a missing path yields no directories,
		// and a missing path yields no names.
		assertEquals(Arrays.asList("b.txt"), DirectoryWalking.getFileNameList(root + "/sub/b.txt"));
		assertEquals(Collections.emptyList(), DirectoryWalking.getDirectList(root + "/a.txt"));
		assertEquals(Collections.emptyList(), DirectoryWalking.getDirectList(root + "/missing"));
		assertEquals(Collections.emptyList(), DirectoryWalking.getFileNameList(root + "/missing"));
	}

	@Test(timeout = 10000)
	public void externalProcReportsOutputOrError() throws Exception {
		assertEquals("hello\n", ExternalProc.execShellCmd("echo hello"));
		// Error output comes back prefixed with "Got error message", with no separator.
		assertEquals("Got error messagebroken\n", ExternalProc.execShellCmd("echo broken >&2"));
		Hashtable<String, String> result = new ExternalProc().execShellCmd_ret_Hashtable("echo hello");
		assertEquals("Success", result.get("Status"));
		assertEquals("hello\n", result.get("Value"));
		result = new ExternalProc().execShellCmd_ret_Hashtable("echo broken >&2");
		assertEquals("Fail", result.get("Status"));
		assertEquals("broken\n", result.get("Value"));
		// 588895 is the length of "1\n" to "100000\n": 9*2 + 90*3 + 900*4 + 9000*5 + 90000*6 + 7 =
		// 588895. The check makes sure large output is read in full.
		assertEquals(588895, ExternalProc.execShellCmd("seq 100000").length());
		assertEquals(588895, new ExternalProc().execShellCmd_ret_Hashtable("seq 100000").get("Value").length());
	}

	@Test
	public void externalProcessesReturnExitCodeAndOutput() throws Exception {
		// The exit code is returned, and the static outputMsg and errorMsg keep standard output
		// and standard error apart.
		assertEquals(3, ExternalProcess.exec("echo out; echo err >&2; exit 3", false, false, 5000));
		assertEquals("out\n", ExternalProcess.outputMsg.toString());
		assertEquals("err\n", ExternalProcess.errorMsg.toString());
		ExternalProcessHandleError handler = new ExternalProcessHandleError();
		assertEquals(2, handler.exec("echo out; sleep 0.5; exit 2", false, false, 5000));
		// Output printed before the delay is still collected. The handler's outputMsg joins lines
		// without newlines, so "a\nb\nc\n" becomes "abc".
		assertEquals("out", handler.outputMsg);
		assertEquals(0, handler.exec("printf 'a\\nb\\nc\\n'", false, false, 5000));
		assertEquals("abc", handler.outputMsg);
		assertEquals(0, ExternalProcess.exec("seq 100000", false, false, 5000));
		assertEquals(588895, ExternalProcess.outputMsg.length());
	}

	@Test(timeout = 10000)
	public void commandPastTimeoutIsRecordedOnce() throws Exception {
		File log = new File("timeout-cmd.log");
		log.delete();
		try {
			// Four calls time out, but "sleep 1" is expected only once in the log, even though it
			// timed out in both classes.
			assertThrows(TimeoutException.class, () -> ExternalProcess.exec("sleep 100", false, false, 100));
			assertThrows(TimeoutException.class, () -> new ExternalProcessHandleError().exec("sleep 10", false, false, 100));
			assertThrows(TimeoutException.class, () -> ExternalProcess.exec("sleep 1", false, false, 100));
			assertThrows(TimeoutException.class, () -> new ExternalProcessHandleError().exec("sleep 1", false, false, 100));
			assertEquals(Arrays.asList("sleep 100", "sleep 10", "sleep 1"), Files.readAllLines(log.toPath()));
		} finally {
			log.delete();
		}
	}

	@Test
	public void moveFileCopiesOrReportsMissingSource() throws Exception {
		File source = dir.newFile("a.txt");
		Files.writeString(source.toPath(), "data");
		String target = new File(dir.getRoot(), "b.txt").getPath();
		// Copies the file: the target gets the data, and the source still exists.
		assertEquals("Success", FileIO.moveFile(source.getPath(), target));
		assertEquals("data", Files.readString(new File(target).toPath()));
		assertTrue(source.exists());
		String missing = new File(dir.getRoot(), "missing").getPath();
		// A missing source gives an error string ending in its path, spelled as the code returns
		// it.
		assertEquals("Error: File is not exit: " + missing, FileIO.moveFile(missing, target));
	}

	@Test
	public void caculateMD5GivesUppercaseDigestOrEmpty() throws Exception {
		File file = dir.newFile("a.txt");
		Files.writeString(file.toPath(), "abc");
		// MD5 of "abc" comes back as uppercase hex, and a missing file gives an empty string.
		assertEquals("900150983CD24FB0D6963F7D28E17F72", HashCodeLibary.caculateMD5(file.getPath()));
		assertEquals("", HashCodeLibary.caculateMD5(new File(dir.getRoot(), "missing").getPath()));
	}
}
