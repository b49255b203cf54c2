/*
 * Checks CheckMessageType: fromString maps the German display names, not the constant names, and
 * returns null for unknown text or null. Each type maps to an icon, and JSON writes and reads the
 * ordinal.
 */
package de.teldenix.shared.message;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import de.teldenix.shared.utils.JSonUtils;
import de.teldenix.ushared.gui.icons.IconEnum;

import org.junit.jupiter.api.Test;

class RulesCheckMessageTypeTest {

    @Test
    void displayNamesIconsAndJsonOrdinal() {
        assertEquals(CheckMessageType.HINT, CheckMessageType.fromString("Hinweis"));
        assertEquals(CheckMessageType.ERROR, CheckMessageType.fromString("Fehler"));
        assertNull(CheckMessageType.fromString("ERROR"));
        assertNull(CheckMessageType.fromString(null));
        assertEquals(IconEnum.CANCEL, CheckMessageType.ERROR.getIcon());
        assertEquals(IconEnum.INFORMATION, CheckMessageType.HINT.getIcon());
        // The three constants serialize as ordinals 0 to 2, and "1" reads back as WARNING.
        assertEquals("[0,1,2]", JSonUtils.createJSonString(CheckMessageType.values(), false));
        assertEquals(CheckMessageType.WARNING, JSonUtils.restoreObjectFromUFT8JSONString("1", CheckMessageType.class));
    }
}
