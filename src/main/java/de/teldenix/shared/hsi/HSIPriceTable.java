/*
 * Maps six-character IDs to a net and a gross price, held in two Integer tables that the static
 * initializer fills once when the class loads. Each getter passes the test ID through
 * Utils.leftStr with length 6, matching the six-character keys, and looks the result up in its own
 * table; a key that is not listed gives null.
 */
package de.teldenix.shared.hsi;

import de.teldenix.ushared.Utils;

import java.util.Hashtable;

public class HSIPriceTable {

    /**
     * Each key put here is also put into priceBrutto with its own value, so both getters know
     * exactly the same IDs.
     */
    private static Hashtable<String, Integer> priceNetto   = new Hashtable<String, Integer>();
    private static Hashtable<String, Integer> priceBrutto  = new Hashtable<String, Integer>();

    static {
        // @formatter:off
        priceNetto.put("839417", 630);
        priceBrutto.put("839417", 750);

        priceNetto.put("839459", 510);
        priceBrutto.put("839459", 607);

        priceNetto.put("258375", 1010);
        priceBrutto.put("258375", 1202);

        priceNetto.put("257837", 450);
        priceBrutto.put("257837", 536);

        priceNetto.put("257784", 550);
        priceBrutto.put("257784", 655);

        // Listed with zero in both tables, so a lookup for this key returns 0 rather than null.
        priceNetto.put("648183", 0);
        priceBrutto.put("648183", 0);

        priceNetto.put("839465", 550);
        priceBrutto.put("839465", 655);

        priceNetto.put("978966", 550);
        priceBrutto.put("978966", 655);

        priceNetto.put("257390", 550);
        priceBrutto.put("257390", 655);

        priceNetto.put("932282", 550);
        priceBrutto.put("932282", 655);

        priceNetto.put("978922", 769);
        priceBrutto.put("978922", 915);

        priceNetto.put("815914", 550);
        priceBrutto.put("815914", 655);

        priceNetto.put("839364", 550);
        priceBrutto.put("839364", 655);

        priceNetto.put("815799", 550);
        priceBrutto.put("815799", 655);

        priceNetto.put("979022", 769);
        priceBrutto.put("979022", 915);

        priceNetto.put("814838", 769);
        priceBrutto.put("814838", 915);

        priceNetto.put("978990", 550);
        priceBrutto.put("978990", 655);

        priceNetto.put("839501", 550);
        priceBrutto.put("839501", 655);

        priceNetto.put("257752", 490);
        priceBrutto.put("257752", 583);

        priceNetto.put("769636", 730);
        priceBrutto.put("769636", 869);

        priceNetto.put("839437", 490);
        priceBrutto.put("839437", 583);
        // @formatter:on
    }

    public static Integer getPriceNetto(String testID) {
        return priceNetto.get(Utils.leftStr(testID, 6));
    }

    public static Integer getPriceBrutto(String testID) {
        return priceBrutto.get(Utils.leftStr(testID, 6));
    }
}
