/*
 * Gives the tests four kinds of support. runMain starts a child JVM with the current java and
 * classpath in a chosen directory and returns its standard output. stdout captures System.out
 * while a Runnable runs in this JVM. writeBook builds jxl workbooks. clear and rows open a new
 * connection on each call to local PostgreSQL database Manage as user postgres, so every call sees
 * committed data.
 */
package tools;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * Runs mains in a child JVM, captures standard output, makes rule workbooks and reads tables of
 * the database "Manage" back.
 */
public class TestSupport {

	/**
	 * Reads all of standard output before waitFor, so a child with large output cannot block on a
	 * full pipe. Standard error is discarded. The exit code is ignored, so a failing main shows up
	 * only as missing or short output.
	 */
	public static String runMain(File dir, String mainClass, String... args) throws Exception {
		List<String> command = new ArrayList<String>(Arrays.asList(
				Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path"), mainClass));
		command.addAll(Arrays.asList(args));
		Process process = new ProcessBuilder(command).directory(dir)
				.redirectError(ProcessBuilder.Redirect.DISCARD).start();
		String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		process.waitFor();
		return output;
	}

	public static String stdout(Runnable action) {
		PrintStream original = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// The finally block restores the old stream even when the action throws, and the exception
		// still propagates. Writes from other threads during the run also land in the buffer.
		System.setOut(new PrintStream(buffer, true));
		try {
			action.run();
		} finally {
			System.setOut(original);
		}
		// Decodes with the platform default charset.
		return buffer.toString();
	}

	/** Each array is one sheet, named 工作表1, 工作表2, ...; null cells stay empty. */
	public static void writeBook(File file, String[][]... sheets) throws Exception {
		// The file must have a parent path. Missing parent directories are created.
		file.getParentFile().mkdirs();
		WritableWorkbook book = Workbook.createWorkbook(file);
		for (int s = 0; s < sheets.length; s++) {
			WritableSheet sheet = book.createSheet("工作表" + (s + 1), s);
			for (int r = 0; r < sheets[s].length; r++) {
				for (int c = 0; c < sheets[s][r].length; c++) {
					if (sheets[s][r][c] != null) {
						// jxl's Label takes the column first, then the row.
						sheet.addCell(new Label(c, r, sheets[s][r][c]));
					}
				}
			}
		}
		// jxl writes nothing to disk until write(), so write() must come before close().
		book.write();
		book.close();
	}

	private static Connection connect() throws SQLException {
		return DriverManager.getConnection("jdbc:postgresql://localhost:5432/Manage", "postgres", "");
	}

	public static void clear(String... tables) throws SQLException {
		try (Connection connection = connect()) {
			for (String table : tables) {
				// Quoting keeps the case of mixed-case table names, which PostgreSQL would
				// otherwise fold to lowercase.
				connection.createStatement().execute("TRUNCATE \"" + table + "\"");
			}
		}
	}

	/** Each row's columns joined by ";". */
	public static List<String> rows(String sql) throws SQLException {
		List<String> rows = new ArrayList<String>();
		try (Connection connection = connect(); ResultSet result = connection.createStatement().executeQuery(sql)) {
			while (result.next()) {
				List<String> columns = new ArrayList<String>();
				// getString returns null for SQL NULL, and String.join writes it as "null".
				// ToolsMainTest expects this, for example "M1:grep|x;null".
				for (int c = 1; c <= result.getMetaData().getColumnCount(); c++) {
					columns.add(result.getString(c));
				}
				rows.add(String.join(";", columns));
			}
		}
		return rows;
	}
}
