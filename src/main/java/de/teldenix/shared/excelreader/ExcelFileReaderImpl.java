package de.teldenix.shared.excelreader;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/***
 * Einfaches Exceltabellen einlesegerüst.
 * 
 * <b>ACHTUNG</b> Nicht belegte Zellen am Ende einer Zeile werden nicht mit in das
 * Rückgaberarray aufgenommen. (die anderen leeren Zellen enthalten einen Leerstring ) -> kann
 * also zur Verwirrung führen wenn man eine Spalte ohne Ende einlesen möchte; <br>
 * (Aber nur so lassen sich lange leere Ketten von Abfragen vermeiden)
 * 
 * 
 * 
 */
public class ExcelFileReaderImpl implements ExcelFileReader
{
	/**
	 * The workbook is opened once in init and held for the reader's lifetime; the input stream is
	 * only closed on the unknown-type path.
	 */
	private Workbook wb = null;
	private Sheet sheet = null;
	/**
	 * Holds the index of the next sheet to open, one past the current one, because nextTable
	 * increments it after use.
	 */
	private int curTableIndx = 0;
	private int curRowIdx = 0;
	/**
	 * Reused buffer sized from the first existing row's cell count; getWholeRow exposes it
	 * directly, so the next call to next() overwrites it.
	 */
	private String[] curRow = null;
	private String[] sheetNames = null;

	private String path2file = null;
	private ExcelFileType fileType = null;

	public ExcelFileReaderImpl(ExcelFileType fileType, String path2File, String... sheetNames) throws IOException
	{
		this.fileType = fileType;
		this.path2file = path2File;
		this.sheetNames = sheetNames;
		// Opens the first named sheet; fails if that name is absent.
		init(path2File);
	};

	private void init(String path2File) throws IOException
	{
		InputStream input;

		input = new FileInputStream(path2File);

		switch (fileType)
		{
			case XLS:
				wb = new HSSFWorkbook(input);
				break;
			case XLSX:
				wb = new XSSFWorkbook(input);
				break;
			default:
				input.close();
				throw new IllegalArgumentException("ExcelFileType ist unbekannt!");
		}
		// curTableIndx is 0 here, so this opens sheetNames[0] and advances the index to 1.
		nextTable();
	}

	/* (non-Javadoc)
	 * @see de.teldenix.shared.excelreader.ExcelFileReader#reInit()
	 */
	@Override
	public void reInit() throws IOException
	{
		// Only rewinds to the first sheet; the file is not reopened.
		nextTable(0);
	}

	/* (non-Javadoc)
	 * @see de.teldenix.shared.excelreader.ExcelFileReader#nextTable()
	 */
	@Override
	public boolean nextTable()
	{
		// curTableIndx already points past the current sheet, so this moves forward one sheet;
		// returns false after the last.
		return nextTable(curTableIndx);
	}

	/* (non-Javadoc)
	 * @see de.teldenix.shared.excelreader.ExcelFileReader#nextTable(int)
	 */
	@Override
	public boolean nextTable(int tableIndex)
	{
		boolean success = false;
		if ((tableIndex >= 0) && (tableIndex < getSheetCount()))
		{
			curTableIndx = tableIndex;
			curRowIdx = 0;
			// Post-increment leaves curTableIndx one past the opened sheet, e.g. opening index 2
			// leaves it at 3.
			sheet = wb.getSheet(sheetNames[curTableIndx++]);

			if (sheet == null)
			{
				throw new IllegalArgumentException("Sheetname: " + sheetNames[curTableIndx - 1] + " konnte nicht gefunden werden.");
			}
			// Column count is fixed by the first row that exists; longer later rows are truncated.
			// A sheet without rows, or whose first row has no cells, has no columns.
			Row firstRow = sheet.getRow(sheet.getFirstRowNum());
			curRow = new String[firstRow == null ? 0 : Math.max(firstRow.getLastCellNum(), 0)];

			success = true;
		}
		return success;
	}

