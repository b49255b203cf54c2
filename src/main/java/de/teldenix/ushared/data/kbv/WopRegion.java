/*
 * Enumerates regional codes with a display label, and resolves a code string back to its constant
 * through a lookup map built once when the enum is initialized.
 */
package de.teldenix.ushared.data.kbv;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.apache.commons.lang3.StringUtils;

public enum WopRegion {
    NICHT_GESETZT("00 - nicht gesetzt", "00"),
    SCHLESWIG_HOLSTEIN("01 - Schleswig Holstein", "01"),
    HAMBURG("02 - Hamburg", "02"),
    BREMEN("03 - Bremen", "03"),
    NIEDERSACHSEN("17 - Niedersachsen", "17"),
    WESTFALEN_LIPPE("20 - Westfalen-Lippe", "20"),
    NORDRHEIN("38 - Nordrhein", "38"),
    HESSEN("46 - Hessen", "46"),
    KOBLENZ("47 - Koblenz", "47"),
    RHEINHESSEN("48 - Rheinhessen", "48"),
    PFALZ("49 - Pfalz", "49"),
    TRIER("50 - Trier", "50"),
    RHEINLAND_PFALZ("51 - Rheinland-Pfalz", "51"),
    BADEN_WUERTTEMBERG("52 - Baden-Württemberg", "52"),
    NORDBADEN("55 - Nordbaden", "55"),
    SUEDBADEN("60 - Südbaden", "60"),
    NORDWUERTTEMBERG("61 - Nordwürttemberg", "61"),
    SUEDWUERTTEMBERG("62 - Südwürttemberg", "62"),
    BAYERN("71 - Bayern", "71"),
    BERLIN("72 - Berlin", "72"),
    SAARLAND("73 - Saarland", "73"),
    MECKLENBURG_VORPOMMERN("78 - Mecklenburg-Vorpommern", "78"),
    BRANDENBURG("83 - Brandenburg", "83"),
    SACHSEN_ANHALT("88 - Sachsen-Anhalt", "88"),
    THUERINGEN("93 - Thüringen", "93"),
    SACHSEN("98 - Sachsen", "98");

    @Nonnull
    private String name;

    @Nonnull
    private String code;

    @Nonnull
    private final static Map<String, WopRegion> codeToEnum = new HashMap<>();

    private WopRegion(@Nonnull String name, @Nonnull String code) {
        this.name = name;
        this.code = code;
    }

    static {
        // The constants exist before this block runs, so values() already holds all of them; every
        // code is distinct, so no map entry overwrites another.
        for (WopRegion region : WopRegion.values()) {
            codeToEnum.put(region.getCode(), region);
        }
    }

    @Nullable
    public static WopRegion getForCode(@Nullable String code) {
        // Null, empty or whitespace-only input yields null rather than NICHT_GESETZT.
        if (StringUtils.isBlank(code)) {
            return null;
        }
        // A one-character code gets a leading zero, so "1" finds "01" and SCHLESWIG_HOLSTEIN;
        // longer codes are looked up unchanged.
        WopRegion region = codeToEnum.get(code.length() < 2 ? "0" + code : code);
        // Any nonblank code without a match, such as "99" or "1 ", maps to NICHT_GESETZT.
        if (region == null) {
            return (WopRegion.NICHT_GESETZT);
        }
        return region;
    }

    @Nonnull
    public String getCode() {
        return this.code;
    }

    @Override
    @Nonnull
    public String toString() {
        // Returns the label, which starts with the code, for example "72 - Berlin".
        return this.name;
    }
}
