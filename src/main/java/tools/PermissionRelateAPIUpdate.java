/*
 * Converts a permission listing in Permission.txt into two rule files. main reads the file line by
 * line, keeping lines that contain "Permission:" whole and stripping the first and last character
 * of the others. It parses each kept line into one reused ApiInfo: a permission line sets the
 * current permission type, and each following method or parameter line yields one def line and one
 * rule line. writetofile then writes these to Permmisions.txt and Rules.txt. InsertPermission
 * sends one ApiInfo as a row of the PermissionRelateAPI table through a DbSender; main does not
 * call it.
 */
package tools;

import cmas.MessageController.queue.db.DbSender;

import config.Configure;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

public class PermissionRelateAPIUpdate {
	
	
	/**
	 * Values follow the INSERT column order. This insert passes Configure.UPDATE as the DbSender
	 * statement type and reads no response.
	 */
	public static int InsertPermission(ApiInfo AI){
		String[] parametertype = { "string", "string", "string","string" };
		String[] parametervalue = { AI.getPermissiontype(), AI.getMethodclass(),AI.getMethod(), AI.getParameter() };
		DbSender analyzersender = new DbSender(Configure.UPDATE,"INSERT INTO \"PermissionRelateAPI\" (\"PermissionType\",\"MethodClass\",\"Method\", \"Parameter\") VALUES(?,?, ?,?);",
				parametertype, parametervalue, "Analyzer", "Manage", 0,Configure.MQ_URL);
		analyzersender.run();
		return 0;
	}
	/**
	 * Each FileWriter truncates its file on open, and the strings already end in a newline, so
	 * they are written as given.
	 */
	private static void writetofile(ArrayList<String> WriteString,ArrayList<String> RuleWrite) {
		try {
			FileWriter permission = new FileWriter("Permmisions.txt");
			FileWriter rule = new FileWriter("Rules.txt");
			for(String eachline : WriteString ){
				permission.write(eachline);
				permission.flush();
				
			}
			for (String eachrule:RuleWrite){
				rule.write(eachrule);
				rule.flush();
			}
			rule.close();
			permission.close();
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		
	}


	public static void main(String[] args){
		ArrayList<String> LineOfFileContent =new ArrayList<String>();
		ArrayList<String> LinestoWrite =new ArrayList<String>();
		ArrayList<String> RuletoWrite =new ArrayList<String>();
		BufferedReader br = null;
		// If Permission.txt cannot be opened, the run ends before any output file is written.
		try {
			br = new BufferedReader(new FileReader("Permission.txt"));
		} catch (FileNotFoundException e){
			e.printStackTrace();
			return;
		}
		// A read error is printed, and the lines gathered so far are still parsed and written.
		try {
			String line = br.readLine();
			while (line != null) {				 
				// Other lines lose their first and last character. A line of 2 characters or
				// fewer, such as an empty line, holds no entry and is skipped.
				if(line.contains("Permission:")){
					LineOfFileContent.add(line);
				}	
				else if(line.length() > 2){
					LineOfFileContent.add(line.substring(1, line.length() -1));
				}
				line = br.readLine();
				
			}
			br.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		String[] temp =null;
		String[] temp2 =null;
		// One record is shared across all lines, so the permission type from the latest permission
		// line carries over to every method and parameter line below it.
		ApiInfo ai = new ApiInfo();
		for(int i = 0;i<LineOfFileContent.size();i++){
			// Splitting on ':' puts the class or label in temp[0] and the text after each colon in
			// later pieces.
			temp = LineOfFileContent.get(i).split(":");
			if(temp[0].contains("Permission")){
				System.out.println("Permission Content:"+temp[1]);
				ai.setPermissiontype(temp[1]);
			}
			else{
				// A parameter value may itself contain colons, so the pieces after the first are
				// joined back with ':'; for example "Parameter:a:b" gives "a:b". Class and method
				// are set to empty so the record still counts as complete.
				if(temp[0].contains("Parameter")){
					String content="";
					for(int j=1;j<temp.length;j++){
						if(j>1)
							content+=":";
						content+=temp[j];
					}
					System.out.println("Parameter Content = "+content);
					ai.setParameter(content);
					ai.setMethodclass("");
					ai.setMethod("");
				}
				else{
					
					// For a stripped line such as "android.telephony.TelephonyManager:
					// java.lang.String getDeviceId()", the class becomes
					// "android/telephony/TelephonyManager".
					ai.setMethodclass(temp[0].replace(".", "/"));
					// The text after the colon starts with a space, so splitting on spaces gives
					// an empty first piece, then the return type, then the method. Here temp2[2]
					// is "getDeviceId()", which is cut at '(' to "getDeviceId".
					temp2 = temp[1].split(" ");
					System.out.println("Method Content:"+temp2[2].substring(0, temp2[2].indexOf("(")));
					ai.setMethod(temp2[2].substring(0, temp2[2].indexOf("(")));
					ai.setParameter("");
				}
				// Lines before the first permission line are skipped because the permission type
				// is still null, while either branch above sets the other three fields.
				if(ai.getPermissiontype() != null && ai.getMethod() != null && ai.getMethodclass() != null && ai.getParameter() != null){
					//[PermissionType] -> search_method [ClassName];->[MethodName]
					String eachline = String.format("def\t%s\tsearch_method\t%s;->%s", ai.getPermissiontype(),ai.getMethodclass(),ai.getMethod());
					eachline += "\n";
					// The loop index is appended so each rule name is distinct; permission type P
					// at index 5 gives "rule\tPermissionTypeP\tsmali\tP5".
					String eachrule=String.format("rule\tPermissionType%s\tsmali\t%s", ai.getPermissiontype(),ai.getPermissiontype()+i);
					eachrule += "\n";
					LinestoWrite.add(eachline);
					RuletoWrite.add(eachrule);
					System.out.print("Method: "+ai.getMethod());
					System.out.print("Class: "+ai.getMethodclass());
					System.out.print("PermissionType: "+ai.getPermissiontype());
				}
			}
		}
		// Runs even when nothing matched, which leaves both files empty.
		writetofile(LinestoWrite,RuletoWrite);
	}
	
}
