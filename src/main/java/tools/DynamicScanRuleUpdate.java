/*
 * Loads dynamic scan rules from an Excel workbook into the database. main calls ReadDynamicRule,
 * which opens the file named by Configure.DynamicRuleUpdatePath and walks each row of one sheet.
 * For each row it copies the first four cells into a DynamicRuleInfo and passes that to
 * InsertDynamicScanRule. InsertDynamicScanRule sends a parameterised INSERT through a DbSender
 * addressed by Configure.MQ_URL. InsertRuleCategory builds the same kind of request for the
 * RuleCategory table.
 */
package tools;

import cmas.MessageController.queue.db.DbSender;

import config.Configure;

import java.io.File;
import java.io.IOException;

import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

public class DynamicScanRuleUpdate {

	public static int ReadDynamicRule(){
		
		try {
			Workbook wb = Workbook.getWorkbook(new File(Configure.DynamicRuleUpdatePath));
			// The sheet is looked up by this exact name, so renaming it in the workbook breaks the
			// import.
			Sheet sh = wb.getSheet("工作表1");
			System.out.println(sh.getColumns());
			System.out.println(sh.getRows());
			// One object is reused for every row, but each row overwrites all four fields before
			// the insert, so no value carries over from the row before.
			DynamicRuleInfo ri =new DynamicRuleInfo();
			// Row 0 is processed like any other, so a header row would be inserted as a rule.
			for (int i = 0; i < sh.getRows(); i++) {
				System.out.println(sh.getCell(0, i).getContents());
				ri.setContent(sh.getCell(0, i).getContents());
				System.out.println(sh.getCell(1, i).getContents());
				ri.setCategory(sh.getCell(1, i).getContents());
				System.out.println(sh.getCell(2, i).getContents());
				ri.setDescriptionCht(sh.getCell(2, i).getContents());
				System.out.println(sh.getCell(3, i).getContents());
				ri.setDescriptionEn(sh.getCell(3, i).getContents());
				InsertDynamicScanRule(ri);
			}
			wb.close();
			
		} catch (BiffException e) {
			// Read failures are printed, and the method still returns 0.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return 0;
	}
	public static int InsertDynamicScanRule(DynamicRuleInfo DRI) {
		String[] parametertype = { "string", "string", "string","string" };
		// The order must match the column list: content, the two descriptions, then the category
		// as RuleName.
		String[] parametervalue = { DRI.getContent(), DRI.getDescriptionCht(), DRI.getDescriptionEn(),DRI.getCategory() };
		DbSender analyzersender = new DbSender(Configure.INSERT,
				"INSERT INTO \"DynamicScanRule\" (\"Content\",\"DescriptionCHT\",\"DescriptionEN\",\"RuleName\") VALUES(?, ?,?,?);",
				parametertype, parametervalue, "Analyzer", "Manage", 0,
				Configure.MQ_URL);
		analyzersender.run();
		// The response is fetched but not used, and the method returns 0 either way.
		analyzersender.getResponseMessage();
		return 0;
	}
	
	/**
	 * Unlike the other two methods this is an instance method, so callers need a
	 * DynamicScanRuleUpdate object; main does not call it.
	 */
	public int InsertRuleCategory(CategoryInfo CI){
		String[] parametertype = { "string", "string", "string" };
		String[] parametervalue = { CI.getName(), CI.getDesCht(), CI.getDesEn() };
		DbSender analyzersender = new DbSender(Configure.INSERT,
				"INSERT INTO \"RuleCategory\" (\"Name\",\"DescriptionCht\",\"DescriptionEn\") VALUES(?, ?,?);",
				parametertype, parametervalue, "Analyzer", "Manage", 0,
				Configure.MQ_URL);
		analyzersender.run();
		analyzersender.getResponseMessage();
		return 0;
	}
	
	public static void main(String args[]){
		ReadDynamicRule();
		
	}
	
}
