/*
 * Gives the profile version strings for prescriptions, FOR and charge items; implementors may
 * return null only for the gematik one.
 */
package de.teldenix.shared.ti.interfaces;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface IKbvProfileVersion {
    /**
     * for Rezept
     */
    @Nonnull
    String getKbvProfileVersionNumber();

    /**
     * for FOR
     */
    @Nonnull
    String getKbvFORProfileVersionNumber();

    /**
     * for ChargeItem
     */
    @Nullable
    String getGematikProfileVersionNumber();

}
