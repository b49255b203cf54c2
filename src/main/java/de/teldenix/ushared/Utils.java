/*
 * Static helpers used across the program: string joining and cleanup (codes, umlauts, search
 * terms, SQL and LIKE escaping), German number-to-words conversion, integer money and VAT
 * arithmetic done in BigDecimal, lenient parsing, collection comparison and intersection, Java
 * serialization, stack inspection, image resizing and classpath resource listing. The money
 * methods chain: calcEuroValueDouble calls calcEuroValueInt, which rounds calcEuroValueNotRounded
 * through round(BigDecimal). The number words build up from int2word through the milliarde,
 * million, tausend and unter1000/unter100/unter20 helpers. Shared state is the format instances
 * and collator set up in the static block, plus one static stop-watch stack whose start and stop
 * calls pair up last-in, first-out.
 */
package de.teldenix.ushared;

import de.teldenix.ushared.exceptions.NumberOverflowException;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.Collator;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.Stack;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.lang3.CharUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.text.WordUtils;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PathMatchingResourcePatternResolver;
import org.w3c.dom.Document;

/**
 * Diverse Tools
 */
public class Utils {

    /**
     * zwei Stellen hinter dem Komma
     */
    public static final NumberFormat nf2 = NumberFormat.getNumberInstance();

    /**
     * zwei Stellen vor dem Komma
     */
    public static final NumberFormat nf0 = NumberFormat.getNumberInstance();

    /**
     * zwei Stellen hinter dem Komma
     */
    public static final DecimalFormat dfCurrencyShort = new DecimalFormat(
            "#0.00");

    /**
     * vier Stellen hinter dem Komma
     */
    public static final DecimalFormat dfPercentValue = new DecimalFormat(
            "#0.0000");

    /**
     * Appends a literal " €" after exactly two fraction digits, so 3.5 prints as "3.50 €"; the
     * decimal separator comes from the default locale.
     */
    public static final DecimalFormat dfCurrencyEuro = new DecimalFormat(
            "#0.00 €");

    /**
     * Groups thousands and prints up to two fraction digits, dropping them when zero, so 1234.5
     * prints as 1234.5 with a locale grouping mark and 1234.0 prints with no fraction.
     */
    public static final DecimalFormat dfPoints = new DecimalFormat("#,##0.##");

    public static final String SEPARATOR = "|";

    /**
     * The pipe must be escaped for String.split, because a bare "|" regex matches the empty string
     * and would split between every character.
     */
    public static final String SEPARATOR_REGEX = "\\|";

    /**
     * Character class of characters that buildLuceneText prefixes with a backslash, after the
     * space and star patterns have already removed most of them.
     */
    private static final String LUCENE_ESCAPE_CHARS = "[\\\\+\\-\\!\\(\\)\\:\\^\\]\\{\\}\\~\\*\\?\\/\\\"\\[\\]]";

    private static final Pattern LUCENE_PATTERN = Pattern.compile(LUCENE_ESCAPE_CHARS);

    /**
     * In a regex replacement this reads as an escaped backslash followed by $0, the whole match,
     * so "a^b" becomes "a\^b".
     */
    private static final String REPLACEMENT_STRING = "\\\\$0";

    /**
     * Characters that buildLuceneText turns into spaces when dots are not kept; it includes '.'
     * and backslash but not '@'.
     */
    private static final String LUCENE_SPACE_CHARS = "[#§\\$%'\"_&\\\\+\\\\.\\\\,\\-\\\\!():;<>\\[\\]\\{\\}]";

    private static final Pattern LUCENE_SPACE_PATTERN = Pattern.compile(LUCENE_SPACE_CHARS);

    /**
     * Variant used when dotIncluded is true: it leaves '.' in place but, unlike the plain set,
     * also turns '@' into a space.
     */
    private static final String LUCENE_SPACE_CHARS_DOT = "[#§\\$%'\"_&\\\\+\\\\,\\-\\\\!():;<>@\\[\\]\\{\\}]";

    private static final Pattern LUCENE_SPACE_PATTERN_DOT = Pattern.compile(LUCENE_SPACE_CHARS_DOT);

    /**
     * Star, backslash, apostrophe, question mark and slash are deleted outright rather than
     * spaced, so typed wildcards vanish before the method adds its own.
     */
    private static final String LUCENE_STAR_CHARS = "[\\*\\\\'?/]";

    private static final Pattern LUCENE_STAR_PATTERN = Pattern.compile(LUCENE_STAR_CHARS);

    /**
     * Divisor for the VAT methods: tax = value * vatValue / 10000, so a vatValue of 1900 yields 19
     * % of value.
     */
    private static final int MULTI_DOUBLE = 10000;

    /**
     * Divisor in calcEuroValueNotRounded; dividing a BigDecimal by 100 always terminates, so the
     * divide there needs no rounding mode.
     */
    public static final int MULTI_POINT_VALUE = 100;

    /**
     * Group 1 is one letter other than W, two digits and an optional dot followed by a dash or one
     * or two digits; group 2 is an optional A, G, V or Z; group 3 is an optional L, R or B, in
     * either case.
     */
    public static final Pattern ICD10_PATTERN = Pattern.compile("([a-vx-zA-VX-Z][0-9][0-9](?:\\.(?:-|[0-9][0-9]?))?)([agvzAGVZ]?)([lrbLRB]?)");

    /**
     * Matches a code, a space, x or X, a space and a digit run; "01.2-3 x 4" yields group 1
     * "01.2-3" and group 2 "4", and group 2 may be empty.
     */
    public static final Pattern CODE_MULTI_PATTERN = Pattern.compile("([a-zA-Z0-9\\.\\-_]*) [xX] ([0-9]*)");

    /**
     * Half unit added or subtracted by round(BigDecimal) before truncation.
     */
    private static final BigDecimal POINT_FIVE = BigDecimal.valueOf(0.5);

    /**
     * German collator shared by compareCode; with PRIMARY strength, set in the static block, it
     * ignores case and accent differences, so 'a', 'A' and 'ä' compare equal.
     */
    @Nonnull
    private static final Collator col = Collator.getInstance(Locale.GERMAN);

    static {
        // nf2 always shows exactly two fraction digits; nf0 shows exactly two integer digits, so 5
        // prints as "05" and 123 as "23", because the maximum drops the high digits.
        Utils.nf2.setMinimumFractionDigits(2);
        Utils.nf2.setMaximumFractionDigits(2);
        Utils.nf0.setMinimumIntegerDigits(2);
        Utils.nf0.setMaximumIntegerDigits(2);
        Utils.col.setStrength(Collator.PRIMARY);
    }

    /**
     * Used with matches() in isValidEmail, so the whole string must be one address.
     */
    public static final String EMAIL_REGEX = "\\b[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}\\b";

    private static final Pattern email_pattern = Pattern.compile(EMAIL_REGEX);

    /**
     * paart den Aufruftext in einen langen fortlaufenden Text zusammen
     *
     * @param text
     *                 String []
     * @return String
     */
    @Nonnull
    public static String addWithSpace(@Nonnull String... text) {
        // Joins with a single space through addWithFiller, so empty and null parts get no extra
        // spaces.
        return addWithFiller(" ", text);
    }

    @Nonnull
    public static String addWithFiller(@Nonnull String filler, @Nonnull String... text) {
        if(text.length == 0) {
            return "";
        } else if(text.length == 1) {
            return text[0];
        }
        String result = text[0];
        for(int i = 1; i < text.length; i++) {
            result = addWithFiller(result, text[i], filler);
        }
        return result;
    }

    @Nonnull
    public static String addWithFiller(@Nullable String a, @Nullable String b, @Nonnull String filler) {
        if(a == null && b == null) {
            return "";
        }
        if(a == null) {
            return b == null ? "" : b;
        }
        if(b == null) {
            return a == null ? "" : a;
        }
        if(a.length() > 0 && b.length() > 0) {
            return a + filler + b;
        } else if(a.length() > 0) {
            return a;
        } else {
            return b;
        }
    }

