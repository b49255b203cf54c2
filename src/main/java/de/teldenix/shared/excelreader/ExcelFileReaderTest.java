/*
 * Exercises the Excel reader by hand from main, printing sheet contents to the console for an .xls
 * and an .xlsx workbook. Each reader is built with the sheet names it may visit, and its
 * constructor already opens the first of them. The tests then call next, reInit, getRowAt,
 * getColumnAt and the dump methods and print what they return.
 */
package de.teldenix.shared.excelreader;

import java.io.IOException;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Date;

public class ExcelFileReaderTest
{

	public static void main(String[] args) throws IllegalArgumentException, NullPointerException, ParseException, IOException
	{
		testXLSReader(ExcelFileReader.ExcelFileType.XLS);
		testSLSXReader(ExcelFileReader.ExcelFileType.XLSX);
	}

	private static void testSLSXReader(ExcelFileReader.ExcelFileType xlsx) throws IllegalArgumentException, NullPointerException, ParseException,
																	IOException
	{
		String testPath = "E:\\Test__\\34775n.xlsx";

		// The order of the names sets the table indexes: 0 is "Sheet1" and 2 is "Pareto (2)".
		ExcelFileReaderImpl reader = new ExcelFileReaderImpl(xlsx, testPath, "Sheet1", "Pareto", "Pareto (2)");

		// teste gesamten String
		reader.reInit();
		System.err.println(reader.allTableDataToString(0));
		System.out.println("#########################################");

		reader.reInit();

		int idx = 0;
		while (reader.next())
		{
			// On the fifth row, getRowAt(17) reads row 17 into a copy, then steps back and
			// re-reads the current row, so getWholeRow still shows the fifth row.
			if (idx++ == 4)
			{
				System.err.println("#########################################");
				System.out.println(Arrays.toString(reader.getRowAt(17)));

				System.err.println("#########################################");
				System.out.println(Arrays.toString(reader.getWholeRow()));
			}
			else
			{
				System.out.println(Arrays.toString(reader.getWholeRow()));
			}
		}

		reader.reInit();
		System.err.println("#########################################");

		// The loop bound is the row count, used as a column index; getColumnAt leaves null
		// wherever a row or that cell is missing.
		for (int i = 0; i < reader.getRowCount(); i++)
		{
			System.out.println(Arrays.toString(reader.getColumnAt(i)));
		}

	}

	private static void testXLSReader(ExcelFileReader.ExcelFileType xls) throws IllegalArgumentException, NullPointerException, ParseException,
														IOException
	{

		String[] excelTableNames = new String[] { "Mai 2013", "April 2013", "März 2013", "Februar 2013", "Januar 2013", };
		String excelFilePath = "E:\\DB\\AccessDB\\aktuall\\Heilberuf_2013.xls";

		ExcelFileReaderImpl reader = new ExcelFileReaderImpl(xls, excelFilePath, "April 2013");

		// Two calls make the second sheet row current, so getDate parses its column 2 with the
		// dd-MMM-yyyy pattern, or returns null if it is blank.
		reader.next();
		reader.next();

		Date date = reader.getDate(2);
		System.out.println(date);

		reader = new ExcelFileReaderImpl(xls, excelFilePath, excelTableNames);

		System.out.println(reader.allSheetsDataToString());
		System.out.println("#########################################");
		System.out.println("#########################################");

		reader.reInit();
		// Visits the sheets backwards; allTableDataToString jumps straight to each index, so the
		// visiting order does not rely on reInit.
		for (int i = reader.getSheetCount() - 1; i >= 0; i--)
		{
			System.err.println(reader.allTableDataToString(i));
			System.err.println("#########################################");
		}
	}

}
