/*
 * Calls ToolsMain.main directly in this JVM. It checks that the two update options store rule
 * content, and that help, unknown or incomplete options print the expected text. DynamicScanRule
 * and ScanRules are truncated before each test.
 */
package tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static tools.TestSupport.clear;
import static tools.TestSupport.rows;
import static tools.TestSupport.stdout;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;

public class ToolsMainTest {

	@Before
	public void clearTables() throws Exception {
		clear("DynamicScanRule", "ScanRules");
	}

	@Test
	public void updateOptionsStoreTheRuleContent() throws Exception {
		// Only content is given, so RuleName and Categorys stay NULL, which rows() shows as
		// "null".
		ToolsMain.main(new String[] { "-ud", "M1:grep|x" });
		ToolsMain.main(new String[] { "-us", "M2:code|y" });
		assertEquals(Arrays.asList("M1:grep|x;null"), rows("SELECT \"Content\",\"RuleName\" FROM \"DynamicScanRule\""));
		assertEquals(Arrays.asList("M2:code|y;null"), rows("SELECT \"Contents\",\"Categorys\" FROM \"ScanRules\""));
	}

	@Test
	public void helpOrHint() throws Exception {
		assertTrue(stdout(() -> ToolsMain.main(new String[] { "-h" })).contains(
				"-ud: update Dynamic rule ex: -ud [rule content]\n-us: update Static rule ex: -us [rule content] \n"));
		String hint = "Please insert -h for help!\n";
		assertEquals(hint, stdout(() -> ToolsMain.main(new String[] { "-x" })));
		assertEquals(hint, stdout(() -> ToolsMain.main(new String[0])));
		// -ud without content gets the hint, and the empty-table check below confirms nothing was
		// stored.
		assertEquals(hint, stdout(() -> ToolsMain.main(new String[] { "-ud" })));
		assertEquals(Collections.emptyList(), rows("SELECT * FROM \"DynamicScanRule\""));
	}
}
