/*
 * Lists the known profile versions with their validity windows and picks the one in force for a
 * date. A version set in the shared client settings takes precedence over the date-based choice.
 */
package de.teldenix.shared.ti.eau;

import de.teldenix.shared.settings.SharedInternalClientSettingsHolder;
import de.teldenix.shared.ti.interfaces.IKbvProfileVersion;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Optional;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public enum EauVersion implements IKbvProfileVersion {
	V20220101("2022.01.01", "1.0.2", "1.0.3", LocalDate.of(2022, 1, 1), LocalDate.of(2023, 12, 31), true),
	V20230701("2023.07.01", "1.1.0", "1.1.0", LocalDate.of(2024, 1, 1), null, true);

	@Nonnull
	private final String displayValue;
	@Nonnull
	private final String kbvProfileVersionNumber;
	@Nonnull
	private final String kbvFORProfileVersionNumber;
	@Nonnull
	private final LocalDate validFrom;
	/**
	 * A null end date means the version stays valid with no end.
	 */
	@Nullable
	private final LocalDate validTo;
	private final boolean supported;

	private EauVersion(@Nonnull final String displayValue, @Nonnull final String kbvProfileVersionNumber,
			@Nonnull final String kbvFORProfileVersionNumber,
			@Nonnull final LocalDate validFrom, @Nullable final LocalDate validTo, boolean supported) {
		this.displayValue = displayValue;
		this.kbvProfileVersionNumber = kbvProfileVersionNumber;
		this.kbvFORProfileVersionNumber = kbvFORProfileVersionNumber;
		this.validFrom = validFrom;
		this.validTo = validTo;
		this.supported = supported;
	}

	@Override
	public String toString() {
		return this.displayValue;
	}

	@Override
	@Nonnull
	public String getKbvProfileVersionNumber() {
		return kbvProfileVersionNumber;
	}

	@Nonnull
	public String getKbvProfileVersionNumberWithoutDots() {
		// Strips every dot from the version number, escaping it because replaceAll takes a regex.
		// For example, "1.1.0" becomes "110" and "1.0.2" becomes "102".
		return kbvProfileVersionNumber.replaceAll("\\.", "");
	}

	@Override
	@Nonnull
	public String getKbvFORProfileVersionNumber() {
		return kbvFORProfileVersionNumber;
	}

	@Nullable
	@Override
	public String getGematikProfileVersionNumber() {
		// Always null, since no version of this kind carries such a number.
		return null;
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
	public static EauVersion getCurrentVersion() {
		// orElse evaluates its argument eagerly, so the date-based lookup runs even when a version
		// is configured, and its result is then discarded.
		return Optional
				.ofNullable(SharedInternalClientSettingsHolder.getInstance().getEAUVersion())
				.orElse(getCurrentVersion(LocalDate.now()));
	}

	@Nonnull
	static EauVersion getCurrentVersion(@Nonnull final LocalDate now) {
		// Keeps supported versions whose window includes the date at both ends. Shifting the
		// bounds by one day turns the strict isAfter/isBefore checks into inclusive ones, so a
		// date equal to validFrom or validTo still matches. The first match in declaration order
		// wins.
		return Arrays.stream(EauVersion.values())
				.filter(eauVersion -> eauVersion.supported)
				.filter(eauVersion -> now.isAfter(eauVersion.validFrom.minusDays(1)))
				.filter(eauVersion -> eauVersion.validTo == null
						|| now.isBefore(eauVersion.validTo.plusDays(1)))
				.findFirst()
				.orElseGet(() -> {
					// Vor dem ersten Gültigkeitsbeginn die älteste, sonst die neueste Version
					if (V20220101.getValidFrom().isAfter(now)) {
						return V20220101;
					}
					// Takes the last constant in declaration order, currently V20230701.
					return EauVersion.values()[EauVersion.values().length - 1];
				});
	}
}
