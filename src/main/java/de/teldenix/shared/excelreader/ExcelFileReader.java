package de.teldenix.shared.excelreader;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Reads a fixed list of named sheets one row at a time; getters index into the row most recently
 * read by next().
 */
public interface ExcelFileReader
{
	public enum ExcelFileType
	{
		XLS, XLSX;
	}

	/**
	 * Shared across all readers; SimpleDateFormat is not thread-safe, so concurrent getDate calls
	 * can corrupt each other. Month names follow the default locale.
	 */
	public static final SimpleDateFormat DATE_PARSER = new SimpleDateFormat("dd-MMM-yyyy");

	/***
	 * Initialisiert den Reader mit den gleichen Angaben erneut.
	 * 
	 * @throws IOException
	 */
	public abstract void reInit() throws IOException;

	/***
	 * Liest die nächste Zeile der aktuellen Tabelle ein.
	 * 
	 * @return false, wenn keine weitere Zeile vorhanden ist
	 */
	public abstract boolean next();

	/***
	 * Setzt den Reader auf das (nächste) Tabellenblatt. (aus dem eingegebenen
	 * Array)
	 * 
	 * @throws IllegalArgumentException
	 */
	public abstract boolean nextTable();

	/***
	 * Setzt den Reader auf das angebene, Idx-te (beginnend mit '0') Tabellenblatt.
	 * (aus dem eingegebenen Array)
	 * 
	 * @throws IllegalArgumentException
	 */
	public abstract boolean nextTable(int tableIndex);

	/***
	 * 
	 * 
	 * @param index
	 * @return Eingelesener Inhalt einer Zelle als String; wenn leer wird ein Leerstring
	 *         ("") zurückgegeben
	 * 
	 * @throws IllegalArgumentException
	 * @throws NullPointerException
	 */
	public abstract String getString(int index) throws IllegalArgumentException, NullPointerException;

	/***
	 * 
	 * @param index
	 * @return Gibt den Wert der Zelle als Double wieder
	 * 
	 * @throws IllegalArgumentException
	 * @throws NullPointerException
	 * @throws NumberFormatException
	 */
	public abstract Double getDouble(int index) throws IllegalArgumentException, NullPointerException, NumberFormatException;

	/***
	 * 
	 * @param index
	 * @return Gibt das eingelesene Datum zurück
	 * 
	 * @throws IllegalArgumentException
	 * @throws NullPointerException
	 * @throws ParseException
	 */
	public abstract Date getDate(int index) throws IllegalArgumentException, NullPointerException, ParseException;

	/***
	 * 
	 * @return Gibt den Inhalt der gesamten Zeile als String-Array zurück<br>
	 *         Achtung nicht belegte Zellen enthalten einen Leerstring ("")!
	 */
	public abstract String[] getWholeRow();

	/***
	 * 
	 * @return Gibt Größe aktuellen Tabelle (Zeilenanzahl) zurück.
	 */
	public abstract int getRowCount();

	/***
	 * 
	 * @return Gibt Größe aktuellen Tabelle (Spaltenanzahl) zurück.
	 */
	public abstract int getColumnCount();

	/***
	 * 
	 * @return den Namen der aktuellen Tabelle zurück
	 */
	public abstract String getCurTableName();

	/***
	 * 
	 * @return Gibt die Anzahl der registrierten Tabellenblätter zurück
	 */
	public abstract int getSheetCount();

	/***
	 * Liefert den gesamten Zeileninhalt aus der 'index'-ten Zeile zurück.
	 * 
	 * @param index
	 * @return
	 * 
	 * @throws IllegalArgumentException
	 *             falls Index größer als Tabelle
	 */
	public abstract String[] getRowAt(int index) throws IllegalArgumentException;

	/***
	 * Liefert den gesamten Spalteninhalt aus der 'index'-ten Spalte (fängt bei 0 an)
	 * zurück.
	 * 
	 * @param index
	 * @return
	 * 
	 * @throws IllegalArgumentException
	 *             falls Index größer als Tabelle
	 */
	public abstract String[] getColumnAt(int index) throws IllegalArgumentException;

	/***
	 * Liefert alle Daten des angebenen tableIndx als String zurück.
	 * 
	 * @param tableIndex
	 * @return
	 */
	public abstract String allTableDataToString(int tableIndex);

	/***
	 * 
	 * @return alle Daten der Excel-Datei als String zurück.
	 * @throws IOException
	 */
	public abstract String allSheetsDataToString() throws IOException;

}