    @Nonnull
    public static String unformatCode(@Nullable String code) {
        if(code == null) {
            return "";
        }
        code = code.toUpperCase().trim();
        if(code.endsWith("V") || code.endsWith("Z") || code.endsWith("A")
           || code.endsWith("G") || code.endsWith("*") || code.endsWith("†")) {
            code = code.substring(0, code.length() - 1).trim();

        }
        return unformatSimpleCode(code);
    }

    @Nonnull
    public static String unformatSimpleCode(@Nullable String code) {
        if(code == null) {
            return "";
        }
        // Removes every dot, dash and space without uppercasing, so "a01.2-" becomes "a012".
        return code.replace(".", "").replace("-", "").replace(" ", "");
    }

    /**
     * ermittelt die Methode, die diese Methode aufgerufen hat<br>
     * absolut fürchterlich langsam, da <code>new Throwable</code><br>
     *
     * @return StackTraceElement die aufrufende Methode
     */
    @Nullable
    public static StackTraceElement getCallingMethodElement() {
        // Level 1 here resolves to the method that called this no-argument overload.
        return getCallingMethodElement(1);
    }

    /**
     * ermittelt die Methode, die diese Methode aufgerufen hat<br>
     * absolut fürchterlich langsam, da {@code new Throwable}<br>
     *
     * @param level
     *                  Abstufung von der aktuellen Methode wie weit her
     *                  definitiv nur lokal einsetzbar<br>
     *                  level==1: die Methode, die diese Methode aufgerufen
     *                  hat<br>
     *                  level==2: die Methode, die die Methode aufgerufen, die
     *                  diese Methode aufgerufen hat<br>
     *                  etc.
     * @return StackTraceElement die aufrufende Methode
     */
    @Nullable
    public static StackTraceElement getCallingMethodElement(int level) {

        StackTraceElement[] stackTrace = new Throwable().fillInStackTrace().getStackTrace();
        // Skips the frames of this method and its overload, so level 1 is the method that called
        // getCallingMethodElement(). Returns null if the stack is shallower than that.
        int length = 2 + level;
        // Frame 0 is the int overload. When called through the no-argument overload, frame 1 is
        // that overload and frame 2 its caller, which level 1 reads. A direct call with level 1
        // also reads frame 2, which is then the caller's caller.
        if(stackTrace.length >= length) {
            return stackTrace[length - 1];
        } else {
            return null;
        }
    }

    @Nullable
    public static String normalizeEmailAddress(@Nullable String mail) {
        if(mail == null) {
            return null;
        }
        int from = mail.indexOf("<");
        int to = mail.indexOf(">");
        if(from < 0 || to < 0 || to < from) {
            return mail;
        }
        return mail.substring(from + 1, to);
    }

    @Nullable
    public static String replaceUmlaute(@Nullable String text) {
        // Lowercases first, so the result is always lowercase, and folds both umlaut and
        // two-letter spellings to the plain vowel: "Müller" and "Mueller" both become "muller",
        // and "ß" becomes "ss".
        if(StringUtils.isEmpty(text)) {
            return text;
        }
        text = StringUtils.replaceEach(text.toLowerCase(), new String[] { "ä", "ae", "ö", "oe", "ü", "ue", "ß" },
                new String[]{ "a", "a", "o", "o", "u", "u", "ss" });
        return text;
    }

    @Nullable
    public static String buildLuceneText(@Nullable String text) {
        // Defaults to dropping dots as well as the other separators.
        return buildLuceneText(text, false);
    }

    @Nullable
    public static String buildLuceneText(@Nullable String text, boolean dotIncluded) {
        // Null and empty input are returned unchanged rather than as a query.
        if((text == null) || (text.length() == 0)) {
            return text;
        }

        // Control characters go first so that none of them survive into a search term.
        text = removeControlChars(text);

        if(dotIncluded) {
            text = LUCENE_SPACE_PATTERN_DOT.matcher(text).replaceAll(" ");
        } else {
            text = LUCENE_SPACE_PATTERN.matcher(text).replaceAll(" ");
        }

        // Runs after the space step and before the escape step, so stars and question marks never
        // reach the escaping or the term suffixing.
        text = LUCENE_STAR_PATTERN.matcher(text).replaceAll("");

        // Escapes whatever special characters the earlier steps left in place, such as '^' or '~'.
        text = LUCENE_PATTERN.matcher(text).replaceAll(REPLACEMENT_STRING);

        // Collapses double spaces in one pass only, so a run of three spaces still leaves two; the
        // split loop below skips the empty tokens this produces.
        text = text.trim().replaceAll("  ", " ");

        // Folding happens after escaping, so term matching ignores case and umlaut spelling; the
        // escape backslashes are unaffected.
        text = replaceUmlaute(text);

        // Input made only of stripped characters ends up empty and yields "" rather than a query.
        if(StringUtils.isEmpty(text)) {
            return "";
        }

        // Each token gets a trailing '*' and the tokens are joined with " AND ": "Müller, Hans"
        // becomes "muller* AND hans*". After the trim the first token is non-empty, so no leading
        // " AND " appears.
        String[] split = text.split(" ");
        StringBuilder builder = new StringBuilder();
        for(int i = 0; i < split.length; i++) {
            if((split[i].length() > 0) && !(split[i].equals(" "))) {
                if(i > 0) {
                    builder.append(" AND ");
                }
                builder.append(split[i]).append(split[i].endsWith("*") ? "" : "*");
            }
        }
        return builder.toString();
    }

    /**
     * baut ein paar Strings mit " " zusammen<br>
     * (für DebugZwecke etc.)
     *
     * @param list
     *                 die Liste, in der die Strings stehen
     * @return gefügter String
     */
    @Nonnull
    public static String joinStrings(@Nonnull List<?> list) {
        // Space-delimited join of the list, with null elements written as "null".
        return joinStrings(list, " ");
    }

    /**
     * baut ein paar Strings mit dem delim-String zusammen<br>
     * (für DebugZwecke etc.)
     *
     * @param list
     *                 die Liste, in der die Strings stehen
     * @param delim
     *                 Text, der zwischen den Objekten eingefügt wird
     * @return gefügter String
     */
    @Nonnull
    public static String joinStrings(@Nonnull Collection<?> list, @Nonnull String delim) {
        // A delimiter is written only once the output is non-empty, so leading empty strings are
        // skipped: ["", "a"] with "," gives "a", not ",a".
        StringBuilder res = new StringBuilder();
        for(Object s : list){
            if(res.length() > 0) {
                res.append(delim);
            }
            if(s != null) {
                res.append(s);
            } else {
                res.append("null");
            }
        }
        return res.toString();
    }

    /**
     * baut ein byte[] zu einem String<br>
     * (für DebugZwecke etc.)<br>
     * konvertiert in Hexadezimalzahlen
     *
     * @param b
     *                  das byte-Array
     * @return gefügter String
     */
    @Nonnull
    public static String byteArray2String(@Nullable byte[] b) {
        // Hex digits in upper case, two per byte, separated by ", ".
        return byteArray2String(b, 0x10);
    }

    /**
     * konvertiert das b[]-Array in Ziffern zur entsprechenden
     * Basis<br>
     * (für DebugZwecke etc.)
     *
     * @param b
     *                 das byte-Array
     * @param maxRadix
     *                 die Basis<br>
     *                 0x10: (Hex)
     * @return gefügter String
     */
    @Nonnull
    public static String byteArray2String(@Nullable byte[] b, int maxRadix) {
        // A null array gives the text "null" instead of throwing.
        if(b == null) {
            return "null";
        }
        StringBuilder res = new StringBuilder();
        for(byte y : b){
            if(res.length() > 0) {
                res.append(", ");
            }
            res.append(byte2String(y, maxRadix));
        }
        // Uppercasing turns hex letters into A–F; the separator has no letters and is unaffected.
        return res.toString().toUpperCase();
    }

