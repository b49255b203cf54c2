/*
 * Pins the settings that CupswrappersManager gives for the generic PostScript printer and how tray
 * names are turned into user-facing text.
 */
package de.teldenix.client.app.print.cupswrapper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class GuiCupswrappersManagerTest {

	@Test
	void printerSettingsByName() {
		assertTrue(CupswrappersManager.getPrinterNamesSorted().contains("Generic PostScript Printer"));
		Cupswrapper cw = CupswrappersManager.getCupswrapper("Generic PostScript Printer");
		assertEquals("PageSize", cw.pageSizeParameterName());
		assertEquals("A4", cw.pageSizeA4());
		assertEquals("A5", cw.pageSizeA5());
		assertEquals("InputSlot", cw.paperSourceParameterName());
		// Index 0 is the automatic source and index 1 is the first tray.
		assertEquals("Automatisch", cw.getTrayName4User(0));
		assertEquals("Fach 1", cw.getTrayName4User(1));
		// An index one past the last paper source gives "" rather than an exception.
		assertEquals("", cw.getTrayName4User(cw.paperSourceItems().length));
		// The static lookup maps a known driver tray name to its German text.
		assertEquals("MF-Zuf\u00fchrung", Cupswrapper.getTrayName4User("mptray"));
		// An unknown tray name comes back unchanged.
		assertEquals("Lower", Cupswrapper.getTrayName4User("Lower"));
		// The name lookup needs the exact name: a part of a listed name finds nothing.
		assertNull(CupswrappersManager.getCupswrapper("PostScript Printer"));
	}
}
