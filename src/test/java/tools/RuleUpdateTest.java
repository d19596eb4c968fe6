/*
 * Checks the loaders that read rule workbooks into tables of the PostgreSQL database Manage, and
 * the single-row insert helpers. Before each test the five tables are truncated, so rows() sees
 * only what that test wrote. Workbooks are made with TestSupport.writeBook at the Configure paths.
 * For mains run in a child JVM these paths are relative to the temporary folder; for methods
 * called directly they are relative to this JVM's working directory.
 */
package tools;

import static org.junit.Assert.assertEquals;
import static tools.TestSupport.clear;
import static tools.TestSupport.rows;
import static tools.TestSupport.runMain;
import static tools.TestSupport.stdout;
import static tools.TestSupport.writeBook;

import config.Configure;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RuleUpdateTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	/**
	 * Truncating before each test, not after, keeps rows left by an earlier failed test out of the
	 * checks.
	 */
	@Before
	public void clearTables() throws Exception {
		clear("CMASRules", "DynamicScanRule", "RuleCategory", "ScanRules", "PermissionRelateAPI");
	}

	@Test
	public void dynamicScanRuleUpdateLoadsEveryRow() throws Exception {
		// Sheet columns in order are content, rule name, Chinese description and English
		// description. The query shows they land in Content, RuleName, DescriptionCHT and
		// DescriptionEN.
		writeBook(new File(dir.getRoot(), Configure.DynamicRuleUpdatePath), new String[][] {
				{ "M1:grep|a", "Cat1", "規則一", "first" }, { "M2:code|b", "Cat2", "規則二", "second" } });
		runMain(dir.getRoot(), "tools.DynamicScanRuleUpdate");
		assertEquals(Arrays.asList("M1:grep|a;Cat1;規則一;first", "M2:code|b;Cat2;規則二;second"),
				rows("SELECT \"Content\",\"RuleName\",\"DescriptionCHT\",\"DescriptionEN\" FROM \"DynamicScanRule\" ORDER BY \"DynamicScanRuleId\""));
	}

	/**
	 * Builds a 14-cell row. Cells 4 to 12 stay null, so writeBook leaves them empty, and the score
	 * goes in the last cell, index 13.
	 */
	private static String[] staticRule(String category, String content, String score) {
		String[] row = new String[14];
		row[0] = category;
		row[1] = content + " cht";
		row[2] = content + " en";
		row[3] = content;
		row[13] = score;
		return row;
	}

	@Test
	public void staticScanRuleUpdateSkipsHeaderAndStopsAtEmptyCategory() throws Exception {
		// Row 0 is the header and is skipped. The null category in row 3 ends the load, so Cat4
		// after it is never stored. Stored columns are category, Chinese, English, content and
		// score, in that order.
		writeBook(new File(dir.getRoot(), Configure.StaticRuleUpdatePath), new String[][] {
				staticRule("Category", "Content", "Score"), staticRule("Cat1", "M1", "5"), staticRule("Cat2", "M2", "7"),
				staticRule(null, "M3", "1"), staticRule("Cat4", "M4", "4") });
		runMain(dir.getRoot(), "tools.StaticScanRuleUpdate");
		assertEquals(Arrays.asList("Cat1;M1 cht;M1 en;M1;5", "Cat2;M2 cht;M2 en;M2;7"),
				rows("SELECT * FROM \"CMASRules\""));
	}

	@Test
	public void readRuleCategoryLoadsSecondSheet() throws Exception {
		// This relative path resolves against this JVM's working directory, because
		// ReadRuleCategory is called directly rather than in a child JVM.
		File book = new File(Configure.StaticRuleUpdatePath);
		// The first sheet is filler. Categories come from the second sheet, one per row as name,
		// Chinese and English.
		writeBook(book, new String[][] { { "unused" } }, new String[][] { { "Cat1", "類一", "one" }, { "Cat2", "類二", "two" } });
		try {
			new StaticScanRuleUpdate().ReadRuleCategory();
		} finally {
			book.delete();
			// java.io.File removes the directory only when it is empty.
			book.getParentFile().delete();
		}
		assertEquals(Arrays.asList("Cat1;類一;one", "Cat2;類二;two"), rows("SELECT * FROM \"RuleCategory\""));
	}

	@Test
	public void insertScanRuleStoresEachValueAndQueryRulePrintsIt() throws Exception {
		RuleInfo rule = new RuleInfo();
		rule.setCategory("Cat A");
		rule.setContent("M1:grep|x y");
		rule.setDescriptionCht("規則");
		rule.setDescriptionEn("rule");
		// The same RuleInfo is reused. After its category and content change, the second insert
		// must add a second row; the descriptions stay shared.
		StaticScanRuleUpdate.InsertScanRule(rule);
		rule.setCategory("Cat B");
		rule.setContent("M2:code|z");
		StaticScanRuleUpdate.InsertScanRule(rule);
		assertEquals(Arrays.asList("Cat A;M1:grep|x y;規則;rule", "Cat B;M2:code|z;規則;rule"),
				rows("SELECT * FROM \"ScanRules\""));
		// queryRule prints only category and content, with spaces removed: "Cat A" becomes CatA
		// and "x y" becomes xy.
		assertEquals("Categorys: CatA\nContents: M1:grep|xy\nCategorys: CatB\nContents: M2:code|z\n",
				stdout(() -> new StaticScanRuleUpdate().queryRule()));
	}

	@Test
	public void dynamicInsertRuleCategoryStoresNameAndDescriptions() throws Exception {
		CategoryInfo category = new CategoryInfo();
		category.setName("Cat1");
		category.setDescht("類一");
		category.setDesEn("one");
		// Fills the same RuleCategory table that ReadRuleCategory loads, with columns name,
		// Chinese and English.
		new DynamicScanRuleUpdate().InsertRuleCategory(category);
		assertEquals(Arrays.asList("Cat1;類一;one"), rows("SELECT * FROM \"RuleCategory\""));
	}

	@Test
	public void insertPermissionStoresEachValueInItsColumn() throws Exception {
		ApiInfo api = new ApiInfo();
		api.setPermissiontype("CAMERA");
		api.setMethodclass("android/hardware/Camera");
		api.setMethod("open");
		api.setParameter("int");
		// PermissionRelateAPI columns in order are permission type, class, method and parameter.
		PermissionRelateAPIUpdate.InsertPermission(api);
		assertEquals(Arrays.asList("CAMERA;android/hardware/Camera;open;int"), rows("SELECT * FROM \"PermissionRelateAPI\""));
	}
}
