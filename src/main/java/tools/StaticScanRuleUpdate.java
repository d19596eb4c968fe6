/*
 * Loads static scan rules from a spreadsheet workbook at a configured path and writes them into
 * database tables, either through a DbSender request or through MessageSender. The entry point
 * first initialises MessageSender, then reads rule rows from one sheet and inserts each as a
 * CMASRules row, then closes MessageSender, so InsertCMASRules runs between that init and close. A
 * second reader does the same for rule categories from another sheet. A query method fetches the
 * ScanRules table and prints its categories and contents. The int results are always 0 and init
 * always returns true, so callers cannot learn of a failure from them.
 */
package tools;

import cmas.MessageController.queue.db.DbSender;

import config.Configure;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;

import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StaticScanRuleUpdate {
	
	/**
	 * Must run before InsertCMASRules is used, since it initialises the MessageSender that
	 * InsertCMASRules sends through; main pairs it with MessageSender.close after all rows are
	 * sent.
	 */
	public boolean init(){
		MessageSender.init();
		return true;
	}
	
	public static int ReadStaticRule(){
		try {  
            // The workbook path comes from configuration; a missing or unreadable file lands in
            // the IOException or BiffException handler, and the method still returns 0.
            Workbook workbook = Workbook.getWorkbook(new File(Configure.StaticRuleUpdatePath));
            
            Sheet sheet = workbook.getSheet("工作表1");  
            
            System.out.println(sheet.getColumns());  
            System.out.println(sheet.getRows());
            
            // One RuleInfo is reused for every row, with each field overwritten before the insert.
            // InsertCMASRules copies the values into its own array before sending, so each row
            // goes out with its own values.
            RuleInfo ri = new RuleInfo();
            
            // first row is the header; an empty first column ends the rule list
            for (int i = 0; i < sheet.getRows(); i++) {  
            	if("".equals(sheet.getCell(0, i).getContents())){
            		System.out.println("Break");
            		break;
            	}else if (i!=0){
            		System.out.println(sheet.getCell(0, i).getContents());
            		ri.setCategory(sheet.getCell(0, i).getContents());
            		System.out.println(sheet.getCell(1, i).getContents());
            		ri.setDescriptionCht(sheet.getCell(1, i).getContents());
            		System.out.println(sheet.getCell(2, i).getContents());
            		ri.setDescriptionEn(sheet.getCell(2, i).getContents());
            		System.out.println(sheet.getCell(3, i).getContents());
            		ri.setContent(sheet.getCell(3, i).getContents());
            		// Score comes from column index 13, the fourteenth column; columns 4 to 12 are
            		// not read.
            		System.out.println(sheet.getCell(13, i).getContents());
            		ri.setScore(sheet.getCell(13, i).getContents());
            		// Each row goes to the CMASRules table through MessageSender, not to
            		// ScanRules.
            		InsertCMASRules(ri);
            	}
                
            }  
            workbook.close();
        } catch (BiffException e) {  
            e.printStackTrace();  
        } catch (IOException e) {
            e.printStackTrace();  
        }  
		return 0;
	}
	
	public int ReadRuleCategory(){
		try {  
            Workbook workbook = Workbook.getWorkbook(new File(Configure.StaticRuleUpdatePath));
            
            // Unlike ReadStaticRule, no row is skipped here and no empty cell stops the loop, so
            // row 0 and any blank rows are inserted as categories too.
            Sheet sheet = workbook.getSheet("工作表2");  
            
            System.out.println(sheet.getColumns());  
            System.out.println(sheet.getRows());
            
            CategoryInfo ci = new CategoryInfo();
            
            for (int i = 0; i < sheet.getRows(); i++) {  
            	
            		System.out.println(sheet.getCell(0, i).getContents());
            		ci.setName(sheet.getCell(0, i).getContents());
            		System.out.println(sheet.getCell(1, i).getContents());
            		ci.setDescht(sheet.getCell(1, i).getContents());
            		System.out.println(sheet.getCell(2, i).getContents());
            		ci.setDesEn(sheet.getCell(2, i).getContents());
            		InsertRuleCategory(ci);
            	
                
            }  
            workbook.close();
        } catch (BiffException e) {  
            e.printStackTrace();  
        } catch (IOException e) {
            e.printStackTrace();  
        }  
		return 0;
	}
	
	
	
	public int queryRule(){
		// The boolean from getRule is ignored, so this returns 0 whether or not the query could be
		// parsed.
		getRule();
		return 0;
	
	}
	
	/**
	 * Binds four strings in the order Categorys, Contents, DescriptionCht, DescriptionEn to match
	 * the column list. run sends the request and getResponseMessage is read afterwards, but its
	 * result is discarded; Score is not sent to this table.
	 */
	public static int InsertScanRule(RuleInfo RI){
		String[] parametertype = {"string", "string","string","string"} ;
		String[] parametervalue = {RI.getCategory(), RI.getContent(),RI.getDescriptionCht(),RI.getDescriptionEn()} ;
		DbSender analyzersender = new DbSender(Configure.INSERT,"INSERT INTO \"ScanRules\" (\"Categorys\",\"Contents\",\"DescriptionCht\",\"DescriptionEn\") "
				+ "VALUES(?, ?,?,?);" , parametertype, parametervalue, "Analyzer", "Manage",0,Configure.MQ_URL) ;
		analyzersender.run();		
		analyzersender.getResponseMessage();
		
		return 0;
	}
	public int InsertRuleCategory(CategoryInfo CI){
		String[] parametertype = {"string", "string","string"} ;
		String[] parametervalue = {CI.getName(), CI.getDesCht(),CI.getDesEn()} ;
		DbSender analyzersender = new DbSender(Configure.INSERT,"INSERT INTO \"RuleCategory\" (\"Name\",\"DescriptionCht\",\"DescriptionEn\") "
				+ "VALUES(?, ?,?);" , parametertype, parametervalue, "Analyzer", "Manage",0,Configure.MQ_URL) ;
		analyzersender.run();		
		analyzersender.getResponseMessage();
		return 0;
	}
	/**
	 * The five values are bound in the same order as the column list: category, DescriptionCHT,
	 * DescriptionEN, RuleContent, Score.
	 */
	public static int InsertCMASRules(RuleInfo RI){
		System.out.println("InsertCMASRules");
		String[] parametertype = {"string", "string","string","string","string"} ;
		String[] parametervalue = {RI.getCategory(),RI.getDescriptionCht(),RI.getDescriptionEn(), RI.getContent(),RI.getScore()} ;
		
		MessageSender.sendmessage("Insert", "Manage", parametertype, parametervalue, "INSERT INTO \"CMASRules\" "
				+ "(\"RuleCategory\",\"DescriptionCHT\",\"DescriptionEN\",\"RuleContent\",\"Score\") "
				+ "VALUES(?, ?,?,?,?);", Configure.INSERT);
		
		return 0;
	}
	private boolean getRule(){
		JSONObject returnRuleResult = null;
		JSONArray	Resultarray = null;
		//DBsender setting
		String[] parametertype = {} ; 
		String[] parametervalue = {} ; 
	
		// Both parameter arrays are empty because the SELECT has no placeholders.
		DbSender analyzersender = new DbSender(Configure.QUERY,"SELECT * FROM  \"ScanRules\"" , parametertype, parametervalue, "Analyzer", "Manage",0,Configure.MQ_URL) ;
		
		analyzersender.run();		
		
		returnRuleResult = analyzersender.getResponseMessage();
		try {
			// Rows come back under the key "AllResult". Every space is removed from each row's
			// Categorys and Contents before printing, so "Rule A" prints as "RuleA".
			Resultarray = returnRuleResult.getJSONArray("AllResult");
			
			for(int i=0;i< Resultarray.length();i++){
				JSONObject OneRow = Resultarray.getJSONObject(i);
				String categorys = OneRow.get("Categorys").toString().replaceAll(" ", "");
				String contents = OneRow.get("Contents").toString().replaceAll(" ", "");
				System.out.println("Categorys: " + categorys );
				System.out.println("Contents: " + contents);
			}
			
		} catch (JSONException e1) {
			// On a JSONException the stack trace is written into an in-memory buffer that is then
			// dropped, and false is returned.
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
	        PrintStream ps = new PrintStream(baos);
	        e1.printStackTrace(ps);
	        ps.close();
	        return false;
		}
		
		return true;
	}
	
	
	
	public static void main(String[] args) {
		StaticScanRuleUpdate ssru = new StaticScanRuleUpdate();
    	ssru.init();
    	ReadStaticRule();
    	MessageSender.close();
	}

}
