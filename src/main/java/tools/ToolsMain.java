/*
 * Dispatches on the first command-line argument. With -ud or -us plus a second argument, that
 * argument is stored as the content of a new dynamic or static scan rule; -h prints usage, and
 * anything else prints a hint.
 */
package tools;

public class ToolsMain {
	
	
	
	
	public static void main(String[] args) {
		
		// With no arguments, command stays "No" and reaches the default branch.
		String command = "No";
		
		if (args.length > 0)
			command = args[0];
		
		switch (command){
			case "-h":
				System.out.println("---------------Help----------------------------");	
				System.out.println("-ud: update Dynamic rule ex: -ud [rule content]");	
				System.out.println("-us: update Static rule ex: -us [rule content] ");
				System.out.println("-----------------------------------------------");
				break;
			// "-ud" and "-us" without a rule content fall through to default and print the hint.
			case "-ud":
				if (args.length > 1) {
					new ToolsMain().processedUpdateDynamicRule(args[1]);
					break;
				}
			case "-us":
				if (args.length > 1) {
					new ToolsMain().processedUpdateStaticRule(args[1]);
					break;
				}
			default:
				System.out.println("Please insert -h for help!");
				break;
		
		}
		
	}
	
	private boolean processedUpdateDynamicRule(String rulecontent){
		DynamicRuleInfo ri = new DynamicRuleInfo();
		ri.setContent(rulecontent);
		DynamicScanRuleUpdate.InsertDynamicScanRule(ri);
		return true;
	}
	
	/**
	 * Only Content is set; InsertScanRule also sends the other RuleInfo fields as they stand after
	 * construction. Returns true whatever the insert does.
	 */
	private boolean processedUpdateStaticRule(String rulecontent){
		RuleInfo ri = new RuleInfo();
		ri.setContent(rulecontent);
		StaticScanRuleUpdate.InsertScanRule(ri);
		return true;
	}
}
