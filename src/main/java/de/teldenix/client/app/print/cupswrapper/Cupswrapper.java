/*
 * Describes the option names and values a printer family uses for page sizes and paper sources,
 * and turns paper-source keywords into German labels for the user.
 */
package de.teldenix.client.app.print.cupswrapper;

/**
 * Beschreibt PapierMagazine/Fach des Druckers
 *
 */
public record Cupswrapper(String manufacturer, String[] printerNames, String pageSizeParameterName, String pageSizeA6, String pageSizeA5, String pageSizeA4,
                          String paperSourceParameterName, String[] paperSourceItems) {

    public static String getTrayName4User(String tray) {
        return switch (tray.toUpperCase()) {
            case "AUTO", "AUTOSELECT" -> "Automatisch";
            case "TRAY1" -> "Fach 1";
            case "TRAY2" -> "Fach 2";
            case "TRAY3" -> "Fach 3";
            case "MANUAL" -> "Manuell";
            case "MPTRAY" -> "MF-Zuführung";
            default -> tray;
        };
    }

    /**
     * Looks up the keyword at that index in paperSourceItems and translates it, e.g. "tray2" gives
     * "Fach 2"; an index past the end gives an empty string, and the index must not be negative.
     */
    public String getTrayName4User(int printerTray) {
        if (printerTray < paperSourceItems.length) {
            return getTrayName4User(paperSourceItems[printerTray]);
        }
        return "";
    }
}
