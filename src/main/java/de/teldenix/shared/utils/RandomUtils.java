/*
 * Generates random dates, strings, digits, letters, booleans and a half-normal integer. All of
 * them come from one shared Random seeded with the class-load time.
 */
package de.teldenix.shared.utils;

import de.teldenix.ushared.DateUtils;

import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.Random;

import javax.annotation.Nonnull;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RandomUtils {
    private static final Logger LOG = LogManager.getLogger(RandomUtils.class);
    private static final Random rnd = new Random(System.currentTimeMillis());
    @Nonnull
    private static Date DATE_01011900;
    
    static {
        try {
            // If parsing fails, the lower bound falls back to the current time.
            DATE_01011900 = DateUtils.parseSDF("01.01.1900");
        } catch (ParseException e) {
            LOG.error(e.getMessage(), e);
            DATE_01011900 = new Date();
        }
    }
    
    public static Date randomBirthday() {
        return randomDate(DATE_01011900, new Date());
    }
    
    public static Date randomDate(Date from, Date to) {
        int diff = DateUtils.dayDiff(from, to);
        // The offset lies in [0, diff), so the date `to` is never returned. diff must be positive,
        // or nextInt throws IllegalArgumentException.
        return DateUtils.addDays(from, rnd.nextInt(diff));
    }
    
    public static String randomString(List<String> strings) {
        return strings.get(rnd.nextInt(strings.size()));
    }
    
    public static char randomCharAZ() {
        // 65 is 'A', so the result ranges from 'A' to 'Z'.
        return (char)(rnd.nextInt(26)+65);
    }
    
    public static String randomNumber(int digits) {
        StringBuffer result = new StringBuffer();
        for (int i=0; i<digits; i++) {
            result.append(rnd.nextInt(10));
        }
        return result.toString();
    }
    
    public static String randomSearchString() {
        // The length is 0 to 4, so the result can be empty.
        int len = rnd.nextInt(5);
        StringBuffer result = new StringBuffer();
        for (int i=0; i<len; i++) {
            result.append(randomCharAZ());
        }
        return result.toString();
    }
    
    public static double nextDouble() {
        return rnd.nextDouble();
    }
    
    public static int nextInt(int n) {
        return rnd.nextInt(n);
    }
    public static boolean nextBoolean() {
        return rnd.nextBoolean();
    }
    
    public static int randomGauss(int max) {
        int result;
        do {
            // The absolute Gaussian draw is scaled by max/2 and rounded, and draws are repeated
            // until the result is below max. For example, max 10 and a draw of 1.3 give 6.5, which
            // rounds to 7. Small values are the most likely, and max must be at least 1 for the
            // loop to end.
            result = (int)Math.round(Math.abs(rnd.nextGaussian()) * ((double)max/2));
        } while (result >= max);
        return result;
    }
}
