/*
 * Holds the KIM help page address as a shared constant.
 */
package de.teldenix.shared.ti.kim;

public class KIMConstants {
    public static final String KIM_FAQ_WEBSITE = "https://www.praxissoftware.example/service/anleitung-kim/";
}
