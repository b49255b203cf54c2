/*
 * Converts euro amounts, given as text or a double, to whole cents. It formats to two decimals and
 * truncates instead of rounding.
 */
package de.teldenix.shared.utils;

import java.math.RoundingMode;
import java.text.DecimalFormat;

import javax.annotation.Nonnull;

import org.apache.commons.lang3.StringUtils;

public class CurrencyUtils {

	private static final DecimalFormat df = new DecimalFormat("0.00");
	private static final String separator = new String(new char[] { df.getDecimalFormatSymbols().getDecimalSeparator() });

	static
	{
		synchronized (df)
		{
			df.setRoundingMode(RoundingMode.DOWN);
		}
	}

	public static int parseCurrency(@Nonnull String currency)
	{
		// A comma is turned into a dot, so "12,34" parses as 12.34.
		double euro = Double.parseDouble(StringUtils.replaceChars(currency, ',', '.'));
		return getCurrency(euro);
	}

	public static int getCurrency(double euro)
	{
		int cent;
		String euroFormated;
		synchronized (df)
		{
			euroFormated = df.format(euro);
		}
		// The integer part and the fraction are parsed separately and the sign is applied
		// afterwards. So 12.345 formats as "12.34" and gives 1234, and -0.5 formats as "-0.50" and
		// gives 50, negated to -50.
		cent = Math.abs((Integer.parseInt(StringUtils.substringBefore(euroFormated, separator)) * 100));
		cent += Integer.parseInt(StringUtils.substringAfter(euroFormated, separator));
		if (euro < 0)
		{
			cent = -cent;
		}
		return cent;
	}

}
