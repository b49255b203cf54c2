/*
 * Checks EauVersion.getCurrentVersion for a given date, together with two profile number
 * accessors. The assertions put the switch from V20220101 to V20230701 between 2023-12-31 and
 * 2024-01-01. A date before 2022 still gets V20220101.
 */
package de.teldenix.shared.ti.eau;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.time.LocalDate;

import org.junit.jupiter.api.Test;

class RulesEauVersionTest {

    @Test
    void versionByDate() {
        assertEquals(EauVersion.V20220101, EauVersion.getCurrentVersion(LocalDate.of(2021, 12, 31)));
        assertEquals(EauVersion.V20220101, EauVersion.getCurrentVersion(LocalDate.of(2022, 1, 1)));
        assertEquals(EauVersion.V20220101, EauVersion.getCurrentVersion(LocalDate.of(2023, 12, 31)));
        assertEquals(EauVersion.V20230701, EauVersion.getCurrentVersion(LocalDate.of(2024, 1, 1)));
        assertEquals(EauVersion.V20230701, EauVersion.getCurrentVersion(LocalDate.of(2030, 1, 1)));
        // The profile version number is returned without dots, as "102".
        assertEquals("102", EauVersion.V20220101.getKbvProfileVersionNumberWithoutDots());
        assertNull(EauVersion.V20230701.getGematikProfileVersionNumber());
    }
}