    /**
     * konvertiert das Byte in z.B. Hex-Zahl
     *
     * @param y
     *                 das Byte
     * @param maxRadix
     *                 die Basis<br>
     *                 0x10: (Hex)
     * @return String
     */
    @Nonnull
    public static String byte2String(byte y, int maxRadix) {
        // Shifts the signed byte into 0..255 and pads to at least two digits: -1 becomes 255 and
        // then "ff", while 10 becomes "0a" in hex.
        int z = y;
        if(z < 0) {
            z = z + 256;
        }
        String c = Integer.toString(z, maxRadix);
        while(c.length() < 2) {
            c = "0" + c;
        }
        return c;
    }

    /**
     * wandelt Millisekunden in eine lesbare Zeit um
     *
     * @param l
     *              Millisekunden
     * @return Zeit als String
     */
    @Nonnull
    public static String time2String(long l) {
        // The sign is dropped. Hours and minutes appear only when non-zero and are zero-padded
        // after a higher unit: 3723004 ms gives "1:02:03.004", and 5004 ms gives "5.004".
        // Milliseconds are always three digits.
        String ausgabe = "";
        if(l < 0){
            l = -l;
        }
        long ms = l % 1000;
        l = l / 1000;
        long s = l % 60;
        l = l / 60;
        long m = l % 60;
        l = l / 60;
        long h = l;

        if(h > 0) {
            ausgabe = h + ":";
        }
        if(m > 0) {
            if((h > 0) && (m < 10)) {
                ausgabe += "0";
            }
            ausgabe += m + ":";
        } else if(h > 0) {
            ausgabe += "00:";
        }
        if(!ausgabe.isEmpty() && s < 10) {
            ausgabe += "0";
        }
        ausgabe += s + ".";
        if(ms < 10) {
            ausgabe += "0";
        }
        if(ms < 100) {
            ausgabe += "0";
        }
        ausgabe += Long.toString(ms);
        return ausgabe;
    }

    @Nonnull
    public static String set2String(@Nonnull Set<?> set) {
        // Comma-separated list of the set's elements in iteration order, with no prefix or suffix.
        return set2String(set, "", "");
    }

    @Nonnull
    public static String set2String(@Nonnull Set<?> set, @Nonnull String pre, @Nonnull String post) {
        // Each element is wrapped in pre and post: pre "[", post "]" gives "[a], [b]".
        StringBuilder res = new StringBuilder();
        for(Object i : set){
            if(res.length() > 0) {
                res.append(", ");
            }
            res.append(pre).append(i.toString()).append(post);
        }
        return res.toString();
    }

    /**
     * Thread.sleep without exception
     *
     * @param millis
     */
    public static void sleep(long millis) {
        // An interrupt ends the sleep early and the exception is not passed on, so the caller can
        // return before millis have elapsed.
        try{
            Thread.sleep(millis);
        } catch(InterruptedException e){
        }
    }

    /**
     * Rundet auf zwei Stellen nach dem Komma.
     */
    public static double round(double value) {
        // Scales by 100, rounds half up and scales back: 1.236 becomes 123.6, then 124, then 1.24.
        // Binary fractions can shift values that look exactly halfway.
        return (Math.round(value * 100) / 100.0);
    }

    /**
     * Rundet auf zwei Stellen nach dem Komma.
     */
    public static double floor(double value) {
        // Truncates toward negative infinity at two decimals: 1.239 gives 1.23 and -1.231 gives
        // -1.24.
        return (Math.floor(value * 100) / 100.0);
    }

    /**
     * Rundet auf zwei Stellen hinter dem Komma und gibt den gerundeten Wert
     * mit gedachtem Komma als Integer zurück. Beispiel: round(100) == 1<br>
     * in Verbindung mit EuroKonstanten ist dies quasi: round() =
     * EURO_100_CENT
     */
    public static int round(int value) {
        // Rounds to the nearest hundred, away from zero at half: 149 becomes 199 and then 100, 150
        // becomes 200, -150 becomes -200, and -149 becomes -199, then -199 - (-99) = -100.
        if(value > 0){
            value += 50;
        } else{
            value -= 50;
        }
        return (value - (value % 100));
    }

    /**
     * pointFactor bestimmt den Euro, der fuer einen Karten-Pooint ausgespwezt
     * wird (z.B. 3,5384 Cents (0,035384 Euro)
     *
     * @param value
     * @param pointFactor
     * @return
     */
    public static double calcEuroValueDouble(long value, double pointFactor, @Nullable Double factor)
            throws NumberOverflowException {
        // Divides the rounded whole-unit result by 100: calcEuroValueInt giving 3538 returns
        // 35.38.
        return (calcEuroValueInt(value, pointFactor, factor) / 100.0);
    }

    /**
     * pointFactor bestimmt den Euro, der fuer einen Karten-Pooint ausgespwezt
     * wird (z.B. 3,54160 Euro)
     *
     * @param value
     * @param pointFactor
     * @param factor      evtl. Umrechnung multiplikativ anwnden (1 == kein
     *                    Einfluss)
     * @return
     */
    public static int calcEuroValueInt(long value, double pointFactor, @Nullable Double factor)
            throws NumberOverflowException {
        // Rounds the exact product to a whole number half away from zero.
        return round(calcEuroValueNotRounded(value, pointFactor, factor));
    }

    /**
     * pointFactor bestimmt den Euro, der fuer einen Karten-Pooint ausgespwezt
     * wird (z.B. 3,55380 Euro)
     *
     * @param value
     * @param pointFactor
     * @return
     */
    public static BigDecimal calcEuroValueNotRounded(long value, double pointFactor, @Nullable Double factor) {
        // A null factor means no extra scaling. Trace: value 100000, pointFactor 3.5384 and factor
        // 1 give 100000 * 3.5384 / 100 = 3538.4, which calcEuroValueInt rounds to 3538.
        if(factor == null) {
            factor = 1.0; // ohne multi
        }
        return BigDecimal.valueOf(value).multiply(BigDecimal.valueOf(pointFactor)).multiply(BigDecimal.valueOf(factor)).divide(
                BigDecimal.valueOf(MULTI_POINT_VALUE));
    }

