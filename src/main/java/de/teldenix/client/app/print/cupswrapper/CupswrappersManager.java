/*
 * Loads printer descriptions once from the JSON resource cupswrappers.properties beside this class
 * and indexes them by manufacturer plus printer name. Both public lookups trigger the load when
 * the map is still null and then read only the static map.
 */
package de.teldenix.client.app.print.cupswrapper;

import de.teldenix.shared.utils.JSonUtils;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.io.IOUtils;

/**
 * Verwaltung der Cupswrapper beim Client
 *
 */
public class CupswrappersManager {

    private static Cupswrappers cupswrappers;

    private static Map<String, Cupswrapper> cupswrappersMap;

    /**
     * Each printer name of each description becomes a key "manufacturer name", e.g. manufacturer A
     * with printer B gives "A B"; a repeated key keeps the description loaded last, and an
     * IOException leaves the map empty.
     */
    private static synchronized void initCupswrappers() {
        if (cupswrappers == null) {
            cupswrappersMap = new HashMap<>();
            try {
                String wrappers = IOUtils.toString(CupswrappersManager.class
                        .getResourceAsStream("cupswrappers.properties"), StandardCharsets.UTF_8);
                cupswrappers = JSonUtils.restoreObjectFromUFT8JSONString(wrappers, Cupswrappers.class);
                if (cupswrappers != null) {
                    for (Cupswrapper cw : cupswrappers.getCupswrappers()) {
                        for (String printerName : cw.printerNames()) {
                            cupswrappersMap.put(cw.manufacturer() + " " + printerName, cw);
                        }
                    }
                }
            } catch (IOException e) {
            }
        }
    }

    public static Cupswrapper getCupswrapper(String printerName) {
        if (cupswrappersMap == null) {
            initCupswrappers();
        }
        return cupswrappersMap.get(printerName);
    }

    /**
     * Returns a new list of all keys in natural String order, so callers may change it without
     * touching the map.
     */
    public static List<String> getPrinterNamesSorted() {
        if (cupswrappersMap == null) {
            initCupswrappers();
        }
        List<String> names = new LinkedList<>(cupswrappersMap.keySet());
        Collections.sort(names);
        return names;
    }
}
