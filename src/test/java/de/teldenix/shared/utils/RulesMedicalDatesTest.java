/*
 * Checks date rules for pregnancy and medical records, using day.month.year text through the two
 * helpers. Covered are maternity protection start and end, the days DMP updates switch on,
 * platform date tuples, gestational age text, birthdate sorting with placeholders and the ranges
 * of random test data.
 */
package de.teldenix.shared.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.teldenix.ushared.DateUtils;
import de.teldenix.ushared.Tupel;
import de.teldenix.ushared.Utils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

import org.junit.jupiter.api.Test;

class RulesMedicalDatesTest {

    private static Date d(String s) throws ParseException {
        return DateUtils.parseSDF(s);
    }

    private static String f(Date d) {
        return DateUtils.formatSDF(d);
    }

    @Test
    void pregnancyRecordDates() throws Exception {
        Date expected = d("15.06.2024");
        // The begin is 42 days before the expected date, so 15.06.2024 minus 42 days gives
        // 04.05.2024.
        assertEquals("04.05.2024", f(MaternityUtils.calculateMaternityProtectionBegin(expected)));
        // Without a birth date or any extending flag, the end is 56 days after the expected date,
        // so 15.06 plus 56 days gives 10.08.
        assertEquals("10.08.2024", f(MaternityUtils.calculateMaternityProtectionStop(null, expected, false, false, 0)));
        assertTrue(DMPUtils.update_3_21_active(expected));
        // This is 13:45 on that day, and the tuple holds the ISO date text and the minutes since
        // midnight, 13 * 60 + 45 = 825.
        Tupel<String, Integer> epf = EPFUtils.convertDateToPlattformTupel(new Date(d("05.03.2024").getTime() + (13 * 60 + 45) * 60000L));
        assertEquals("2024-03-05", epf.getA());
        assertEquals(825, epf.getB());
        // 268 days are 38 weeks and 2 days, since 38 * 7 = 266.
        assertEquals("38:2", Utils.formatGestationalAge(268));
        assertTrue(Utils.checkGueltigkeit(2024, 4, 2024, 6));
        List<String> birthdays = new ArrayList<>(List.of("01.02.2000", "..", "31.12.1999"));
        birthdays.sort(ComparatorUtils.getBirthdateComparatorForStrings());
        // The strings are compared as dates and not as text, so 31.12.1999 sorts before 01.02.2000
        // and the placeholder comes first.
        assertEquals(List.of("..", "31.12.1999", "01.02.2000"), birthdays);
        Date birthday = RandomUtils.randomBirthday();
        assertFalse(birthday.before(d("01.01.1900")) || birthday.after(new Date()));
    }

    @Test
    void maternityStopExtendsForRiskAndEarlyBirth() throws Exception {
        Date expected = d("15.06.2024");
        // Setting either flag, or passing a count of 1 as the last argument, extends the end to 84
        // days after the expected date, so 10.08 plus 28 days gives 07.09.
        assertEquals("07.09.2024", f(MaternityUtils.calculateMaternityProtectionStop(null, expected, true, null, null)));
        assertEquals("07.09.2024", f(MaternityUtils.calculateMaternityProtectionStop(null, expected, null, true, null)));
        assertEquals("07.09.2024", f(MaternityUtils.calculateMaternityProtectionStop(null, expected, null, null, 1)));
        // birth inside the protection period: counted from the expected date
        assertEquals("10.08.2024", f(MaternityUtils.calculateMaternityProtectionStop(d("04.05.2024"), expected, null, null, null)));
        // birth before it began: from the real birth plus 42 days
        assertEquals("08.07.2024", f(MaternityUtils.calculateMaternityProtectionStop(d("01.04.2024"), expected, null, null, null)));
        // Without the extension, 01.04 plus 98 days (56 plus 42) gave 08.07. With it the sum is
        // 126 days (84 plus 42), which gives 05.08.2024.
        assertEquals("05.08.2024", f(MaternityUtils.calculateMaternityProtectionStop(d("01.04.2024"), expected, true, null, null)));
        // Without an expected date the end is null, even when a birth date is given.
        assertNull(MaternityUtils.calculateMaternityProtectionStop(d("01.04.2024"), null, true, null, null));
        assertNull(MaternityUtils.calculateMaternityProtectionBegin(null));
    }

    @Test
    void dmpUpdatesSwitchOnTheirDay() throws Exception {
        List<Predicate<Date>> updates = List.of(DMPUtils::update_3_15_active, DMPUtils::update_2_18_active,
                DMPUtils::update_4_18_active, DMPUtils::update_2_19_active, DMPUtils::update_2_21_active,
                DMPUtils::update_3_21_active);
        String[] days = { "01.07.2015", "01.04.2018", "01.10.2018", "01.04.2019", "01.04.2021", "01.07.2021" };
        for (int i = 0; i < days.length; i++) {
            Date day = d(days[i]);
            // Each update must be off one millisecond before midnight of its day, on at that
            // instant, and on for a null date.
            assertFalse(updates.get(i).test(new Date(day.getTime() - 1)), days[i]);
            assertTrue(updates.get(i).test(day), days[i]);
            assertTrue(updates.get(i).test(null), days[i]);
        }
    }

    @Test
    void birthdatePlaceholdersSortFirst() {
        List<String> l = new ArrayList<>(List.of("02.01.1990", "00.00.0000", "..", "00000000", "01.01.1990", "..", "00000000"));
        l.sort(ComparatorUtils.getBirthdateComparatorForStrings());
        // Placeholders come first in a fixed order ("..", then "00000000", then "00.00.0000") with
        // equal ones kept together, and real dates follow in time order.
        assertEquals(List.of("..", "..", "00000000", "00000000", "00.00.0000", "01.01.1990", "02.01.1990"), l);
        // A value that is neither a full date nor a placeholder makes the comparator throw.
        assertThrows(RuntimeException.class, () -> ComparatorUtils.getBirthdateComparatorForStrings().compare("1990", "01.01.1990"));
    }

    @Test
    void randomValuesStayInTheirRanges() throws Exception {
        Date from = d("01.01.2024");
        Date to = d("04.01.2024");
        for (int i = 0; i < 200; i++) {
            Date r = RandomUtils.randomDate(from, to);
            // The end date is exclusive, so results lie in [from, to).
            assertTrue(!r.before(from) && r.before(to), f(r));
            char c = RandomUtils.randomCharAZ();
            assertTrue(c >= 'A' && c <= 'Z');
            int g = RandomUtils.randomGauss(10);
            assertTrue(g >= 0 && g < 10);
            assertTrue(RandomUtils.randomSearchString().matches("[A-Z]{0,4}"));
        }
        assertTrue(RandomUtils.randomNumber(5).matches("\\d{5}"));
        // An empty range, where from equals to, is refused.
        assertThrows(IllegalArgumentException.class, () -> RandomUtils.randomDate(from, from));
    }
}