	/* (non-Javadoc)
	 * @see de.teldenix.shared.excelreader.ExcelFileReader#next()
	 */
	@Override
	public boolean next()
	{
		boolean success = false;
		if (curRowIdx < getRowCount())
		{

			Row row = sheet.getRow(curRowIdx++);
			// A missing (blank) row reads as empty cells.
			if (row == null)
			{
				Arrays.fill(curRow, "");
			}
			else
			{
				for (int i = 0; i < curRow.length; i++)
				{
					Cell cell = row.getCell(i);
					if (cell != null)
					{
						if (cell.getCellType() == Cell.CELL_TYPE_FORMULA)
						{
							curRow[i] = getFormulaResult(cell);
						}
						else
						{
							curRow[i] = cell.toString();
						}
					}
					else
					{
						// Empty cells become "" so callers can tell them apart from columns beyond
						// the first row's width.
						curRow[i] = "";
					}
				}
			}
			success = true;
		}
		return success;
	}

	/* (non-Javadoc)
	 * @see de.teldenix.shared.excelreader.ExcelFileReader#getString(int)
	 */
	@Override
	public String getString(int index) throws IllegalArgumentException, NullPointerException
	{
		if (index < 0 || index >= getColumnCount())
		{
			throw new IllegalArgumentException("Index außerhalb ges gültigen Bereichs!");
		}

		String sCelle = curRow[index];

		// Null stays null; non-empty values are trimmed, so whitespace-only cells return "".
		if (StringUtils.isNotEmpty(sCelle))
		{
			return sCelle.trim();
		}

		return sCelle;
	}

	/* (non-Javadoc)
	 * @see de.teldenix.shared.excelreader.ExcelFileReader#getDouble(int)
	 */
	@Override
	public Double getDouble(int index) throws IllegalArgumentException, NullPointerException, NumberFormatException
	{
		String value = getString(index);
		// Blank cells give null rather than 0.
		if (StringUtils.isNotBlank(value))
		{
			return Double.parseDouble(value);
		}
		return null;
	}

	/* (non-Javadoc)
	 * @see de.teldenix.shared.excelreader.ExcelFileReader#getDate(int)
	 */
	@Override
	public Date getDate(int index) throws IllegalArgumentException, NullPointerException, ParseException
	{
		String value = getString(index);
		if (StringUtils.isNotBlank(value))
		{
			// Expects text such as 05-Apr-2013; Excel date cells rendered by Cell.toString in this
			// form parse back to a Date.
			return DATE_PARSER.parse(value);
		}
		return null;
	}

	/* (non-Javadoc)
	 * @see de.teldenix.shared.excelreader.ExcelFileReader#getWholeRow()
	 */
	@Override
	public String[] getWholeRow()
	{
		return curRow;
	}

	/* (non-Javadoc)
	 * @see de.teldenix.shared.excelreader.ExcelFileReader#getRowCount()
	 */
	@Override
	public int getRowCount()
	{
		// getLastRowNum is the zero-based index of the last row, so rows 0 to 9 give 10.
		return sheet.getLastRowNum() + 1;
	}

	/* (non-Javadoc)
	 * @see de.teldenix.shared.excelreader.ExcelFileReader#getColumnCount()
	 */
	@Override
	public int getColumnCount()
	{
		int rowCount = 0;
		if (curRow != null)
		{
			rowCount = curRow.length;
		}
		return rowCount;
	}

	/* (non-Javadoc)
	 * @see de.teldenix.shared.excelreader.ExcelFileReader#getCurTableName()
	 */
	@Override
	public String getCurTableName()
	{
		// Relies on curTableIndx being one past the current sheet.
		return sheetNames[curTableIndx - 1];
	}

	/* (non-Javadoc)
	 * @see de.teldenix.shared.excelreader.ExcelFileReader#getSheetCount()
	 */
	@Override
	public int getSheetCount()
	{
		return sheetNames.length;
	}

