/*
 * Checks UserTrackingSharedActions.getParentName on a panel tree: frame0, then Patient, then an
 * unnamed panel, then panel.null.1, then name. The expected results show that the unnamed panel,
 * panel.null.1 and frame0 add nothing, while Patient and name are joined with a dot. When no
 * usable name remains, the result is "unknown".
 */
package de.teldenix.shared.usertracking;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

class RulesUserTrackingTest {

    @Test
    void parentNameSkipsUnusableNames() {
        JPanel frame = new JPanel();
        frame.setName("frame0");
        JPanel dlg = new JPanel();
        dlg.setName("Patient");
        JPanel anon = new JPanel();
        JPanel nul = new JPanel();
        nul.setName("panel.null.1");
        JPanel field = new JPanel();
        field.setName("name");
        frame.add(dlg);
        dlg.add(anon);
        anon.add(nul);
        nul.add(field);
        // The ancestor's name comes first and the component's own name last.
        assertEquals("Patient.name", UserTrackingSharedActions.getParentName(field));
        // panel.null.1 drops its own name, which leaves only Patient.
        assertEquals("Patient", UserTrackingSharedActions.getParentName(nul));
        // frame0 is the only name on this path and adds nothing, so the result is "unknown". A
        // lone unnamed panel gives the same.
        assertEquals("unknown", UserTrackingSharedActions.getParentName(frame));
        assertEquals("unknown", UserTrackingSharedActions.getParentName(new JPanel()));
    }
}