    /**
     * The product is divided by 10000 exactly and then rounded to two decimals half up: 19.99 with
     * 1900 gives 3.7981, then 3.80.
     */
    public static double calcEuroVatDouble(double value, int vatValue) throws NumberOverflowException {
        BigDecimal bd = BigDecimal.valueOf(value).multiply(BigDecimal.valueOf(vatValue)).divide(
                        BigDecimal.valueOf(MULTI_DOUBLE));
        return bd.setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * ermittelt die MwSt.
     *
     * @param value
     *                     EUR-Wert
     * @param vatValue
     *                     MwSt in Prozent
     * @return
     * @throws NumberOverflowException
     */
    public static int calcEuroVatInt(long value, int vatValue) throws NumberOverflowException {
        // Tax in the same whole units as value: 1234 with 1900 gives 234.46, which rounds to 234.
        BigDecimal bigResult = BigDecimal.valueOf(value).multiply(
                BigDecimal.valueOf(vatValue)).divide(
                        BigDecimal.valueOf(MULTI_DOUBLE));
        return round(bigResult);
    }

    public static double calcEuroGrossDouble(long value, int vatValue) throws NumberOverflowException {
        // The gross amount in whole units divided by 100, so 1000 at 1900 gives 11.9.
        return (calcEuroGrossInt(value, vatValue) / 100.0);
    }

    public static int calcEuroGrossInt(long value, int vatValue) throws NumberOverflowException {
        // Multiplies by (10000 + vatValue) / 10000: 1000 with 1900 gives 1190.
        BigDecimal bigResult = BigDecimal.valueOf(value).multiply(
                BigDecimal.valueOf(MULTI_DOUBLE).add(BigDecimal.valueOf(vatValue))).divide(
                        BigDecimal.valueOf(MULTI_DOUBLE));
        return round(bigResult);
    }

    public static int calcGross2Net(long value, int vatValue){
        // Divides back out of the gross and rounds any remainder away from zero at scale 0: 1190
        // with 1900 gives exactly 1000, while 1000 with 1900 gives 840.34 and then 841. intValue
        // keeps only the low 32 bits of an out-of-range result.
        BigDecimal bigResult = BigDecimal.valueOf(value).multiply(
                BigDecimal.valueOf(MULTI_DOUBLE)).divide(
                        BigDecimal.valueOf(vatValue).add(BigDecimal.valueOf(MULTI_DOUBLE)), 0, RoundingMode.UP);
        return bigResult.intValue();
    }

    /**
     * Adds or subtracts 0.5 and lets intValue truncate toward zero, which rounds half away from
     * zero: 234.5 gives 235, -234.5 gives -235 and 234.46 gives 234.
     */
    public static int round(@Nonnull BigDecimal bd){
        if(bd.compareTo(BigDecimal.ZERO)< 0){ // ist negativ
            bd = bd.subtract(POINT_FIVE);
        } else{
            bd = bd.add(POINT_FIVE); // entweder fünfzig Cent aufschlagen...
        }
        return bd.intValue(); // ...und dann abschneiden
    }

    /**
     * farbe wird zurückgedunkelt<br>
     * hoher Prozentsatz liefert fast die ursprüngliche Farbe<br>
     *
     * @param col
     *                    Farbe
     * @param percentage
     *                    Prozentsatz (0..1)
     */
    @Nonnull
    public static Color darkerColor(@Nonnull Color col, double percentage) {
        // Each channel is scaled and truncated, and the alpha is dropped because the
        // three-argument Color is opaque: (200, 100, 50) at 0.5 gives (100, 50, 25). A percentage
        // above 1 can push a channel past 255, which the Color constructor rejects.
        int red = (int) (col.getRed() * percentage);
        int green = (int) (col.getGreen() * percentage);
        int blue = (int) (col.getBlue() * percentage);
        return new Color(red, green, blue);
    }

    @Nonnull
    public static Tupel<String,String> extractStreetAndNumber(@Nullable String s) {
        String street = "";
        String number = "";
        if(s != null) {
            // Joining " - " first keeps ranges such as "5 - 7" together as the single last word
            // "5-7".
            s = s.replaceAll(" - ", "-");
            int numberIdx = s.lastIndexOf((int) ' ');
            // numberIdx must be above 0 and below the last index; a line ending in a space, such
            // as "Weg 5 ", falls through to the character scan below.
            if((numberIdx > 0) && (s.length() > (numberIdx + 1))) {
                number = s.substring(numberIdx + 1).trim();
                street = s.substring(0, numberIdx).trim();
                // A last word that does not start with a digit may be a suffix such as "a", so the
                // word before it is prepended to form the number.
                if((number.length() > 0) && ((number.charAt(0) < '0') || (number.charAt(0) > '9'))) {
                    numberIdx = street.lastIndexOf((int) ' ');
                    if((numberIdx > 0) && (street.length() > (numberIdx + 1))) {
                        number = street.substring(numberIdx + 1) + " " + number;
                        street = street.substring(0, numberIdx);
                        // If the combined number still does not start with a digit, as in "Am
                        // Alten Markt", the whole line becomes the street and the number stays
                        // empty.
                        if((number.length() > 0) && ((number.charAt(0) < '0') || (number.charAt(0) > '9'))) {
                            street = s;
                            number = "";
                        }
                    } else {
                        // With no earlier space, as in "Am Markt", there is no number and the
                        // whole line is the street.
                        street = s;
                        number = "";
                    }
                }
            } else {
                int idx;
                // Skips trailing non-digits back to the last digit; for "Hauptstr.12/14" idx stops
                // at '4'.
                for(idx = s.length() - 1; idx >= 0; idx--) {
                    if((s.charAt(idx) >= '0') && (s.charAt(idx) <= '9')) {
                        break;
                    }
                }
                // Then walks back over digits and slashes to the first character of neither kind,
                // here the '.', giving street "Hauptstr." and number "12/14".
                for(; idx >= 0; idx--) {
                    char c = s.charAt(idx);
                    if(!((c >= '0') && (c <= '9')) && (c != '/')) {
                        break;
                    }
                }
                // idx of -1 means the line has no digits or is only digits and slashes, so it is
                // kept whole as the street.
                if((idx >= 0) && (idx < (s.length() - 1))) {
                    street = s.substring(0, idx + 1);
                    number = s.substring(idx + 1);
                } else {
                    street = s;
                    number = "";
                }
            }
        }
        street = street.trim();
        number = number.trim();
        return new Tupel<>(street, number);
    }

    @Nullable
    public static Double parseDouble(@Nonnull String s) {
        try{
            s = s.replaceAll(",", ".");
            return Double.valueOf(s);
        } catch(NumberFormatException e){
            return null;
        }
    }

    @Nullable
    public static Double parseDoubleExt(@Nullable String s) {
        if(s == null) {
            return null;
        }
        while((s.length() > 0) && (!Character.isDigit(s.charAt(0)))) {
            s = s.substring(1);
        }
        return parseDouble(s);
    }

    @Nullable
    public static Float parseFloat(@Nonnull String s) {
        try{
            s = s.replaceAll(",", ".");
            return Float.valueOf(s);
        } catch(NumberFormatException e){
            return null;
        }
    }

    public static boolean isDouble(@Nonnull String s) {
        // Checks separators only, not digits: "1" is false, "a.b" true, "1.2.3" and "1,2,3" false,
        // and "1.2,3" true because the dot split already has two parts.
        if(!((s.contains(".") || s.contains(",")))) {
            return false;
        }
        // Checks that there is at most one '.' separator; without a dot, at most one ','.
        String[] result = s.split("\\.");
        if(result.length == 1) {
            result = s.split(",");
        }
        return result.length <= 2;
    }

    /**
     * Recursive glob match: '*' matches any run, including an empty one, and '?' matches exactly
     * one character. Example "a*c" against "abbc": after 'a', the rest "c" is tried against "bbc",
     * "bc" and then "c", which matches.
     */
    public static boolean wildcardMatch(@Nonnull String strWildcard, @Nonnull String str, boolean fCasesensitive) {
        while(strWildcard.length() != 0){
            char ch = strWildcard.charAt(0);
            switch(ch){
            case '*': {
                        strWildcard = strWildcard.substring(1);
                        // The star is tried with the remaining pattern at every suffix of str,
                        // shortest skip first, until str is used up.
                        while(!(wildcardMatch(strWildcard, str, fCasesensitive))) {
                            if(str.length() == 0) {
                                return false;
                            }
                            str = str.substring(1);
                        }
                        return true;
                      }
            case '?': {
                        if(str.length() == 0) {
                            return false;
                        }
                        break;
                      }
            default: {
                         if(str.length() == 0) {
                             return false;
                         }
                         if(fCasesensitive){
                             if(ch != str.charAt(0)) {
                                 return false;
                             }
                         } else{
                             if(Character.toLowerCase(ch) != Character.toLowerCase(str.charAt(0))) {
                                 return false;
                             }
                         }
                         break;
                     }
            }
            // Pattern and text advance together after a '?' or a literal match.
            strWildcard = strWildcard.substring(1);
            str = str.substring(1);
        }
        // The pattern is used up, so the match succeeds only if the text is too.
        return str.length() == 0;
    }

    /**
     * LEFT-String
     *
     * @param s
     *                String, aus dem der linke Teil übernommen werden soll
     * @param len
     *                Länge
     * @return LEFT(s,len)
     */
    @Nonnull
    public static String leftStr(@Nullable String s, int len) {
        // A null string gives "", and a len at or above the length returns the whole string; a
        // negative len makes substring throw.
        if(s == null) {
            return "";
        }
        if(len < s.length()) {
            return s.substring(0, len);
        } else{
            return s;
        }
    }

    /**
     * RIGHT-String
     *
     * @param s
     *                String, aus dem der rechte Teil übernommen werden soll
     * @param len
     *                Länge
     * @return RIGHT(s,len)
     */
    @Nonnull
    public static String rightStr(@Nonnull String s, int len) {
        // Keeps the last len characters: ("abcdef", 2) gives "ef".
        if(len < s.length()) {
            return s.substring(s.length() - len);
        } else{
            return s;
        }
    }

    @Nonnull
    public static List<String> wordWrap(@Nullable String text, int width) {
        // Null counts as empty, which yields a one-element list holding "".
        if(text == null) {
            text = "";
        }
        return wordWrap(text.split("\n"), width);
    }

    @Nonnull
    public static List<String> wordWrap(@Nonnull String[] text, int width) {
        // Treats each array element as one line before wrapping.
        return wordWrap(Arrays.asList(text), width);
    }

    @Nonnull
    public static List<String> wordWrap(@Nonnull Collection<String> text, int width) {
        // WordUtils breaks each line at width, splitting longer words as well because
        // wrapLongWords is true; each wrapped piece becomes its own list entry.
        List<String> list = new LinkedList<>();
        for(String s : text){
            String wrapped = WordUtils.wrap(s, width, "\n", true);
            String[] wrappedSplit = wrapped.split("\n");
            Collections.addAll(list, wrappedSplit);
        }
        return list;
    }

    public static <T> boolean atLeastOneOfAisInB(@Nonnull Collection<T> a, @Nonnull Collection<T> b) {
        // Null is handled despite the annotations; an empty a yields false.
        if((b == null) || (a == null)) {
            return false;
        }
        for(T t : a){
            if(b.contains(t)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the length (exactly 16) and the "Y/" and "Z/" prefixes are checked.
     */
    public static boolean validKBVPruefnummer(@Nonnull String pruefnummer) {
        return (pruefnummer != null) && (pruefnummer.length() == 16) && !pruefnummer.startsWith("Y/")
               && !pruefnummer.startsWith("Z/");
    }

    @Nonnull
    public static String replaceSlash(@Nonnull String path) {
        // Backslashes become forward slashes. StringTokenizer skips empty tokens, so repeated or
        // leading backslashes collapse: "\\server\share" gives "server/share". Input without a
        // backslash returns unchanged; an empty or all-backslash string makes nextToken throw.
        StringTokenizer st = new StringTokenizer(path, "\\");
        String token = st.nextToken();
        if(path.equals(token)) {
            return (path);
        }

        while(st.hasMoreTokens()){
            token = token + "/" + st.nextToken();
        }
        return (token);
    }

    @Nonnull
    public static String setWinSlash(@Nonnull String path) {
        // Normalises to forward slashes first, then rejoins with backslashes, so mixed input ends
        // up uniform; a leading separator is lost, so "/a/b" gives "a\b".
        path = replaceSlash(path);
        StringTokenizer st = new StringTokenizer(path, "/");
        String token = st.nextToken();
        if(path.equals(token)) {
            return (path);
        }

        while(st.hasMoreTokens()){
            token = token + "\\" + st.nextToken();
        }
        return (token);
    }

    @Nonnull
    public static String removeDoubleSpace(@Nonnull String s) {
        while(s.contains("  ")){
            s = s.replace("  ", " ");
        }
        return s;
    }

    @Nonnull
    public static String breakText(@Nullable String text, int after, @Nonnull String breakSign) {
        if(text == null) {
            return "";
        }
        // Short text comes back unchanged, without the trailing space the splitting adds.
        if(text.length() < after) {
            return text;
        }

        String splitSign = " ";
        String[] textSplit = text.split(splitSign);

        int i = 0;
        StringBuilder returnText = new StringBuilder();
        while(i < textSplit.length){
            StringBuilder newText = new StringBuilder();
            if(returnText.length() > 0) {
                newText.append(breakSign);
            }
            while((newText.length() < after) && (i < textSplit.length)){
                newText.append(textSplit[i]).append(splitSign);
                i++;
            }
            returnText.append(newText);
        }
        return returnText.toString();
    }

    @Nonnull
    public static String getBreakedTextAsHTML(@Nonnull String text, int after) {
        StringBuilder sb = new StringBuilder();
        if(text.length() > after) {
            sb.append(breakText(text, after, "<br>"));
        } else{
            sb.append(text);
        }
        sb.insert(0, "<html>");
        sb.append("</html>");
        return sb.toString();
    }

    /**
     * Gültig von - Gültig bis - Berechnung
     *
     * @param yqYear
     * @param yqFirstMonth
     * @param vpYear
     * @param vpMonth
     * @return
     */
    public static boolean checkGueltigkeit(int yqYear, int yqFirstMonth, int vpYear, int vpMonth) {
        // A vpYear of -1 always counts as valid. Otherwise the (vpYear, vpMonth) pair must not be
        // earlier than (yqYear, yqFirstMonth); in the same year, vpMonth 3 against yqFirstMonth 4
        // gives false.
        if(vpYear == -1) {
            return true;
        }
        if(vpYear < yqYear) {
            return false;
        } else if(vpYear > yqYear) {
            return true;
        } else {
            return (vpMonth >= yqFirstMonth);
        }
    }

    /**
     * Shared by every caller in the process. Nested starts and stops pair last-in, first-out:
     * start A, start B, stop returns B's time, and the next stop returns A's.
     */
    @Nonnull
    private static final Stack<Long> stopWatchStartTime = new Stack<>();

    /** start-timer for stop-watch */
    public static void stopWatchStart() {
        stopWatchStartTime.push(System.currentTimeMillis());
    }

    /** stop-watch for measuring time between start and stop */
    public static long stopWatchStop() {
        long time = System.currentTimeMillis(); // first, so the measure will be fairer if not the start-time will be
        // measured
        if(stopWatchStartTime.size() == 0) {
            return time; // if no start time was set, return time since 1970...
        }
        // pop consumes the start time, so each start serves exactly one stop.
        return time - stopWatchStartTime.pop();
    }

    /** measure current time without changing the start time */
    public static long stopWatchPeek() {
        long time = System.currentTimeMillis(); // first, so the measure will be fairer if not the start-time will be
        // measured
        if(stopWatchStartTime.size() == 0) {
            return time; // if no start time was set, return time since 1970...
        }
        // The start time stays on the stack, so several peeks can precede one stop.
        return time - stopWatchStartTime.peek();
    }

    /**
     * Replaces the ' with ´
     *
     * @param text
     * @return
     */
    @Nonnull
    public static String replaceQuotes(@Nonnull String text) {
        // Replaces every straight apostrophe with the acute accent character '´'.
        return text.replace('\'', '´');
    }

    @Nonnull
    public static byte[] serialize2byteArray(@Nonnull Object o) {
        // ByteArrayOutputStream and OutputStream are closed in the end of the method
        // Creates a new ByteArrayOutputStream. The buffer capacity is initially 32 bytes, though its size increases if
        // necessary.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bos)) {
            out.writeObject(o);
        } catch(IOException e) {
        }
        // The buffer is read after try-with-resources has closed the object stream, which flushes
        // its block data; reading it inside the block could miss buffered bytes.
        return bos.toByteArray();
    }

    @Nullable
    public static Object deserializeFromByteArray(@Nonnull byte[] data) {
        Object result = null;
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            result = in.readObject();
        } catch(IOException | ClassNotFoundException e) {
            result = null;
        }
        return result;
    }

    @Nullable
    public static <T extends ObjectInputStream> Object deserializeFromByteArray(@Nonnull byte[] data,
            @Nonnull Class<T> clazz) {
        try {
            Constructor<T> constr = clazz.getConstructor(InputStream.class);
            // An IOException from reading returns null here; a ClassNotFoundException from
            // readObject reaches the outer catch and also returns null.
            try (ObjectInputStream in = constr.newInstance(new ByteArrayInputStream(data))) {
                return in.readObject();
            } catch(IOException e) {
                return null;
            }
        } catch(ClassNotFoundException | SecurityException | IllegalArgumentException | NoSuchMethodException
                | InstantiationException | IllegalAccessException | InvocationTargetException e) {
            return null;
        }
    }

    @Nonnull
    public static String removeControlChars(@Nullable String s) {
        if(s == null) {
            return "";
        }
        StringBuilder result = new StringBuilder(s.length());
        for(int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if((c == '\r') || (c == '\n') || ((c >= 0x20) && (c <= 0xff))) {
                result.append(c);
            }
        }
        return result.toString();
    }

    @Nonnull
    public static List<Integer> parseIntegerList(@Nonnull String list) {
        List<Integer> result = new ArrayList<>();
        if(StringUtils.isNotEmpty(list)) {
            String[] p = list.split(",");
            for(String i : p){
                result.add(Integer.parseInt(i));
            }
        }
        return result;
    }

    @Nonnull
    public static List<Long> parseLongList(@Nonnull String list) {
        List<Long> result = new ArrayList<>();
        if(StringUtils.isNotEmpty(list)) {
            String[] p = list.split(",");
            for(String i : p){
                result.add(Long.parseLong(i.trim()));
            }
        }
        return result;
    }

    /**
     * erwandelt eine Zahl in ein Wort<br>
     *
     * @param wert
     *                 wert 1..19
     * @param eins
     *                 ist der Wert eine Eins ? in zusammengesetzten Zahlen
     *                 eins:false (z.B. '101':hundertundeins)<br>
     * @return ausgeschrieben
     */
    @Nonnull
    private static String int2word_unter20(int wert, boolean eins) {
        String s;
        switch(wert){
        case 1: {
            s = eins ? "eins" : "ein";
            break;
        }
        case 2: {
            s = "zwei";
            break;
        }
        case 3: {
            s = "drei";
            break;
        }
        case 4: {
            s = "vier";
            break;
        }
        case 5: {
            s = "fünf";
            break;
        }
        case 6: {
            s = "sechs";
            break;
        }
        case 7: {
            s = "sieben";
            break;
        }
        case 8: {
            s = "acht";
            break;
        }
        case 9: {
            s = "neun";
            break;
        }
        case 10: {
            s = "zehn";
            break;
        }
        case 11: {
            s = "elf";
            break;
        }
        case 12: {
            s = "zwölf";
            break;
        }
        case 13: {
            s = "dreizehn";
            break;
        }
        case 14: {
            s = "vierzehn";
            break;
        }
        case 15: {
            s = "fünfzehn";
            break;
        }
        case 16: {
            s = "sechzehn";
            break;
        }
        case 17: {
            s = "siebzehn";
            break;
        }
        case 18: {
            s = "achtzehn";
            break;
        }
        case 19: {
            s = "neunzehn";
            break;
        }
        default: {
                     s = "-Fehler-";
                 }
        }
        return s;
    }

    /**
     * erwandelt eine Zahl in ein Wort
     *
     * @param wert
     *                 wert 20..99, nur die Zehnerstelle wird ausgeschrieben
     * @return ausgeschrieben
     */
    @Nonnull
    private static String int2word_zehner(int wert) {
        // Only the tens digit counts, so 27 and 20 both give "zwanzig".
        String s;
        switch(wert / 10){
        case 2: {
            s = "zwanzig";
            break;
        }
        case 3: {
            s = "dreißig";
            break;
        }
        case 4: {
            s = "vierzig";
            break;
        }
        case 5: {
            s = "fünfzig";
            break;
        }
        case 6: {
            s = "sechzig";
            break;
        }
        case 7: {
            s = "siebzig";
            break;
        }
        case 8: {
            s = "achtzig";
            break;
        }
        case 9: {
            s = "neunzig";
            break;
        }
        default: {
                     s = "-Fehler-";
                 }
        }
        return s;
    }

    /**
     * erwandelt eine Zahl in ein Wort
     *
     * @param wert
     *                 wert 1..99
     * @param eins
     *                 ist der Wert eine Eins ? in zusammengesetzten Zahlen<br>
     *                 eins:false (z.B. '101':hundertundeins)
     * @return ausgeschrieben
     */
    @Nonnull
    private static String int2word_unter100(int wert, boolean eins) {
        // German puts the ones before the tens: 21 gives "ein" + "und" + "zwanzig". Multiples of
        // ten use the tens word alone, so callers must avoid passing 0.
        if(wert < 20) {
            return int2word_unter20(wert, eins);
        } else if(wert % 10 != 0) {
            return (int2word_unter20(wert % 10, false)) + "und" + int2word_zehner(wert);
        } else{
            return int2word_zehner(wert);
        }
    }

    @Nonnull
    private static String int2word_unter1000(int wert, boolean eins) {
        // 101 gives "ein" + "hundert" + "eins", because eins is passed down to the remainder; 300
        // gives "dreihundert".
        if(wert < 100) {
            return int2word_unter100(wert, eins);
        } else if(wert % 100 != 0) {
            return int2word_unter20(wert / 100, false) + "hundert" + int2word_unter100(wert % 100, eins);
        } else{
            return int2word_unter20(wert / 100, false) + "hundert";
        }
    }

    @Nonnull
    private static String int2word_tausend(int wert) {
        String s = "";

        if(wert >= 1000) {
            s = (int2word_unter1000(wert / 1000, false)) + "tausend";
        }
        if(wert % 1000 != 0) {
            s += int2word_unter1000(wert % 1000, true);
        }
        return s;
    }

    @Nonnull
    private static String int2word_million(int wert) {
        String s = "";
        if(wert >= 1000000) {
            int mil = wert / 1000000;
            if(mil == 1) {
                s = "eine million";
            } else{
                s = int2word_unter1000(mil, false) + " millionen";
            }
            wert %= 1000000;
        }
        return s + int2word_tausend(wert);
    }

    @Nonnull
    private static String int2word_milliarde(int wert) {
        String s = "";
        if(wert >= 1000000000) {
            int mil = wert / 1000000000;
            if(mil == 1) {
                s = "eine milliarde";
            } else{
                s = int2word_unter1000(mil, false) + " milliarden";
            }
            wert %= 1000000000;
        }
        return s + int2word_million(wert);
    }

    @Nonnull
    public static String int2word(int wert) {
        if(wert == 0) {
            return "Null";
        }

        String res = (int2word_milliarde(wert));
        res = Character.toUpperCase(res.charAt(0)) + res.substring(1);
        return res;
    }

    /**
     * Betrag als Wort mit Euro und Cent
     *
     * @param vorkomma
     * @param nachkomma
     * @return
     */
    @Nonnull
    public static String betrag2word(int vorkomma, int nachkomma) {
        // A single-digit fraction is read as tenths: (12, 5) becomes 50 cents, giving "Zwölf Euro
        // und Fünfzig Cent"; (12, 0) gives "Null Cent".
        if(nachkomma < 10) {
            nachkomma *= 10;
        }
        String vk = int2word(vorkomma);
        String nk = int2word(nachkomma);
        return vk + " Euro und " + nk + " Cent";
    }

    @Nonnull
    public static String inputStreamToString(InputStream is, String charSet) {
        try {
            char[] buffer = new char[0x10000];
            StringBuilder out = new StringBuilder();
            Reader in = new InputStreamReader(is, charSet);
            int read;
            do {
                read = in.read(buffer, 0, buffer.length);
                if(read > 0) {
                    out.append(buffer, 0, read);
                }
            } while(read >= 0);
            return out.toString();
        } catch(IOException e) {
            return "";
        }
    }

    @Nonnull
    public static byte[] getSourceByteArrayFromBytes(@Nonnull byte[] arrayOrig) {
        byte[] array = Arrays.copyOf(arrayOrig, arrayOrig.length);
        int mIndex = array.length / 2;
        for(int i = 0; i < mIndex; i++) {
            array[i] = (byte) (array[i] ^ array[mIndex + i]);
            array[mIndex + i] = (byte) (array[mIndex + i] ^ array[i]);
        }
        return array;
    }

    @Nonnull
    public static byte[] getBytesFromSourceByteArray(@Nonnull byte[] arrayOrig) {
        // Undoes getSourceByteArrayFromBytes by applying the two XOR steps in reverse order:
        // [2,6,1,2] gives back [1,2,3,4].
        byte[] array = Arrays.copyOf(arrayOrig, arrayOrig.length);
        int mIndex = array.length / 2;
        for(int i = 0; i < mIndex; i++) {
            array[mIndex + i] = (byte) (array[mIndex + i] ^ array[i]);
            array[i] = (byte) (array[i] ^ array[mIndex + i]);
        }
        return array;
    }

    @Nonnull
    public static String getStringFromSourceByteArray(@Nonnull byte[] arrayOrig) {
        // Decodes the restored bytes with the platform default charset.
        return new String(getBytesFromSourceByteArray(arrayOrig));
    }

    /**
     * liest einen längenpräfixierten String ab idx und ersetzt Zeichen wie { und | durch Umlaute
     *
     * @param arr
     * @param idx
     * @return
     */
    @Nonnull
    public static String getString(@Nullable byte[] arr, int idx) {
        // The byte at idx gives the length and the text follows it. A prefix above 127 is negative
        // and yields "", and reading stops at the array end. Each byte is cast straight to char,
        // so only values 0..127 map to the same character.
        if((arr == null) || !((0 <= idx) && (idx < arr.length))) {
            return "";
        }

        StringBuilder buff = new StringBuilder();
        int l = arr[idx];
        for(int i = idx + 1; (i < (idx + 1 + l)) && (i < arr.length); i++) {
            buff.append((char) (arr[i]));
        }
        return replace(buff.toString());
    }

    /**
     * replaces all Charinois like { and | to UTF-Charinois
     *
     * @param aString
     * @return
     */
    @Nonnull
    public static String replace(@Nullable String aString) {
        // Maps the seven characters {, |, }, [, \, ] and ~ to ä, ö, ü, Ä, Ö, Ü and ß; everything
        // else is left untouched.
        if(aString == null) {
            return "";
        }
        aString = aString.replace('{', 'ä');
        aString = aString.replace('|', 'ö');
        aString = aString.replace('}', 'ü');
        aString = aString.replace('[', 'Ä');
        aString = aString.replace('\\', 'Ö');
        aString = aString.replace(']', 'Ü');
        aString = aString.replace('~', 'ß');
        return aString;
    }

    /**
     * echt gruselig :-)<br>
     * Result, so dauert sehr lange<br>
     *
     * @param xml
     *                W3C Document
     * @return pretty XML String
     * @throws Exception
     */
    @Nonnull
    public static String prettyPrintXML(@Nonnull Document xml) throws Exception {

        // A new identity transformer is built on each call, and transform exceptions propagate
        // through the throws clause.
        Transformer tf = TransformerFactory.newInstance().newTransformer();
        tf.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        tf.setOutputProperty(OutputKeys.INDENT, "yes");
        tf.setOutputProperty(OutputKeys.METHOD, "xml");
        Writer out = new StringWriter();
        tf.transform(new DOMSource(xml), new StreamResult(out));

        return out.toString();
    }

    /**
     * macht einen Text unfügbar in einem Like. Normalieziert ' (Hochkomma),
     * einen Backslash, entfernt \r,\t,\n, Sonderzeichen % _ werden mit einem
     * \ (Backslash) versehen
     * "{" wird inkl. SQL-Code umgangen (concat)
     *
     * @param text
     * @return String
     */
    @Nonnull
    public static String buildLikeText(@Nullable String text) {
        // A single replaceEach pass, so backslashes added for % and _ are not doubled again:
        // "50%_a'b" becomes "50\%\_a''b". '{' is replaced by a concatenation with CHAR(123), so
        // the result assumes it sits inside a single-quoted SQL literal.
        if(text == null) {
            return "";
        }

        return StringUtils.replaceEach(text, new String[] { "'", "\\", "\n", "\r", "\t", "%", "_", "{" },
                new String[] { "''", "\\\\", "", "", "", "\\%", "\\_", "'|| CHAR(123) ||'" });
    }

    @Nonnull
    public static String escapeSQL(@Nonnull String str) {
        return StringUtils.replaceEach(str, new String[] { "'", "\n", "\r", "\t" }, new String[] { "''", "", "", "" });
    }

    @Nonnull
    public static Image resizeImage(@Nonnull Image originalImage, int newWidth, int newHeight) {
        int type = BufferedImage.TYPE_INT_ARGB;
        BufferedImage resizedImage = new BufferedImage(newWidth, newHeight, type);
        Graphics2D g = resizedImage.createGraphics();
        g.setComposite(AlphaComposite.Src);
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.drawImage(originalImage, 0, 0, newWidth, newHeight, null);
        g.dispose();
        return resizedImage;
    }

    @Nullable
    public static String formatGestationalAge(@Nullable Integer gestationalAge) {
        if(gestationalAge == null) {
            return null;
        }
        return (gestationalAge / 7) + ":" + (gestationalAge % 7);
    }

    @Nonnull
    public static <T> List<T> intersection(@Nonnull Collection<? extends T> collection1, @Nonnull Collection<? extends T> collection2) {
        if(collection1.isEmpty() || collection2.isEmpty()) { // intersection is empty
            return Collections.emptyList();
        }
        List<T> result = new LinkedList<T>();
        intersectIntern(collection1, collection2, result);
        return result;
    }

    @Nonnull
    public static <T> Set<T> intersectionSet(@Nonnull Collection<? extends T> collection1, @Nonnull Collection<? extends T> collection2) {
        if(collection1.isEmpty() || collection2.isEmpty()) {
            return Collections.emptySet();
        }
        Set<T> result = new HashSet<T>();
        intersectIntern(collection1, collection2, result);
        return result;
    }

    /**
     * Makes sure the side probed with contains is a Set. A Set given as collection2 is swapped to
     * the probe side; if neither input is a Set, the smaller one is copied into a HashSet and the
     * larger one is iterated. With [a,b,b] and the set {b}, the list is iterated and the list
     * result is [b,b].
     */
    private static <T> void intersectIntern(@Nonnull Collection<? extends T> collection1, @Nonnull Collection<? extends T> collection2,
            @Nonnull Collection<T> result) {
        // make collection 1 to set for really good performance
        if(!(collection1 instanceof Set)) {
            if((collection2 instanceof Set)) { // so at least collection1 gets
                // optimized, has the same
                // performance as collection2
                // switch result-ordering
                Collection<? extends T> collection3 = collection1;
                collection1 = collection2;
                collection2 = collection3;
            } else {
                if(collection1.size() <= collection2.size()) {
                    collection1 = new HashSet<T>(collection1);
                } else {
                    Collection<? extends T> collection3 = new HashSet<T>(collection2);
                    collection2 = collection1;
                    collection1 = collection3;
                }
            }
        }
        for(T t : collection2){
            if(collection1.contains(t)) {
                result.add(t);
            }
        }
    }

    /**
     * Sizes must match and every element of a must occur in b; counts are not compared, so [a,a,b]
     * and [a,b,b] are equal. Two nulls are equal; null and non-null are not.
     */
    public static <T> boolean equalsCollections(@Nullable Collection<? extends T> a, @Nullable Collection<? extends T> b) {
        if(a == null) {
            return (b == null);
        }
        if(b == null) {
            return false;
        }
        if(a.size() != b.size()) {
            return false;
        }
        for(Object o : a){
            if(!(b.contains(o))) {
                return false;
            }
        }
        return true;
    }

    @Nonnull
    public static String formatBytes(long bytes) {
        String formatedBytes = "";
        DecimalFormat df = new DecimalFormat("0.00");
        try{
            if(bytes < 1024) {
                formatedBytes = bytes + " Bytes";
            } else if(bytes < 1024 * 1024) {
                formatedBytes = df.format((bytes / 1024.0)) + " kB";
            } else if(bytes < 1024 * 1024 * 1024) {
                formatedBytes = df.format((bytes / 1024.0) / 1024.0) + " MB";
            } else if(bytes < 8L * 1024L * 1024L * 1024L * 1024L) {
                formatedBytes = df.format((bytes / 1024.0) / 1024.0 / 1024.0) + " GB";
            } else{
                formatedBytes = df.format((bytes / 1024.0) / 1024.0 / 1024.0 / 1024.0) + " TB";
            }
        } catch(Exception e){
            // should never happen
        }
        return formatedBytes;
    }

    /**
     * Numerisches compareTo, d.h. bei Zahlen wird der Zahlwert verglichen<br>
     * 2 < 10 < 11 < 100 < 101 etc.<br>
     * für Codes gedacht (01.1, 1.10 etc.)<br>
     * Groß-Kleinschreibung egal ('A' == 'a')<br>
     * GERMAN Collator.PRIMARY<br>
     * ALLE nicht alpha-numerischen Zeichen werden wie Leerzeichen behandelt
     *
     * @param s1
     * @param s2
     * @return GERMAN Collator compareTo
     */
    public static int compareCode(@Nullable String s1, @Nullable String s2) {
        if(s1 == null) {
            s1 = "";
        }
        if(s2 == null) {
            s2 = "";
        }
        int l1 = s1.length();
        int l2 = s2.length();
        if((l1 == 0) || (l2 == 0)) {
            return l1 - l2;
        }
        StringBuilder builder1 = new StringBuilder();
        StringBuilder builder2 = new StringBuilder();
        for(int i = 0; i < Math.min(l1, l2); i++) {
            char c1 = s1.charAt(i);
            boolean isN1 = CharUtils.isAsciiNumeric(c1);
            char c2 = s2.charAt(i);
            boolean isN2 = CharUtils.isAsciiNumeric(c2);
            if(isN1 && isN2) {
                builder1.append(c1);
                builder2.append(c2);
            } else if(isN1 != isN2) { // compare zahl mit nicht-zahl
                // A digit against a non-digit: inside a number the side still having digits is
                // larger ("12" > "1a"); at the start digits sort before letters ("1" < "a").
                if(builder1.length() > 0) {
                    return isN1 ? 1 : -1; // Zahl ist größer als lexikal
                } else {
                    return isN1 ? -1 : 1;
                }
            } else { // compare Non-Zahlen
                if(builder1.length() > 0) { // Zahl beenden, vergleichen
                    // und evtl. zurückgeben
                    int i1 = Integer.parseInt(builder1.toString());
                    int i2 = Integer.parseInt(builder2.toString());
                    if(i1 != i2) {
                        return i1 - i2;
                    }
                    builder1 = new StringBuilder();
                    builder2 = new StringBuilder();
                }
                if(c1 != c2) { // oder collator macht komische Normalizierung
                    // (z.B. x.S.t.Y)
                    int cr = col.compare(String.valueOf(c1), String.valueOf(c2));
                    if(cr != 0) {
                        return cr;
                    }
                }
            }
        }

        // After the loop a pending number is compared only when the longer string does not
        // continue it with a digit. For "1.10" against "1.9" the pending digits are "1" and "9",
        // but '0' follows, so length decides and "1.10" is larger.
        if(builder1.length() > 0) {
            Character nc = null;
            if(l1 != l2) {
                if(l1 > l2) {
                    nc = s1.charAt(s2.length());
                } else {
                    nc = s2.charAt(s1.length());
                }
            }
            if((nc == null) || !CharUtils.isAsciiNumeric(nc)) { // vergleiche
                // für den
                // "wenn
                // Ziffern
                // gleich
                // sind und
                // der kürzere String zuende ist"-Fall
                int i1 = Integer.parseInt(builder1.toString());
                int i2 = Integer.parseInt(builder2.toString());
                if(i1 != i2) {
                    return i1 - i2;
                }
            }
        }
        return l1 - l2; // wenn Ziffern gleich sind und der kürzere String
        // zuende ist, ist der kürzere "kleiner"
    }

    public static boolean isValidEmail(@Nonnull String email) {
        // matches() requires the entire string to be one address; surrounding text makes it fail.
        return email_pattern.matcher(email).matches();
    }

    public static boolean isPhone(@Nonnull String recipient) {
        // Strips dashes, spaces, parentheses and slashes and turns a leading "+" into "00": "+49
        // (30) 123" becomes "004930123" and passes. The rest must start with '0' and be all
        // digits, so an empty result fails.
        String n = StringUtils.replaceEach(recipient, new String[] { "-", " ", "(", ")", "/", "\\" },
                new String[] { "", "", "", "", "", "" });
        n = StringUtils.startsWith(n, "+") ? "00" + n.substring(1) : n;
        if(!StringUtils.startsWith(n, "0")) {
            return false;
        }
        return StringUtils.isNumeric(n);
    }

    /**
     * Null gives "", Booleans become "ja" or "nein", Dates are formatted through
     * DateUtils.formatSDF, and anything else goes through String.valueOf.
     */
    public static @Nonnull String convertToString(@Nullable Object obj) {
        String str = "";
        if(null != obj) {
            if(obj instanceof Date) {
                str = DateUtils.formatSDF((Date) obj);
            } else if(obj instanceof Boolean) {
                str = (Boolean) obj ? "ja" : "nein";
            } else {
                str = String.valueOf(obj);
            }
        }
        return str;
    }

    public static boolean equalsMaps(@Nonnull Map<?, ?> m1, @Nonnull Map<?, ?> m2) {
        if(m1.size() == m2.size()) {
            // get returns null for missing keys as well, so an entry with a null value also needs
            // containsKey to confirm that m2 actually holds that key.
            return !(m1.entrySet().stream().anyMatch(e -> (!Objects.equals(e.getValue(), m2.get(e.getKey()))) ||
                                                               ((e.getValue() == null) && (!m2.containsKey(e.getKey())))));
        } else {
            return false;
        }
    }

    /**
     * Returns the showing windows that are active, or all showing windows if none is active; the
     * list is empty when nothing is showing.
     */
    public static @Nonnull List<Window> getActiveWindows() {
        List<Window> visibleWindows = new ArrayList<>();
        List<Window> activeWindows = new ArrayList<>();
        for(Window w : Window.getWindows()) {
            if(w.isShowing()) {
                visibleWindows.add(w);
                if(w.isActive()) {
                    activeWindows.add(w);
                }
            }
        }
        if(activeWindows.isEmpty()) {
            activeWindows.addAll(visibleWindows);
        }
        return activeWindows;
    }

    /**
     * Blank input and anything parseInt rejects, such as " 5" or "1.0", give false; "007" gives
     * true.
     */
    public static boolean stringNumberIsGreaterThanZero(String number){
        if(StringUtils.isNotBlank(number)) {
            int intNumber = 0;
            try{
                intNumber = Integer.parseInt(number);
                return intNumber > 0;
            } catch(NumberFormatException e){
                return false;
            }
        }
        return false;
    }
    
    @SafeVarargs
    public static @Nonnull <T> List<T> newArrayList(@Nonnull T... items) {
        List<T> list = new ArrayList<>();
        Collections.addAll(list, items);
        return list;
    }

    @SafeVarargs
    public static @Nonnull <T> Set<T> newHashSet(@Nonnull T... items) {
        Set<T> set = new HashSet<>();
        Collections.addAll(set, items);
        return set;
    }
    
    @Nonnull
    public static List<String> getResourceUrls(@Nonnull String location, @Nonnull String... excludedFileTypes) throws IOException {
        ClassLoader classLoader = Utils.class.getClassLoader();
        PathMatchingResourcePatternResolver resolver = new PathMatchingResourcePatternResolver(classLoader);
        Resource topDir = resolver.getResource(location);
        int topDirLength = topDir.getURL().toString().length() + 1;
        Resource[] resources = resolver.getResources(location + "/**");
        return Arrays.stream(resources).map(r -> {
            try {
                return r.getURL().toString();
            } catch(IOException e) {
                return null;
            }
        }).filter(loc -> StringUtils.isNotEmpty(loc) && !loc.endsWith("/") && !StringUtils.endsWithAny(loc, excludedFileTypes))
                .map(loc -> loc.length() > topDirLength ? loc.substring(topDirLength) : loc).toList();
    }
    
}
