/*
 * Holds a date both as dd.MM.yyyy text and as a Date. It fills in a bare year or 00 day and month
 * parts in typed text and expands two-digit years. In ext mode the text is kept exactly as typed
 * and no Date is parsed.
 */
package de.teldenix.shared.gui.fields;

import de.teldenix.ushared.DateUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

public class TeldenixDate {

	private String dateText;
	private Date date;

	// ext == true ==> akzeptiert auch "00.01.2013"
	private boolean ext;

	public TeldenixDate(String dateText) {
		this(dateText, false);
	}

	public TeldenixDate(String dateText, boolean ext) {
		this.ext = ext;
		setDate(dateText);
	}

	public TeldenixDate(Date date) {
		this.ext = false;
		setDate(date);
	}

	/**
	 * Returns null when no Date was parsed, except in ext mode, which keeps the raw text.
	 */
	public String getDateText() {
		if (date == null && !ext)
			return null;

		return dateText;
	}

	public String getDateWithoutYear() {
		if (date == null)
			return null;

		// Relies on dateText being the dd.MM.yyyy form, which is written whenever date is
		// non-null.
		String[] sDate = dateText.split("\\.");
		return sDate[0] + "." + sDate[1] + ".";
	}

	public Date getDate() {
		return date;
	}

	public String getDateTextWithHours() {
		DateFormat df = new SimpleDateFormat("dd.MM.yyyy HH:00");
		return df.format(this.date);
	}

	public void setDate(String date) {
		if (StringUtils.isEmpty(date) || date.equals("00.00.0000") || ext) {
			dateText = date;
			this.date = null;
		} else {

			// A bare year becomes the first of January, so 2013 gives 01.01.2013. Every 00. is
			// then changed to 01., so 00.05.2013 gives 01.05.2013.
			if (date.length() == 4 && !date.contains("."))
				date = "01.01." + date;

			if (date.length() == 10 && (date.startsWith("00.00.") || date.startsWith("00.")))
				date = date.replace("00.", "01.");

			try {
				this.date = DateUtils.parseSDF(date);
			} catch (ParseException e) {
				// Text that cannot be parsed is stored as 00.00.0000 with no Date.
				this.date = null;
				this.dateText = "00.00.0000";
			}

			if (this.date != null) {
				this.date = getFullYear(this.date);
				DateFormat df = new SimpleDateFormat("dd.MM.yyyy");
				this.dateText = (this.date != null) ? df.format(this.date) : "";
			}

		}
	}

	public void setDate(Date date) {
		this.date = (date != null) ? getFullYear(date) : null;
		DateFormat df = new SimpleDateFormat("dd.MM.yyyy");
		dateText = (this.date != null) ? df.format(this.date) : "";
	}

	public static Date getFullYear(Date date) {
		// Wenn nur 2 Ziffern für das Jahr angegeben wurden, wird 19 bzw. 20
		// vorangestellt
		// Jahreszahl aus dem Datum extrahieren
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		int year = cal.get(Calendar.YEAR);

		// Entsprechende 4 stellige Jahreszahl ermitteln
		Calendar cal2 = Calendar.getInstance();
		// The cutoff is the current year minus 2000. With a cutoff of 25, year 30 becomes 1930 and
		// year 25 becomes 2025. Years from 100 to 2099 stay unchanged, and later years are
		// replaced by the current year.
		if (year > (cal2.get(Calendar.YEAR) - 2000) && year < 100)
			year += 1900;
		else if (year < 100)
			year += 2000;
		else if (year > 2099)
			year = cal2.get(Calendar.YEAR);

		// und setzen
		cal.set(Calendar.YEAR, year);

		return new Date(cal.getTimeInMillis());
	}
}
