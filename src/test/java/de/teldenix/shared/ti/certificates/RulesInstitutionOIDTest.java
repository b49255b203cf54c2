/*
 * Checks that InstitutionOID.getByProfessionOID matches OIDs exactly. Every constant is found by
 * its own OID, while a prefix, a leading space or null gives an empty Optional. typesForERezept
 * must hold exactly the four listed constants.
 */
package de.teldenix.shared.ti.certificates;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.EnumSet;

import org.junit.jupiter.api.Test;

class RulesInstitutionOIDTest {

    @Test
    void lookupByExactOid() {
        for (InstitutionOID oid : InstitutionOID.values()) {
            // If two constants shared an OID, the lookup would return the same constant for both
            // and one assertion would fail, so this loop also shows the OIDs are distinct.
            assertEquals(oid, InstitutionOID.getByProfessionOID(oid.getProfessionOID()).orElseThrow(), oid.name());
        }
        // This OID is a prefix of the one that maps to PRAXIS_ARZT, so a match is not found by
        // prefix.
        assertTrue(InstitutionOID.getByProfessionOID("1.2.276.0.76.4.5").isEmpty());
        assertTrue(InstitutionOID.getByProfessionOID(" 1.2.276.0.76.4.50").isEmpty());
        assertTrue(InstitutionOID.getByProfessionOID(null).isEmpty());
        assertEquals(EnumSet.of(InstitutionOID.PRAXIS_ARZT, InstitutionOID.ZAHNARZTPRAXIS, InstitutionOID.PRAXIS_PSYCHOTHERAPEUT,
                InstitutionOID.KRANKENHAUS), InstitutionOID.typesForERezept);
    }
}
