/*
 * Exercises Solver, which narrows a set by applying a list of predicates one after another. It
 * also uses a few small helpers the way callers do: CheckMessageType parsing and JSON output,
 * UserTrackingSharedActions naming and ApplicationCounter bookkeeping. The second test shows that
 * a step leaving nothing makes solve return null, while getLastSet keeps the last set that was not
 * empty.
 */
package de.teldenix.shared.constraints;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import de.teldenix.shared.application.ApplicationCounter;
import de.teldenix.shared.application.ApplicationHoursCounter;
import de.teldenix.shared.message.CheckMessageType;
import de.teldenix.shared.usertracking.UserTrackingSharedActions;
import de.teldenix.shared.utils.JSonUtils;

import java.util.Date;
import java.util.List;
import java.util.Set;

import javax.swing.JPanel;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class RulesSolverTest {

    @Test
    void smallRulesAsACallerUsesThem() {
        Solver<Integer> solver = new Solver<>();
        // Keeping even numbers gives {2,4,8}; keeping those above 2 then leaves {4,8}.
        assertEquals(Set.of(4, 8), solver.solve(Set.of(1, 2, 4, 8, 9), List.of(i -> i % 2 == 0, i -> i > 2)));
        assertEquals(CheckMessageType.WARNING, CheckMessageType.fromString("Warnung"));
        // With the flag false, ERROR is written as the JSON text 2 rather than as its name.
        assertEquals("2", JSonUtils.createJSonString(CheckMessageType.ERROR, false));
        JPanel dialog = new JPanel();
        dialog.setName("Rechnung");
        JTextField field = new JTextField();
        field.setName("betrag");
        dialog.add(field);
        // The tracking name joins the parent's name and the field's name with a dot.
        assertEquals("Rechnung.betrag", UserTrackingSharedActions.getParentName(field));
        ApplicationCounter app = new ApplicationCounter(new Date(0), new Date(0));
        app.addCounter(new ApplicationHoursCounter("35401", 25, 10));
        app.getCounter().get(0).setHoursUsed(12);
        ApplicationHoursCounter c = app.getCounter().get(0);
        // 25 approved minus 12 used leaves 13. setHoursUsed works on the element that getCounter
        // returns, so the later get sees the change.
        assertEquals(13, c.getHoursApproved() - c.getHoursUsed());
    }

    @Test
    void emptyStepStopsAndKeepsLastSet() {
        Solver<String> solver = new Solver<>();
        // Length over 1 keeps bb and ccc; length over 5 then keeps none, so solve returns null.
        assertNull(solver.solve(Set.of("a", "bb", "ccc"), List.of(s -> s.length() > 1, s -> s.length() > 5)));
        assertEquals(Set.of("bb", "ccc"), solver.getLastSet());
        // With no predicates the input set comes back unchanged.
        assertEquals(Set.of("a"), solver.solve(Set.of("a"), List.of()));
    }
}
