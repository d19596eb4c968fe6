package utils;

import static org.junit.Assert.assertEquals;

import java.util.Hashtable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class UtilsTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	@Test
	public void execShellCmdRetHashtableReportsOutputOrError() throws Exception {
		Hashtable<String, String> result = new ExternalProc().execShellCmd_ret_Hashtable("echo hello");
		assertEquals("Success", result.get("Status"));
		assertEquals("hello\n", result.get("Value"));
		result = new ExternalProc().execShellCmd_ret_Hashtable("echo broken >&2");
		assertEquals("Fail", result.get("Status"));
		assertEquals("broken\n", result.get("Value"));
	}
}
