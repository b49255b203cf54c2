/*
 * Accepts only twelve-character strings whose first six characters parse as a short day-month-year
 * date and whose last five parse as an int; any other length or any exception gives false.
 */
package de.teldenix.shared.kbv;

import de.teldenix.ushared.DateUtils;

import javax.annotation.Nonnull;

public class KBVFormatCheck {

  public static boolean checkPersonenKennnummer(final @Nonnull String sPersonenkennnummer) {
    boolean formatCorrect = true;
    if (sPersonenkennnummer.length() == 12) {
      try {
        String part1 = sPersonenkennnummer.substring(0, 6);
        // Starts at index 7, so the character at index 6 is never checked.
        String part2 = sPersonenkennnummer.substring(7);

        DateUtils.parseSDFShortDMY(part1);
        Integer.parseInt(part2);
      } catch (Exception e) {
        formatCorrect = false;
      }
    } else {
      formatCorrect = false;
    }
    return formatCorrect;
  }

}
