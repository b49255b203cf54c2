package de.teldenix.ushared;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Calendar;
import java.util.Date;

import javax.annotation.Nonnull;

/**
 * Date parsing and formatting in the suite's fixed patterns. Parsing is not lenient, so a date
 * that doesn't exist throws a ParseException.
 */
public class DateUtils {

    private DateUtils() {
    }

    @Nonnull
    private static SimpleDateFormat format(@Nonnull String pattern) {
        // A new format is made on each call, because SimpleDateFormat must not be shared between
        // threads.
        final SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        // Day 31 of February throws instead of rolling over into March.
        sdf.setLenient(false);
        return sdf;
    }

    /** "dd.MM.yyyy" */
    @Nonnull
    public static Date parseSDF(@Nonnull String date) throws ParseException {
        // parse reads from the start and ignores any text after a valid date.
        return format("dd.MM.yyyy").parse(date);
    }

    /** "dd.MM.yyyy" */
    @Nonnull
    public static String formatSDF(@Nonnull Date date) {
        return format("dd.MM.yyyy").format(date);
    }

    /** "ddMMyyyy" */
    @Nonnull
    public static Date parseSDFDMY(@Nonnull String date) throws ParseException {
        return format("ddMMyyyy").parse(date);
    }

    /** "ddMMyy" */
    @Nonnull
    public static Date parseSDFShortDMY(@Nonnull String date) throws ParseException {
        // SimpleDateFormat places a two-digit year within 80 years before and 20 years after now.
        return format("ddMMyy").parse(date);
    }

    /** "HH:mm" */
    @Nonnull
    public static Date parseSTF(@Nonnull String time) throws ParseException {
        // The result is that time on the epoch day in the default zone, not on today.
        return format("HH:mm").parse(time);
    }

    /** "ddMMyyyy", the name of a day folder */
    @Nonnull
    public static String formatGDF(@Nonnull Date date) {
        return format("ddMMyyyy").format(date);
    }

    /** "yyyy-MM-dd_HH-mm", usable as a folder name */
    @Nonnull
    public static String formatUSDFYMDHM(@Nonnull Date date) {
        return format("yyyy-MM-dd_HH-mm").format(date);
    }

    /** "dd.MM.yyyy" */
    @Nonnull
    public static String formatAccessDate(@Nonnull Date date) {
        return format("dd.MM.yyyy").format(date);
    }

    @Nonnull
    public static Date addDays(@Nonnull Date date, int days) {
        final Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar keeps the clock time across a daylight-saving switch, so a day added there
        // isn't always 24 hours; negative days go back.
        cal.add(Calendar.DAY_OF_MONTH, days);
        return cal.getTime();
    }

    /**
     * @return the whole days between the two dates' days, positive when to is later
     */
    public static int dayDiff(@Nonnull Date from, @Nonnull Date to) {
        final ZoneId zone = ZoneId.systemDefault();
        // This compares calendar days in the default zone, so 23:59 to 00:01 the next day counts
        // as 1.
        return (int) ChronoUnit.DAYS.between(from.toInstant().atZone(zone).toLocalDate(),
                to.toInstant().atZone(zone).toLocalDate());
    }

    public static int getMinutsOfDay(@Nonnull Date date) {
        final Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // 14:30 gives 14 * 60 + 30 = 870; seconds are dropped.
        return cal.get(Calendar.HOUR_OF_DAY) * 60 + cal.get(Calendar.MINUTE);
    }
}
