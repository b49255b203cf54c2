/*
 * Converts a Date into a pair: its calendar day as "yyyy-MM-dd" in the default time zone, and the
 * value DateUtils.getMinutsOfDay returns for it.
 */
package de.teldenix.shared.utils;

import de.teldenix.ushared.DateUtils;
import de.teldenix.ushared.Tupel;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.annotation.Nonnull;

public class EPFUtils {

    public static @Nonnull Tupel<String,Integer> convertDateToPlattformTupel(final @Nonnull Date date) {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        final Tupel<String,Integer> resultTupel = new Tupel<String,Integer>(sdf.format(date), DateUtils.getMinutsOfDay(date));
        return resultTupel;
    }

}
