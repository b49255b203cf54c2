/*
 * Asks the user for the database password needed while restoring a backup and returns it as a
 * Base64-encoded MD5 digest, or as an empty string. getNewDBPassword copies the two in/out flags,
 * the parent frame and the check value into fields. getPassword then shows a fresh OK/Cancel
 * dialog in a loop until both entries match and, when a check value is given, until the entry
 * matches that value. Finally it writes the cancel and replace flags back into the caller's array.
 * When no check value is given, the user may keep the stored password instead of entering a new
 * one.
 */
package de.teldenix.shared.gui.backup;

import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import de.teldenix.shared.dialog.OKCancelDialog;
import de.teldenix.shared.dialog.ReturnStatus;
import de.teldenix.ushared.Base64Coder;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.CRC32;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

public class BackupPasswordEnquire {
    private static Logger LOG = LogManager.getLogger(BackupPasswordEnquire.class);

    /**
     * Becomes true only when the dialog ends without OK; handed back through
     * restoreReplaceParameter[0].
     */
    private boolean restoreBackupCancel = false;
    private boolean replacePassword = false;
    private JFrame mainFrame = null;
    /**
     * Decimal CRC32 of the Base64 MD5 digest of the expected password. Empty accepts only an empty
     * entry; null skips the check and offers the keep option.
     */
    private String pwdCheck = null;

    public BackupPasswordEnquire() { }

    /**
     * restoreReplaceParameter needs at least two elements: index 0 is the cancel flag and index 1
     * the replace flag. Their incoming values only seed the fields, and both are overwritten
     * before returning.
     */
    public String getNewDBPassword(boolean[] restoreReplaceParameter, JFrame mainFrame, String pwdCheck) {

        restoreBackupCancel = restoreReplaceParameter[0];
        replacePassword = restoreReplaceParameter[1];
        this.mainFrame = mainFrame;
        this.pwdCheck = pwdCheck;

        return getPassword(restoreReplaceParameter);
    }

