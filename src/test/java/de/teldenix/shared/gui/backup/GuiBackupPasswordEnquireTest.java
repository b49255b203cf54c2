/*
 * Drives the BackupPasswordEnquire dialog through whenShowing and checks the string
 * getNewDBPassword returns and the flags it writes into the params array. A returned password is
 * the Base64 text of the MD5 digest of the entered password, as md5 computes. Confirming without a
 * change, or cancelling, gives the empty string. The optional third argument is the CRC32 of an
 * existing hash, written as a decimal string.
 */
package de.teldenix.shared.gui.backup;

import static de.teldenix.shared.gui.GuiTestSupport.button;
import static de.teldenix.shared.gui.GuiTestSupport.find;
import static de.teldenix.shared.gui.GuiTestSupport.whenShowing;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import de.teldenix.shared.dialog.OKCancelDialog;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.zip.CRC32;

import javax.swing.JPasswordField;

import org.junit.jupiter.api.Test;

class GuiBackupPasswordEnquireTest {

	private static String md5(String pwd) throws Exception {
		return Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest(pwd.getBytes(StandardCharsets.UTF_8)));
	}

	/**
	 * With a password given, first switches the dialog to changing the stored password and fills
	 * every password field with the same text, so any repeat field matches; then presses the named
	 * button.
	 */
	private static void enter(String pwd, String button) {
		whenShowing(w -> w instanceof OKCancelDialog, w -> {
			if (pwd != null) {
				button(w, "gespeichertes Passwort \u00e4ndern").doClick();
				find(w, JPasswordField.class).forEach(f -> f.setText(pwd));
			}
			button(w, button).doClick();
		});
	}

	@Test
	void newPasswordTwiceGivesItsHashAndCancelGivesEmpty() throws Exception {
		boolean[] params = { false, false };
		enter("geheim", "\u00dcbernehmen");
		assertEquals(md5("geheim"), new BackupPasswordEnquire().getNewDBPassword(params, null, null));
		// Entering a new password sets params[1] to true and leaves params[0] false.
		assertArrayEquals(new boolean[] { false, true }, params);

		enter(null, "\u00dcbernehmen");
		assertEquals("", new BackupPasswordEnquire().getNewDBPassword(params, null, null));
		assertArrayEquals(new boolean[] { false, false }, params);

		CRC32 crc = new CRC32();
		// The stored checksum is the CRC32 over the bytes of the hash text, passed as a decimal
		// string; typing the matching password then gives that same hash.
		crc.update(md5("alt").getBytes());
		whenShowing(w -> w instanceof OKCancelDialog, w -> {
			find(w, JPasswordField.class).forEach(f -> f.setText("alt"));
			button(w, "\u00dcbernehmen").doClick();
		});
		assertEquals(md5("alt"), new BackupPasswordEnquire().getNewDBPassword(params, null, Long.toString(crc.getValue())));

		enter(null, "Abbrechen");
		assertEquals("", new BackupPasswordEnquire().getNewDBPassword(params, null, null));
		// Cancelling sets params[0] and clears params[1].
		assertArrayEquals(new boolean[] { true, false }, params);
	}
}
