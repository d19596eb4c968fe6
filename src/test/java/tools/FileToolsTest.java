package tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static tools.TestSupport.runMain;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileToolsTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	private Path file(String name) {
		return new File(dir.getRoot(), name).toPath();
	}

	@Test
	public void encryptorDecryptsRuleFileBack() throws Exception {
		Encryptor.saveKey(file("public1").toString(), file("private1").toString());
		String text = "rule\tfirst\nrule\tsecond\n";
		Files.writeString(file("ruleDefSample2"), text);
		String output = runMain(dir.getRoot(), "tools.Encryptor");
		assertTrue(output, output.contains("PlainAES Key: AES_KEY_16_BYTES\n"));
		assertTrue(output, output.endsWith(text + "\n"));
		assertNotEquals(text, new String(Files.readAllBytes(file("CipherruleDefSample2.txt"))));
	}

	@Test
	public void decryptAESKeyWithAnotherPairAnswersNo() throws Exception {
		Encryptor.saveKey(file("public1").toString(), file("private1").toString());
		Encryptor.saveKey(file("public2").toString(), file("private2").toString());
		byte[] wrapped = Encryptor.encryptFile("AES_KEY_16_BYTES", Encryptor.loadKey(false, file("private1").toString()));
		assertEquals("No", Encryptor.decryptAESKey(file("public2").toString(), wrapped));
	}
}