	/* (non-Javadoc)
	 * @see de.teldenix.shared.excelreader.ExcelFileReader#getRowAt(int)
	 */
	@Override
	public String[] getRowAt(int index) throws IllegalArgumentException
	{
		String[] erg = null;
		if (index < 0 || index >= getRowCount())
		{
			throw new IllegalArgumentException("Index außerhalb ges gültigen Bereichs!");
		}

		// next() already advanced curRowIdx, so the current row is curRowIdx - 1; re-reading it
		// restores curRow afterwards.
		int altIndx = curRowIdx - 1;

		curRowIdx = index;
		if (next())
		{
			erg = Arrays.copyOf(curRow, curRow.length);
		}
		else
		{
			throw new IllegalAccessError("Fehler beim Einlesen!");
		}

		// Reading the saved row again leaves curRowIdx where it was before the call. If no row had
		// been read, altIndx is -1 and getRow(-1) is looked up.
		curRowIdx = altIndx;
		if (!next())
		{
			throw new IllegalAccessError("Fehler beim Wiederherstellen!");
		}

		return erg;
	}

	/* (non-Javadoc)
	 * @see de.teldenix.shared.excelreader.ExcelFileReader#getColumnAt(int)
	 */
	@Override
	public String[] getColumnAt(int index) throws IllegalArgumentException
	{
		String[] erg = new String[getRowCount()];

		for (int i = 0; i < getRowCount(); i++)
		{
			Row row = sheet.getRow(i);
			if (row != null)
			{
				Cell cell = row.getCell(index);
				// The bounds check runs after getCell; rows shorter than index leave null entries
				// in the result.
				if (index >= 0 && index < row.getLastCellNum() && cell != null)
				{
					if (cell.getCellType() == Cell.CELL_TYPE_FORMULA)
					{
						erg[i] = getFormulaResult(cell);
					}
					else
					{
						erg[i] = cell.toString();
					}
				}
			}
		}
		return erg;
	}

	/* (non-Javadoc)
	 * @see de.teldenix.shared.excelreader.ExcelFileReader#allTableDataToString(int)
	 */
	@Override
	public String allTableDataToString(int tableIndex)
	{
		StringBuilder sb = new StringBuilder();

		// Switches the reader to that sheet, so later next() calls continue from it.
		if (nextTable(tableIndex))
		{
			int idx = 0;
			while (next())
			{
				sb.append("Z:").append(idx++).append("\t");
				for (int i = 0; i < getColumnCount(); i++)
				{

					sb.append(getString(i)).append("\t");
				}
				sb.append("\n");
			}
		}

		return sb.toString();
	}

	/* (non-Javadoc)
	 * @see de.teldenix.shared.excelreader.ExcelFileReader#allSheetsDataToString()
	 */
	@Override
	public String allSheetsDataToString() throws IOException
	{

		// Rewinds to the first sheet; the reader ends past the last sheet.
		reInit();

		StringBuilder sb = new StringBuilder();

		do
		{
			int idx = 0;
			while (next())
			{
				sb.append("Z:").append(idx++).append("\t");
				for (int i = 0; i < getColumnCount(); i++)
				{

					sb.append(getString(i)).append("\t");
				}
				sb.append("\n");
			}
			sb.append("##########################################################\n");

		} while (nextTable());

		return sb.toString();
	}

	/**
	 * Formulas are read as their cached result; a formula with a string result is read as text.
	 */
	private static String getFormulaResult(Cell cell)
	{
		return cell.getCachedFormulaResultType() == Cell.CELL_TYPE_STRING ? cell.getStringCellValue() : String.valueOf(cell.getNumericCellValue());
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder("ExcelReader [file=");
		sb.append(path2file).append(", Tablenames ");
		sb.append(Arrays.toString(sheetNames)).append("]");
		return sb.toString();
	}
}
