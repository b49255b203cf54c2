/*
 * Formats an Integer count of minutes as two-digit hours and minutes separated by a colon;
 * parseObject always returns null.
 */
package de.teldenix.ushared.format;

import java.text.DecimalFormat;
import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

import javax.annotation.Nullable;

public class TimeFormat extends Format {

    private static final long serialVersionUID = 1L;
    private static final Format df = new DecimalFormat("00");

    @Override
    @Nullable
    public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos) {
        if (!(obj instanceof Integer))
            return null;
        Integer i = (Integer) obj;
        // Hours come from integer division and minutes from the remainder, so 125 becomes "02:05";
        // 6000 prints all its hour digits as "100:00".
        return (toAppendTo.append(df.format(i / 60)).append(":").append(df.format(i % 60)));
    }

    @Override
    @Nullable
    public Object parseObject(String source, ParsePosition pos) {
        return null;
    }

}