    private String getPassword(boolean[] restoreReplaceParameter) {
        boolean passwordEquals = false;
        String password = "";
        // Each pass builds a new panel and dialog, so a retry after a mismatch starts with empty
        // fields.
        while (!passwordEquals) {
            JPanel pPassword = new JPanel();
            final JPasswordField tfPassword1 = new JPasswordField();
            final JPasswordField tfPassword2 = new JPasswordField();
            // The fields start disabled because "keep" is preselected; the two listeners below
            // toggle them with the radio choice.
            tfPassword1.setEnabled(false);
            tfPassword2.setEnabled(false);
            final JRadioButton rbkeepOldPWD = new JRadioButton("gespeichertes Passwort behalten", true);
            final JRadioButton rbsetNewPWD = new JRadioButton("gespeichertes Passwort ändern", false);
            rbkeepOldPWD.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    tfPassword1.setEnabled(false);
                    tfPassword2.setEnabled(false);
                }
            });
            rbsetNewPWD.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    tfPassword1.setEnabled(true);
                    tfPassword2.setEnabled(true);
                }
            });
            ButtonGroup bgroup = new ButtonGroup();
            bgroup.add(rbkeepOldPWD);
            bgroup.add(rbsetNewPWD);

            pPassword.setLayout(new FormLayout("p, 2dlu, p:g", "p, 2dlu, p, 5dlu, p, 2dlu, p, 10dlu, p, 10dlu, p, 2dlu, p"));
            CellConstraints cc = new CellConstraints();
            pPassword.add(new JLabel("<html><b>Falls Sie Ihre Datenbank verschlüsselt haben, wird jetzt dieses Passwort benötigt.</b></html>"), cc.xyw(1, 1, 3));
            pPassword.add(new JLabel("Falls Sie Ihre Datenbank nicht verschlüsselt haben, lassen Sie das Feld für das Passwort leer."), cc.xyw(1, 3, 3));
            pPassword.add(new JLabel("(Dieses Passwort wurde einmalig nach der Installation von Teldenix angegeben. Es ist im Allgemeinen"), cc.xyw(1, 5, 3));
            pPassword.add(new JLabel("nicht mit ihrem System- bzw. Anmeldepasswort bei Teldenix identisch!)"), cc.xyw(1, 7, 3));
            // Without a check value both options are offered. With one, "change" is forced so that
            // a password must be entered and verified.
            if (pwdCheck == null) {
                pPassword.add(rbkeepOldPWD, cc.xy(1, 9));
                pPassword.add(rbsetNewPWD, cc.xy(3, 9));
            } else {
                rbsetNewPWD.setSelected(true);
                tfPassword1.setEnabled(true);
                tfPassword2.setEnabled(true);
            }
            pPassword.add(new JLabel("Passwort: "), cc.xy(1, 11));
            pPassword.add(tfPassword1, cc.xyw(2, 11, 2));
            pPassword.add(new JLabel("Passwort bestätigen: "), cc.xy(1, 13));
            pPassword.add(tfPassword2, cc.xyw(2, 13, 2));
            pPassword.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

            final OKCancelDialog dialog = new OKCancelDialog(mainFrame, pPassword, "Abfrage der Passworts zur Entschlüsselung", "Übernehmen");
            // Removes the dialog's existing window listeners so that closing the window goes only
            // through the confirmation below.
            for (WindowListener winLin : dialog.getWindowListeners()) {
                dialog.removeWindowListener(winLin);
            }
            dialog.addWindowListener(new WindowAdapter() {
                @Override
                public void windowClosing(WindowEvent e) {
                    int result = JOptionPane.showConfirmDialog(mainFrame, "Wollen Sie wirklich die Wiederherstellung beenden? ", "Abbruch der Wiederherstellung!", JOptionPane.YES_NO_OPTION);
                    // 0 is the Yes answer. Yes cancels the dialog like the Cancel button; No only
                    // resets the cancel flag.
                    if (result == 0) {
                        dialog.cancelClicked();
                        LOG.info("Abbruch der Wiederherstellung durch den Benutzer.");
                    } else {
                        restoreBackupCancel = false;
                    }
                }
            });
            dialog.showDialog();
            if (dialog.getResult() == ReturnStatus.OK) {
                // Only the "change" option reads the fields; both entries must be equal for the
                // loop to end.
                if (rbsetNewPWD.isSelected()) {
                    password = new String(tfPassword1.getPassword());
                    String passwordCheck = new String(tfPassword2.getPassword());
                    passwordEquals = passwordCheck.equals(password);
                    replacePassword = true;
                } else {
                    // Keeping the stored password yields an empty result with replace false.
                    password = "";
                    passwordEquals = true;
                    replacePassword = false;
                }
            } else {
                // Any non-OK result ends the loop with an empty password and sets the cancel flag.
                password = "";
                passwordEquals = true;
                replacePassword = false;
                restoreBackupCancel = true;
            }
            // On a mismatch an error is shown and the loop repeats with a new dialog.
            if (!passwordEquals) {
                JOptionPane.showMessageDialog(mainFrame, "Die beiden Passwörter stimmen nicht überein!\nBitte geben Sie im Feld 'bestätigen' das selbe Passwort wie im Feld 'Passwort' ein!", "Passwort falsch", JOptionPane.ERROR_MESSAGE);
            } else if (pwdCheck != null && !restoreBackupCancel && !(pwdCheck.isEmpty() && password.isEmpty())) {
                String newPwdCheck = "";
                if (!password.isEmpty()) {
                    String md5Pwd = null;
                    try {
                        MessageDigest md = MessageDigest.getInstance("MD5");
                        md.update(password.getBytes());
                        md5Pwd = new String(Base64Coder.encode(md.digest()));
                    } catch (NoSuchAlgorithmException e) {
                        LOG.error("Fehler beim Verschlüsseln des Passworts", e);
                        // Without MD5 the CRC runs over an empty byte array, giving 0, so the
                        // check value would have to be "0".
                        md5Pwd = "";
                    }
                    CRC32 c = new CRC32();
                    c.update(md5Pwd.getBytes());

                    // CRC32 yields an unsigned 32-bit value, so the string is a decimal from 0 to
                    // 4294967295.
                    newPwdCheck = Long.toString(c.getValue());
                }
                if (!pwdCheck.equals(newPwdCheck)) {
                    // Resetting passwordEquals forces another pass of the loop after the error
                    // message.
                    passwordEquals = false;
                    JOptionPane.showMessageDialog(mainFrame, "Das Passwort ist nicht korrekt!", "Passwort falsch", JOptionPane.ERROR_MESSAGE);
                }
            }
        }

        // The digest, not the typed text, is returned; an empty password stays empty and signals
        // "no new password".
        if (!password.isEmpty()) {
            try {
                MessageDigest md = MessageDigest.getInstance("MD5");
                md.update(password.getBytes());
                password = new String(Base64Coder.encode(md.digest()));
            } catch (NoSuchAlgorithmException e) {
                LOG.error("Fehler beim Verschlüsseln des Passworts", e);
                password = "";
            }
        }

        //Returvariablen zurückgeben
        restoreReplaceParameter[0] = restoreBackupCancel;
        restoreReplaceParameter[1] = replacePassword;

        return password;

    }
}
