package de.teldenix.ushared.i18n;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.annotation.Nonnull;

/**
 * Texts of the shared GUI for the default locale; a missing key is given back as it is.
 */
public class UII18NBundle {

    private static final String BUNDLE_NAME = "de.teldenix.ushared.i18n.UII18N";

    private static final UII18NBundle INSTANCE = new UII18NBundle();

    private UII18NBundle() {
    }

    @Nonnull
    public static UII18NBundle getInstance() {
        return INSTANCE;
    }

    @Nonnull
    public String getStringWithSetLocale(@Nonnull String key) {
        try {
            // The bundle is looked up on each call with the current default locale, so a locale
            // change takes effect at once; ResourceBundle caches the loaded bundle.
            return ResourceBundle.getBundle(BUNDLE_NAME, Locale.getDefault()).getString(key);
        } catch (MissingResourceException e) {
            // A missing key comes back as the key text, and so does a missing bundle, since it
            // throws the same exception.
            return key;
        }
    }
}
