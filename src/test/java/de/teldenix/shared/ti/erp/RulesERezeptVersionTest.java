/*
 * Checks how ERezeptVersion and EauVersion are chosen: by date, by the ordering helpers, and by
 * string overrides kept in the SharedInternalClientSettingsHolder singleton. The singleton
 * outlives each test, so clearOverrides resets its override fields by reflection before and after
 * every test. Without this reset, an override from one test would change what the no-argument
 * getCurrentVersion returns in the next. With no override set, both no-argument calls are expected
 * to give V20230701.
 */
package de.teldenix.shared.ti.erp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.teldenix.shared.settings.SharedInternalClientSettingsHolder;
import de.teldenix.shared.ti.certificates.InstitutionOID;
import de.teldenix.shared.ti.eau.EauVersion;

import java.lang.reflect.Field;
import java.time.LocalDate;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class RulesERezeptVersionTest {

    @BeforeEach
    @AfterEach
    void clearOverrides() throws Exception {
        SharedInternalClientSettingsHolder holder = SharedInternalClientSettingsHolder.getInstance();
        for (String name : new String[] { "eAUVersion", "eRezeptVersion" }) {
            // The override fields are private, so they are reached by name and opened with
            // setAccessible. Null is the state in which no override is active.
            Field f = SharedInternalClientSettingsHolder.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(holder, null);
        }
    }

    @Test
    void choosesProfilesForPrescriptionAndSickNote() {
        assertEquals(ERezeptVersion.V20230701, ERezeptVersion.getCurrentVersion());
        assertEquals(EauVersion.V20230701, EauVersion.getCurrentVersion());
        assertTrue(ERezeptVersion.getCurrentVersion().greaterOrEqualsThan(ERezeptVersion.V20220101));
        // This OID maps to PRAXIS_ARZT, which is one of the types allowed for prescriptions.
        InstitutionOID praxis = InstitutionOID.getByProfessionOID("1.2.276.0.76.4.50").orElseThrow();
        assertEquals(InstitutionOID.PRAXIS_ARZT, praxis);
        assertTrue(InstitutionOID.typesForERezept.contains(praxis));
        // Override strings are constant names. Once set, they win over the date-based choice, even
        // when they name an older version.
        SharedInternalClientSettingsHolder.getInstance().setERezeptVersionAsString("V20210701");
        SharedInternalClientSettingsHolder.getInstance().setEAUVersionAsString("V20220101");
        assertEquals(ERezeptVersion.V20210701, ERezeptVersion.getCurrentVersion());
        assertEquals(EauVersion.V20220101, EauVersion.getCurrentVersion());
    }

    @Test
    void versionByDateAndOrder() {
        // Traced ranges: V20210701 from 2021-07-01, V20220101 from 2022-01-01 through 2023-06-30,
        // and V20230701 from 2023-07-01 on.
        assertEquals(ERezeptVersion.V20210701, ERezeptVersion.getCurrentVersion(LocalDate.of(2021, 7, 1)));
        assertEquals(ERezeptVersion.V20210701, ERezeptVersion.getCurrentVersion(LocalDate.of(2021, 12, 31)));
        assertEquals(ERezeptVersion.V20220101, ERezeptVersion.getCurrentVersion(LocalDate.of(2022, 1, 1)));
        assertEquals(ERezeptVersion.V20220101, ERezeptVersion.getCurrentVersion(LocalDate.of(2023, 6, 30)));
        assertEquals(ERezeptVersion.V20230701, ERezeptVersion.getCurrentVersion(LocalDate.of(2023, 7, 1)));
        // before the first version the newest one is taken
        assertEquals(ERezeptVersion.V20230701, ERezeptVersion.getCurrentVersion(LocalDate.of(2020, 1, 1)));
        // greaterThan is strict, while greaterOrEqualsThan also holds for the same version.
        assertTrue(ERezeptVersion.V20230701.greaterThan(ERezeptVersion.V20220101));
        assertFalse(ERezeptVersion.V20220101.greaterThan(ERezeptVersion.V20220101));
        assertTrue(ERezeptVersion.V20220101.greaterOrEqualsThan(ERezeptVersion.V20220101));
        assertFalse(ERezeptVersion.V20210701.greaterOrEqualsThan(ERezeptVersion.V20220101));
        for (ERezeptVersion v : ERezeptVersion.values()) {
            // Each version's own valid-from date selects that version, the first one included, so
            // the dates are distinct and each one starts its range.
            assertEquals(v, ERezeptVersion.getCurrentVersion(v.getValidFrom()));
        }
    }

    @Test
    void unknownOverrideNameKeepsPreviousValue() {
        SharedInternalClientSettingsHolder holder = SharedInternalClientSettingsHolder.getInstance();
        holder.setERezeptVersionAsString("V20220101");
        // The unknown name V2099 is ignored, and the earlier override V20220101 stays in force.
        holder.setERezeptVersionAsString("V2099");
        assertEquals(ERezeptVersion.V20220101, ERezeptVersion.getCurrentVersion());
    }
}
