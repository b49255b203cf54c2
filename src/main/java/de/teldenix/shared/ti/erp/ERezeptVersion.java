/*
 * Lists the e-prescription profile versions, each with its KBV, KBV FOR and gematik profile
 * version strings, a validity window and a supported flag. getCurrentVersion takes a version
 * stored in the shared client settings if one is set. Otherwise it picks by date, and ordering
 * checks use declaration order.
 */
package de.teldenix.shared.ti.erp;

import de.teldenix.shared.settings.SharedInternalClientSettingsHolder;
import de.teldenix.shared.ti.interfaces.IKbvProfileVersion;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Optional;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public enum ERezeptVersion implements IKbvProfileVersion {

    //
    // the ordinal over all versions must be ascending (validFrom ascending),
    // greaterThan and greaterOrEqualsThan compare by ordinal
    //
    V20210701("2021.07.01", "1.0.1", "1.0.3", "1.0.3-1", LocalDate.of(2021, 7, 1), LocalDate.of(2021, 12, 31), true),

    V20220101("2022.01.01", "1.0.2", "1.0.3", "1.1.0", LocalDate.of(2022, 1, 1), LocalDate.of(2023, 6, 30), true),

    /**
     * validTo is null here, so this window has no end and matches every date from validFrom on.
     */
    V20230701("2023.07.01", "1.1.0", "1.1.0", "1.2", LocalDate.of(2023, 7, 1), null, true),

    ;

    @Nonnull
    private final String displayValue;
    @Nonnull
    private final String kbvProfileVersionNumber;
    @Nonnull
    private final String kbvFORProfileVersionNumber;
    @Nonnull
    private final String gematikProfileVersionNumber;
    @Nonnull
    private final LocalDate validFrom;
    @Nullable
    private final LocalDate validTo;

    /**
     * Constants with this flag false are never chosen by the date lookup, but they can still come
     * from the settings.
     */
    private final boolean supported;

    ERezeptVersion(@Nonnull String displayValue, @Nonnull String kbvProfileVersionNumber, @Nonnull String kbvFORProfileVersionNumber, @Nonnull String gematikProfileVersionNumber, @Nonnull LocalDate validFrom, @Nullable LocalDate validTo, boolean supported) {
        this.displayValue = displayValue;
        this.kbvProfileVersionNumber = kbvProfileVersionNumber;
        this.kbvFORProfileVersionNumber = kbvFORProfileVersionNumber;
        this.gematikProfileVersionNumber = gematikProfileVersionNumber;
        this.validFrom = validFrom;
        this.validTo = validTo;
        this.supported = supported;
    }

    @Override
    public String toString() {
        return displayValue;
    }

    @Override
    @Nonnull
    public String getKbvProfileVersionNumber() {
        return kbvProfileVersionNumber;
    }

    @Override
    @Nonnull
    public String getKbvFORProfileVersionNumber() {
        return kbvFORProfileVersionNumber;
    }

    @Override
    @Nonnull
    public String getGematikProfileVersionNumber() {
        return gematikProfileVersionNumber;
    }

    @Nonnull
    public LocalDate getValidFrom() {
        return validFrom;
    }

    @Nullable
    public LocalDate getValidTo() {
        return validTo;
    }

    public boolean isSupported() {
        return supported;
    }

    @Nonnull
    public static ERezeptVersion getCurrentVersion() {
        // A version from the settings wins. orElse evaluates its argument first, so the date
        // lookup also runs when the settings supply a value.
        return Optional.ofNullable(SharedInternalClientSettingsHolder.getInstance().getERezeptVersion())
                       .orElse(getCurrentVersion(LocalDate.now()));
    }

    @Nonnull
    static ERezeptVersion getCurrentVersion(LocalDate now) {
        // Both ends of the window are inclusive: isAfter(validFrom - 1 day) means on or after
        // validFrom, and isBefore(validTo + 1 day) means on or before validTo. For example,
        // 2023-06-30 gives V20220101 and 2023-07-01 gives V20230701. The first match in
        // declaration order wins. A date before every window falls back to the last constant.
        return Arrays.stream(ERezeptVersion.values())
                     .filter(eRezeptVersion -> eRezeptVersion.supported)
                     .filter(eRezeptVersion -> now.isAfter(eRezeptVersion.validFrom.minusDays(1L)) && (eRezeptVersion.validTo == null || now.isBefore(eRezeptVersion.validTo.plusDays(1L))))
                     .findFirst()
                     .orElse(ERezeptVersion.values()[ERezeptVersion.values().length - 1]);
    }

    /**
     * Compares declaration order, not validFrom, so a reordered enum changes the result.
     */
    public boolean greaterThan(@Nonnull ERezeptVersion other) {
        return this.ordinal() > other.ordinal();
    }

    public boolean greaterOrEqualsThan(@Nonnull ERezeptVersion other) {
        return this.ordinal() >= other.ordinal();
    }

}
