/*
 * Checks Euro calculations in Utils: a point count times a cent value per point, VAT and gross
 * from net, net from gross, rounding rules and writing numbers and amounts in German words.
 * CurrencyUtils turns the German "44,23" into 4423 cents. A rate of 1900 stands for 19.00 %.
 */
package de.teldenix.ushared;

import static org.junit.jupiter.api.Assertions.assertEquals;

import de.teldenix.shared.utils.CurrencyUtils;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

class RulesUtilsMoneyTest {

    @Test
    void invoiceAmountsAndWords() throws Exception {
        // 1250.00 points (125000) at 3.5384 cents a point, 19 % VAT, written out on a cheque
        int cents = CurrencyUtils.parseCurrency("44,23");
        assertEquals(4423, cents);
        // 125000 × 3.5384 = 442300, and dividing by 100 gives 4423 cents, so the point count is
        // taken in hundredths. A null factor leaves the product as it is.
        assertEquals(0, new BigDecimal("4423").compareTo(Utils.calcEuroValueNotRounded(125000, 3.5384, null)));
        assertEquals(4423, Utils.calcEuroValueInt(125000, 3.5384, null));
        assertEquals(44.23, Utils.calcEuroValueDouble(125000, 3.5384, null));
        // 4423 × 0.19 = 840.37 rounds to 840, and 4423 + 840 = 5263 is the gross amount.
        assertEquals(840, Utils.calcEuroVatInt(cents, 1900));
        assertEquals(8.4, Utils.calcEuroVatDouble(44.23, 1900));
        assertEquals(5263, Utils.calcEuroGrossInt(cents, 1900));
        assertEquals(52.63, Utils.calcEuroGrossDouble(cents, 1900));
        // 5263 / 1.19 = 4422.69 is brought back to 4423.
        assertEquals(4423, Utils.calcGross2Net(5263, 1900));
        assertEquals("Zweiundfünfzig Euro und Dreiundsechzig Cent", Utils.betrag2word(52, 63));
    }

    @Test
    void roundingRules() throws Exception {
        // Half is rounded away from zero on both signs: 2.345 gives 2.35 and -2.345 gives -2.35.
        assertEquals(2.35, Utils.round(2.345));
        assertEquals(-2.35, Utils.round(-2.345));
        // round(int): half away from zero to whole hundreds
        assertEquals(100, Utils.round(149));
        // 149 falls below the half and gives 100; 150 reaches it and gives 200.
        assertEquals(200, Utils.round(150));
        assertEquals(-200, Utils.round(-150));
        assertEquals(3, Utils.round(new BigDecimal("2.5")));
        assertEquals(-3, Utils.round(new BigDecimal("-2.5")));
        assertEquals(2, Utils.round(new BigDecimal("2.49")));
        // factor multiplies, null means 1
        assertEquals(new BigDecimal("70.76800"), Utils.calcEuroValueNotRounded(1000, 3.5384, 2.0));
        // -35.384 cents round to -35.
        assertEquals(-35, Utils.calcEuroValueInt(-1000, 3.5384, 1.0));
        assertEquals(0.35, Utils.calcEuroValueDouble(1000, 3.5384, null));
        // gross to net rounds up to whole cents
        assertEquals(841, Utils.calcGross2Net(1000, 1900));
        // 999 × 1.07 = 1068.93 rounds to 1069, and 0.05 × 0.19 = 0.0095 rounds to 0.01 Euro.
        assertEquals(1069, Utils.calcEuroGrossInt(999, 700));
        assertEquals(0.01, Utils.calcEuroVatDouble(0.05, 1900));
    }

    @Test
    void numbersInGermanWords() {
        assertEquals("Null", Utils.int2word(0));
        // A plain 1 is "Eins", but inside compounds it becomes "Ein" (Einhunderteins,
        // Einundzwanzig).
        assertEquals("Eins", Utils.int2word(1));
        assertEquals("Einundzwanzig", Utils.int2word(21));
        assertEquals("Dreißig", Utils.int2word(30));
        assertEquals("Einhunderteins", Utils.int2word(101));
        assertEquals("Zweihundert", Utils.int2word(200));
        assertEquals("Eintausendeins", Utils.int2word(1001));
        assertEquals("Zwölftausenddreihundertvierundvierzig", Utils.int2word(12344));
        // Millions and milliards are written in lowercase after a space, and the rest follows with
        // no space.
        assertEquals("Eine million", Utils.int2word(1000000));
        assertEquals("Zwei millionenfünfhunderttausend", Utils.int2word(2500000));
        assertEquals("Eine milliardezweihundertvierunddreißig millionenfünfhundertsiebenundsechzigtausendachthunderteinundneunzig",
                Utils.int2word(1234567891));
        // a single cent digit counts as tenths
        assertEquals("Eins Euro und Fünfzig Cent", Utils.betrag2word(1, 5));
        assertEquals("Null Euro und Null Cent", Utils.betrag2word(0, 0));
    }
}
