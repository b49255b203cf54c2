/*
 * Enumerates the currencies the application offers, each with a name, a symbol, a display label
 * and a number format built once from a pattern when the enum is initialized.
 */
package de.teldenix.ushared.i18n;

import java.text.DecimalFormat;

import javax.annotation.Nonnull;

public enum SupportedCurrencies {
    EUR("Euro", "€", "Euro   (€)","#,##0.00 €"),
    DOLLAR("Dollar", "$", "Dollar   ($)","#,##0.00 $"),
    /**
     * Single quotes in a DecimalFormat pattern mark literal text, so the CHF pattern ends with a
     * literal dot rather than a decimal separator.
     */
    CHF("Schweizer Franken","CHF","Schweizer Franken  (CHF)","#,##0.00 CHF'.'");

    @Nonnull private final String currency;
    @Nonnull private final String symbol;
    @Nonnull private final String text;
    @Nonnull private final DecimalFormat format;

    SupportedCurrencies(@Nonnull String currency,
            @Nonnull String symbol,
            @Nonnull String text,
            @Nonnull String format) {
        this.currency = currency;
        this.symbol = symbol;
        this.text = text;
        // The grouping and decimal separators come from the default locale in effect when the enum
        // is first loaded.
        this.format = new DecimalFormat(format);
    }

    @Nonnull
    public String getCurrency() {
        return currency;
    }

    @Nonnull
    public String getSymbol() {
        return symbol;
    }

    @Nonnull
    public String getText() {
        return text;
    }
    
    @Nonnull
    public DecimalFormat getFormat() {
		// Every caller shares this one instance, so a change to it affects all later formatting
		// for this currency.
		return format;
	}
}
