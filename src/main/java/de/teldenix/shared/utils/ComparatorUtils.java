/*
 * Supplies a comparator for birthdate strings that puts placeholder values before real dates.
 */
package de.teldenix.shared.utils;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;

public class ComparatorUtils {

    /*
     * Orders ".." first, then "00000000", then "00.00.0000",
     * then real birthdates (dd.MM.yyyy) ascending.
     */
    public static Comparator<String> getBirthdateComparatorForStrings() {
        return new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                // The three placeholder branches give each placeholder a fixed rank, and equal
                // placeholders compare as 0.
                if (o1.equals("..")) {
                    return o2.equals("..") ? 0 : -1;
                } else if (o1.equals("00000000")) {
                    return o2.equals("..") ? 1 : o2.equals("00000000") ? 0 : -1;
                } else if (o1.equals("00.00.0000")) {
                    return o2.equals("..") || o2.equals("00000000") ? 1 : o2.equals("00.00.0000") ? 0 : -1;
                } else if (o2.equals("00.00.0000") || o2.equals("00000000") || o2.equals("..")) {
                    return 1;
                } else {
                    // Any other string must match dd.MM.yyyy, or parse throws
                    // DateTimeParseException. For example, "15.01.1990" vs "01.02.1990" is
                    // negative.
                    DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy");
                    LocalDate ldt1 = LocalDate.parse(o1, formatter);
                    LocalDate ldt2 = LocalDate.parse(o2, formatter);
                    return ldt1.compareTo(ldt2);
                }
            }
        };
    }

}
