/*
 * Computes the start and end of a maternity protection period from the expected delivery date. The
 * start is 42 days before that date. The end is 8 weeks after it, or 12 weeks if the birth is
 * premature or multiple or the handicapped count is positive. A null expected date gives null for
 * both.
 */
package de.teldenix.shared.utils;

import de.teldenix.ushared.DateUtils;

import java.util.Date;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class MaternityUtils {
	@Nullable
    public static Date calculateMaternityProtectionBegin(@Nullable Date expectedDelivery) {
        Date maternityProtectionBegin;
	      if (expectedDelivery != null) {
	          maternityProtectionBegin = DateUtils.addDays(expectedDelivery, -42);
	      } else {
	          maternityProtectionBegin = null;
	      }
		return maternityProtectionBegin;
    }

	@Nullable
    public static Date calculateMaternityProtectionStop(@Nullable Date realEndDate, @Nullable Date expectedDelivery,
            @Nullable Boolean prematureBirth, @Nullable Boolean multiplePregnancy, @Nullable Integer handicapped) {
        Date maternityProtectionStop;
        // Uses the same start date as calculateMaternityProtectionBegin. For example, expected 1
        // June and real 1 April: 1 April is before 20 April, so the end is 1 April + 56 + 42 days
        // = 8 July. A real date on or after the start is ignored, and the end is counted from the
        // expected date.
        if (expectedDelivery != null && realEndDate != null && realEndDate.before(DateUtils.addDays(expectedDelivery, -42))) {
            // birth before the protection period began: extend the leave end (counted from the real birth date)
            // by a further 42 days
            maternityProtectionStop = DateUtils.addDays(
                    MaternityUtils.calculateMaternityLeaveEnd(realEndDate, prematureBirth, multiplePregnancy,
                            handicapped),
                    42);
        } else if (expectedDelivery != null) {
            maternityProtectionStop = MaternityUtils.calculateMaternityLeaveEnd(expectedDelivery, prematureBirth,
                    multiplePregnancy, handicapped);
        } else {
            maternityProtectionStop = null;
        }
		return maternityProtectionStop;
    }

	@Nonnull
    private static Date calculateMaternityLeaveEnd(@Nonnull Date date, @Nullable Boolean prematureBirth,
            @Nullable Boolean multiplePregnancy, @Nullable Integer handicapped) {
        Date maternityProtectionStop;
        // For premature birth, multiple pregnancy and disabled child
        if (Boolean.TRUE.equals(prematureBirth) || (multiplePregnancy != null && multiplePregnancy)
                || (handicapped != null && handicapped > 0)) {
            // 12 Weeks
            maternityProtectionStop = DateUtils.addDays(date, (12 * 7));
        } else {
            // 8 Weeks
            maternityProtectionStop = DateUtils.addDays(date, (8 * 7));
        }
		return maternityProtectionStop;
    }
}
