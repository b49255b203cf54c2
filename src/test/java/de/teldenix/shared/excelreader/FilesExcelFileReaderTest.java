/*
 * Writes one workbook as both .xls and .xlsx with POI, and checks that ExcelFileReaderImpl reads
 * each ExcelFileType the same way. The checks cover counts, typed getters, formula results, random
 * row and column access, the text dump of all sheets, and sheets with gaps. The write helper
 * builds three sheets whose quirks back the assertions: padded text, a date cell, formulas, a
 * blank row and a missing first row. The reader works as a cursor: next() moves to the following
 * row of the current sheet, and the getters read that row.
 */
package de.teldenix.shared.excelreader;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import de.teldenix.shared.excelreader.ExcelFileReader.ExcelFileType;

class FilesExcelFileReaderTest {

	@TempDir
	Path dir;

	/**
	 * Builds sheets "Daten", "Zwei" and "Leer" in the given workbook, saves it under the name in
	 * the temp directory, and closes it. The caller only gets the path back.
	 */
	private Path write(Workbook wb, String name, Date date) throws Exception {
		CellStyle dateStyle = wb.createCellStyle();
		// The date format marks the cell as a date, so getDate can return the same Date that was
		// stored.
		dateStyle.setDataFormat(wb.getCreationHelper().createDataFormat().getFormat("dd.mm.yyyy"));
		Sheet s = wb.createSheet("Daten");
		Row r = s.createRow(0);
		r.createCell(0).setCellValue("Name");
		r.createCell(1).setCellValue("Wert");
		r.createCell(2).setCellValue("Datum");
		r = s.createRow(1);
		// The padding stays in the file: getString returns "Anna", while getRowAt and getColumnAt
		// return the raw " Anna ".
		r.createCell(0).setCellValue(" Anna ");
		r.createCell(1).setCellValue(1.5);
		r.createCell(2).setCellValue(date);
		r.getCell(2).setCellStyle(dateStyle);
		r = s.createRow(2);
		r.createCell(0).setCellFormula("\"Ber\"&\"nd\""); // a formula with a text result
		r.createCell(1).setCellFormula("1+1");
		Sheet s2 = wb.createSheet("Zwei");
		s2.createRow(0).createCell(0).setCellValue("x");
		s2.createRow(1).createCell(0).setCellValue("y");
		s2.createRow(3).createCell(0).setCellValue("z"); // row 2 stays blank
		Row r3 = wb.createSheet("Leer").createRow(1); // row 0 is missing
		r3.createCell(0).setCellValue("a");
		r3.createCell(1).setCellValue("b");
		// evaluateAll stores every formula's result in the workbook, so the saved file holds the
		// cached text "Bernd" and the number 2.0 that the reader is expected to return.
		wb.getCreationHelper().createFormulaEvaluator().evaluateAll();
		Path p = dir.resolve(name);
		try (OutputStream os = Files.newOutputStream(p)) {
			wb.write(os);
		}
		wb.close();
		return p;
	}

	@Test
	void readsXlsAndXlsxRowByRowIncludingTheLastRow() throws Exception {
		Date date = new GregorianCalendar(2013, Calendar.APRIL, 5).getTime();
		for (ExcelFileType type : ExcelFileType.values()) {
			// HSSF writes the XLS type and XSSF every other constant, so one loop covers each file
			// type with the same content.
			Path p = type == ExcelFileType.XLS ? write(new HSSFWorkbook(), "t.xls", date) : write(new XSSFWorkbook(), "t.xlsx", date);
			// Opens sheets "Daten" and "Zwei", starting on "Daten"; the row count of 3 includes
			// the header row.
			ExcelFileReaderImpl reader = new ExcelFileReaderImpl(type, p.toString(), "Daten", "Zwei");
			assertEquals(3, reader.getRowCount(), type.name());
			assertEquals(3, reader.getColumnCount());
			assertTrue(reader.next());
			assertArrayEquals(new String[] { "Name", "Wert", "Datum" }, reader.getWholeRow());
			assertTrue(reader.next());
			assertEquals("Anna", reader.getString(0));
			assertEquals(1.5, reader.getDouble(1));
			assertEquals(date, reader.getDate(2));
			// A column index past the three columns throws instead of returning an empty string.
			assertThrows(IllegalArgumentException.class, () -> reader.getString(3));
			// the last row of the sheet is read too; a formula gives its cached text or number
			assertTrue(reader.next(), type.name());
			assertEquals("Bernd", reader.getString(0));
			assertEquals(2.0, reader.getDouble(1));
			// Row 2 has no cell in column 2: it reads as "" for text and null for a date.
			assertEquals("", reader.getString(2));
			assertEquals(null, reader.getDate(2));
			assertFalse(reader.next());

			// Random access renders the numeric formula as "2.0". Afterwards getString(0) still
			// gives "Bernd", so getRowAt leaves the cursor on the last row. Index 3 lies past the
			// last row and throws.
			assertArrayEquals(new String[] { "Bernd", "2.0", "" }, reader.getRowAt(2));
			assertEquals("Anna", reader.getRowAt(1)[0].trim());
			assertEquals("Bernd", reader.getString(0));
			assertThrows(IllegalArgumentException.class, () -> reader.getRowAt(3));
			assertArrayEquals(new String[] { "Name", " Anna ", "Bernd" }, reader.getColumnAt(0));

			// Each row is dumped as "Z:" plus its index, then each cell followed by a tab. Row 2
			// of "Daten" thus gives "Z:2", "Bernd", "2.0" and "" joined and ended by tabs.
			String all = reader.allSheetsDataToString();
			assertTrue(all.contains("Z:2\tBernd\t2.0\t\t\n"), all);
			assertTrue(all.contains("Z:1\ty\t\nZ:2\t\t\nZ:3\tz\t\n"), all); // a blank row reads as empty
			// The dump leaves the cursor on the last requested sheet, and nextTable then reports
			// that no further sheet exists.
			assertEquals("Zwei", reader.getCurTableName());
			assertFalse(reader.nextTable());

			// "Leer" has no row 0: the column count of 2 comes from row 1, the first next() lands
			// on the missing row, and only the second yields a and b.
			ExcelFileReaderImpl leer = new ExcelFileReaderImpl(type, p.toString(), "Leer");
			assertEquals(2, leer.getColumnCount());
			assertTrue(leer.next());
			assertTrue(leer.next());
			assertArrayEquals(new String[] { "a", "b" }, leer.getWholeRow());
		}
		// Naming a sheet the file lacks fails at construction. The .xls file exists here from the
		// loop's XLS pass.
		assertThrows(IllegalArgumentException.class, () -> new ExcelFileReaderImpl(ExcelFileType.XLS, dir.resolve("t.xls").toString(), "Fehlt"));
	}
}
