/*
 * Prints each line of AndroidDAE.log, read whole from the working directory, that contains "It's
 * not an APK file", preceded by the line before it; a read failure only prints a stack trace.
 */
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

public class FileExport {

	public static void main(String[] args) {
		int i=0;
		try {
			List<String> content = Files.readAllLines(Paths.get("AndroidDAE.log"));
			for(String eachline:content){
				if(eachline.contains("It's not an APK file")){	
					// print the line before the match, if there is one
					if(i > 0){
						System.out.println(content.get(i-1));
					}
					System.out.println(eachline);
				}
				i++;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
