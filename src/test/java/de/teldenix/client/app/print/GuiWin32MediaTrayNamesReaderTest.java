/*
 * Feeds Win32MediaTrayNamesReader a PrintService built as a dynamic proxy and requires both tray
 * lookups to answer empty lists.
 */
package de.teldenix.client.app.print;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;

import javax.print.PrintService;
import javax.print.attribute.standard.Media;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.MediaTray;

import org.junit.jupiter.api.Test;

class GuiWin32MediaTrayNamesReaderTest {

	@Test
	void runsToItsFallbackOffWindows() {
		// The proxy answers only the supported values and the name, and null for every other call.
		PrintService ps = (PrintService) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { PrintService.class }, (proxy, m, args) -> switch (m.getName()) {
				// The offered values include a real MediaTray, so the empty results below do not
				// come from a lack of trays.
				case "getSupportedAttributeValues" -> new Media[] { MediaTray.MAIN, MediaSizeName.ISO_A4 };
				case "getName", "toString" -> "Testdrucker";
				// A method with a primitive return type that receives null from a proxy throws
				// NullPointerException, so new calls made by the reader may make this test fail.
				default -> null;
				});
		assertTrue(Win32MediaTrayNamesReader.getMediaTrays(ps).isEmpty());
		assertTrue(Win32MediaTrayNamesReader.getNativeMediaTrays(ps).isEmpty());
	}
}
