package tools;

public class ToolsMain {
	
	
	
	
	public static void main(String[] args) {
		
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
			// "-ud" falls through to default, so every argument except "-h" only prints the hint.
			case "-ud":
			default:
				System.out.println("Please insert -h for help!");
				break;
		
		}
		
	}
	
	private boolean processedUpdateDynamicRule(String rulecontent){
		
		
		return true;
	}
}
