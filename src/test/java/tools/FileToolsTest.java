/*
 * Runs the file-based tools of the tools package on files in a temporary folder and checks what
 * they print or write. Each main runs in a child JVM through TestSupport.runMain, with that folder
 * as its working directory, so the tools read and write bare file names there. The Encryptor tests
 * instead call its static methods in this JVM, and they first create key files with saveKey.
 */
package tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static tools.TestSupport.runMain;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileToolsTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	/**
	 * Resolves a name inside the temporary folder, the same directory the child JVM uses as its
	 * working directory.
	 */
	private Path file(String name) {
		return new File(dir.getRoot(), name).toPath();
	}

	@Test
	public void fileExportPrintsRejectedEntriesAfterTheLineBefore() throws Exception {
		Files.writeString(file("AndroidDAE.log"),
				"It's not an APK file: a.txt\nscan b.apk\nopen c.txt\nIt's not an APK file: c.txt\ndone\n");
		assertEquals("It's not an APK file: a.txt\nopen c.txt\nIt's not an APK file: c.txt\n",
				runMain(dir.getRoot(), "FileExport"));
	}

	@Test
	public void permissionRelateAPIUpdateWritesDefAndRuleLines() throws Exception {
		Files.writeString(file("Permission.txt"), String.join("\n",
				"<android.media.MediaRecorder: void start()>",
				"Permission:CAMERA",
				"",
				"<android.hardware.Camera: android.hardware.Camera open(int)>",
				"Permission:RECORD_AUDIO",
				"<android.media.MediaRecorder: void start()>",
				"[Parameter:a:b]"));
		runMain(dir.getRoot(), "tools.PermissionRelateAPIUpdate");
		// Each API line takes the permission of the last "Permission:" line before it. The first
		// signature comes before any permission and yields no line. Dots in the class become "/",
		// and only the method name is kept. The "[Parameter:a:b]" line still yields a def, with an
		// empty class and method. The output file name is spelled as the tool writes it.
		assertEquals("def\tCAMERA\tsearch_method\tandroid/hardware/Camera;->open\n"
				+ "def\tRECORD_AUDIO\tsearch_method\tandroid/media/MediaRecorder;->start\n"
				+ "def\tRECORD_AUDIO\tsearch_method\t;->\n", Files.readString(file("Permmisions.txt")));
		// The expected suffixes 2, 4 and 5 belong to the API lines at zero-based positions 3, 5
		// and 6 of the input, one less than each position.
		assertEquals("rule\tPermissionTypeCAMERA\tsmali\tCAMERA2\n"
				+ "rule\tPermissionTypeRECORD_AUDIO\tsmali\tRECORD_AUDIO4\n"
				+ "rule\tPermissionTypeRECORD_AUDIO\tsmali\tRECORD_AUDIO5\n", Files.readString(file("Rules.txt")));
	}

	@Test
	public void encryptorDecryptsRuleFileBack() throws Exception {
		// The key pair is written into the folder before the child JVM starts, so the files are
		// there in its working directory.
		Encryptor.saveKey(file("public1").toString(), file("private1").toString());
		String text = "rule\tfirst\nrule\tsecond\n";
		Files.writeString(file("ruleDefSample2"), text);
		String output = runMain(dir.getRoot(), "tools.Encryptor");
		// The run must print the plain key AES_KEY_16_BYTES and must end with the sample text
		// followed by one more newline.
		assertTrue(output, output.contains("PlainAES Key: AES_KEY_16_BYTES\n"));
		assertTrue(output, output.endsWith(text + "\n"));
		// The cipher file must not simply hold the plain text.
		assertNotEquals(text, new String(Files.readAllBytes(file("CipherruleDefSample2.txt"))));
		// Plain UTF-8 bytes of non-ASCII text must come back unchanged as a string.
		assertEquals("規則", Encryptor.decryptFileTolines("規則".getBytes(StandardCharsets.UTF_8)));
	}

	@Test
	public void decryptAESKeyWithAnotherPairAnswersNo() throws Exception {
		Encryptor.saveKey(file("public1").toString(), file("private1").toString());
		Encryptor.saveKey(file("public2").toString(), file("private2").toString());
		// The key is wrapped with private1 and unwrapped with public2 from the other pair. That
		// mismatch must answer "No" rather than throw.
		byte[] wrapped = Encryptor.encryptFile("AES_KEY_16_BYTES", Encryptor.loadKey(false, file("private1").toString()));
		assertEquals("No", Encryptor.decryptAESKey(file("public2").toString(), wrapped));
	}
}
