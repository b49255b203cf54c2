/*
 * Wires Swing input components to Verifier objects and gathers their messages for an OK or
 * OK/Cancel dialog. enableCheck attaches a listener suited to each component a verifier names,
 * stores the verifier and checks it at once. Every later edit reruns
 * checkAllComponentsOfThisVerifier for that verifier, which asks each TeldenixField among its
 * components to check itself. checkAll does this for all stored verifiers, optionally also for
 * those of other instances, merges the messages and may show a dialog. checkAllOnlyVerifier
 * instead calls each Verifier.check directly and keeps the filtered result, which
 * getErrorMessageList returns.
 */
package de.teldenix.shared.inputverifier;

import de.teldenix.shared.dialog.TeldenixDialog;
import de.teldenix.shared.dialog.OKCancelDialog;
import de.teldenix.shared.dialog.OKDialog;
import de.teldenix.shared.dialog.ReturnStatus;
import de.teldenix.shared.gui.FileChooser;
import de.teldenix.shared.gui.fields.TeldenixCheckBoxListPicker;
import de.teldenix.shared.gui.fields.TeldenixDatePicker;
import de.teldenix.shared.gui.fields.TeldenixField;
import de.teldenix.shared.inputverifier.verifier.Verifier;
import de.teldenix.ushared.gui.Message;
import de.teldenix.ushared.gui.MessageType;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import org.apache.commons.lang3.StringUtils;
import org.jdesktop.layout.GroupLayout;
import org.jdesktop.swingx.JXTable;

public class InputVerifier {

    /**
     * Verifiers in registration order; other instances read this list directly when they are
     * passed in as otherVerifier.
     */
    private List<Verifier> verifierList = new ArrayList<Verifier>();
    private Component      frame;
    /**
     * Set only by checkAllOnlyVerifier, each call replacing it; null until that method has run
     * once.
     */
    private Set<Message>   messages;

    public InputVerifier(Component frame) {
        super();
        this.frame = frame;
    }

    /**
     * A null verifier is ignored. Registering the same verifier twice attaches a second set of
     * listeners and stores it twice, so each change then checks it twice.
     */
    public void enableCheck(Verifier v) {
        if (v == null) {
            return;
        }
        for (JComponent c : v.getListeners()) {
            this.enableListener(c, v);
        }
        verifierList.add(v);
        // First check with the default flags, right after the listeners are attached; its result
        // is discarded.
        this.checkAllComponentsOfThisVerifier(v);
    }

    public Set<Message> getErrorMessageList() {
        return messages;
    }

    /**
     * The first matching instanceof branch wins, so the order of the tests decides which listener
     * a component gets, and a component of any unlisted type gets none and is checked only through
     * checkAll. A TeldenixDatePicker gets both a document and an action listener, so one edit can
     * run two checks.
     */
    private void enableListener(JComponent c, final Verifier v) {
        if (c instanceof JSpinner) {
            ((JSpinner) c).addChangeListener(new ChangeListener() {

                @Override
                public void stateChanged(ChangeEvent e) {
                    checkAllComponentsOfThisVerifier(v);
                }
            });
        }
        else if (c instanceof JComboBox) {
            ((JComboBox) c).addItemListener(new ItemListener() {

                @Override
                public void itemStateChanged(ItemEvent e) {
                    checkAllComponentsOfThisVerifier(v);
                }

            });
        }
        else if (c instanceof FileChooser) {
            ((FileChooser) c).getTextField().getDocument().addDocumentListener(new CheckDocListener(v));
        }
        else if (c instanceof JRadioButton) {
            ((JRadioButton) c).addActionListener(new CheckListener(v));
        }
        else if (c instanceof TeldenixDatePicker) {
            ((TeldenixDatePicker) c).getDocument().addDocumentListener(new CheckDocListener(v));
            ((TeldenixDatePicker) c).addActionListener(new CheckListener(v));
        }
        else if (c instanceof JTextArea) {
            ((JTextArea) c).getDocument().addDocumentListener(new CheckDocListener(v));
        }
        else if (c instanceof JTextField) {
            ((JTextField) c).getDocument().addDocumentListener(new CheckDocListener(v));
        }
        else if (c instanceof JCheckBox) {
            ((JCheckBox) c).addItemListener(new ItemListener() {

                @Override
                public void itemStateChanged(ItemEvent e) {
                    checkAllComponentsOfThisVerifier(v);
                }
            });
        }
        else if (c instanceof JXTable) {
            ((JXTable) c).getModel().addTableModelListener(new TableModelListener() {

                // Listens on the model the table has now; a model set on the table later is not
                // watched.
                @Override
                public void tableChanged(TableModelEvent e) {
                    checkAllComponentsOfThisVerifier(v);
                }
            });
        }
        else if (c instanceof TeldenixCheckBoxListPicker) {
            ((TeldenixCheckBoxListPicker) c).addListSelectionListener(new ListSelectionListener() {

                @Override
                public void valueChanged(ListSelectionEvent e) {
                    checkAllComponentsOfThisVerifier(v);
                }
            });
        }
    }

    public boolean checkAll(boolean showDialog, boolean showWarnings) {
        return checkAll(new ArrayList<InputVerifier>(), showDialog, showWarnings);
    }

    /**
     * Returns true when the input should not be accepted. Without a dialog that means any message
     * was gathered. With a dialog, any error gives true whatever the dialog returns, and a
     * warnings-only set gives true only on Cancel; for example, two warnings confirmed with OK
     * give false.
     */
    public boolean checkAll(List<InputVerifier> otherVerifier, boolean showDialog, boolean showWarnings) {
        VerifierShowDialogData vsdd = new VerifierShowDialogData();
        // Other instances' verifiers are checked first; all messages land in one set, so messages
        // that are equal by Message.equals appear once.
        for (InputVerifier inputVerifier : otherVerifier) {
            for (Verifier verifier : inputVerifier.verifierList) {
                vsdd.add(checkAllComponentsOfThisVerifier(verifier, showDialog, showWarnings));
            }
        }
        for (Verifier verifier : this.verifierList) {
            vsdd.add(checkAllComponentsOfThisVerifier(verifier, showDialog, showWarnings));
        }

        if (showDialog) {
            if (vsdd.getMessages().size() > 0) {
                boolean onlyWarnings = vsdd.isOnlyWarnings();
                ReturnStatus status = showDialog(vsdd.getMessages(), onlyWarnings);
                // Cancel on a warnings-only dialog returns true; any other status returns false,
                // which accepts the warnings.
                if ((onlyWarnings && status == ReturnStatus.CANCEL) || !onlyWarnings) {
                    return true;
                }
                else {
                    return false;
                }
            }
            else {
                return false;
            }
        }
        else {
            if (vsdd.getMessages().size() > 0) {
                return true;
            }
            else {
                return false;
            }
        }
    }

    /**
     * Default flags used by every listener: no dialog, warnings included; the listeners ignore the
     * returned messages.
     */
    public VerifierShowDialogData checkAllComponentsOfThisVerifier(Verifier v) {
        return this.checkAllComponentsOfThisVerifier(v, false, true);
    }

    /**
     * Only components that are TeldenixFields are checked; other listened components add no
     * messages.
     */
    public VerifierShowDialogData checkAllComponentsOfThisVerifier(Verifier v, boolean showDialog, boolean showWarnings) {
        VerifierShowDialogData vsdd = new VerifierShowDialogData();
        for (JComponent jc : v.getListeners()) {
            if (jc instanceof TeldenixField) {
                TeldenixField comp2check = (TeldenixField) jc;
                // showDialog and showWarnings are handed to each field unchanged; what they do is
                // decided by TeldenixField.check.
                vsdd.add(comp2check.check(showDialog, showWarnings));
            }
        }
        return vsdd;
    }

    public boolean checkAllOnlyVerifier(boolean showDialog, boolean showWarnings) {
        return checkAllOnlyVerifier(new ArrayList<InputVerifier>(), showDialog, showWarnings);
    }

    /**
     * Unlike checkAll, this asks each Verifier itself rather than its fields, and the showDialog
     * flag is not read, so no dialog appears. Null sets and null messages are skipped; errors are
     * always kept, warnings only with showWarnings, and other message types are dropped.
     */
    public boolean checkAllOnlyVerifier(List<InputVerifier> otherVerifier, boolean showDialog, boolean showWarnings) {
        Set<Message> messages = new HashSet<Message>();
        for (InputVerifier inputVerifier : otherVerifier) {
            for (Verifier verifier : inputVerifier.verifierList) {
                Set<Message> ms = verifier.check();
                if (ms != null) {
                    for (Message message : ms) {
                        if (message != null
                                && (message.getMessageType() == MessageType.ERROR || (message.getMessageType() == MessageType.WARNING && showWarnings))) {
                            messages.add(message);
                        }
                    }
                }
            }
        }
        for (Verifier verifier : this.verifierList) {
            Set<Message> ms = verifier.check();
            if (ms != null) {
                for (Message message : ms) {
                    if (message != null
                            && (message.getMessageType() == MessageType.ERROR || (message.getMessageType() == MessageType.WARNING && showWarnings))) {
                        messages.add(message);
                    }
                }
            }
        }
        // Replaces the previous result even with an empty set, so getErrorMessageList reflects
        // only the latest call.
        this.messages = messages;

        if (messages.size() > 0) {
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * A warnings-only set gets an OK/Cancel dialog, so the result can tell whether the user
     * cancelled; any error gives an OK-only dialog. Heading and title differ in the same way.
     */
    private ReturnStatus showDialog(Set<Message> messages, boolean onlyWarnings) {
        JPanel pMessages = new JPanel(new BorderLayout());
        JLabel lblHeading = new JLabel();
        if (onlyWarnings) {
            lblHeading.setText("Bitte überprüfen Sie Ihre Eingaben, es sind folgende Warnungen aufgetreten:");
        }
        else {
            lblHeading.setText("Bitte überprüfen Sie Ihre Eingaben, es sind folgende Fehler/Warnungen aufgetreten:");
        }
        JPanel pTop = new JPanel();
        GroupLayout layout = new GroupLayout(pTop);
        pTop.setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING)
                .add(layout.createSequentialGroup()
                        .addContainerGap()
                        .add(lblHeading, GroupLayout.DEFAULT_SIZE, 308, Short.MAX_VALUE)
                        .addContainerGap()));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING)
                .add(layout.createSequentialGroup()
                        .addContainerGap()
                        .add(lblHeading, GroupLayout.DEFAULT_SIZE, 14, Short.MAX_VALUE)
                        .addContainerGap()));
        JPanel pMessageList = new JPanel(new BorderLayout());
        // All messages go into one JLabel as an HTML list, which Swing renders as HTML because the
        // text starts with <html>.
        pMessageList.add(new JLabel(messagesToHTMLString(messages)));
        pMessages.add(pTop, BorderLayout.NORTH);
        pMessages.add(pMessageList, BorderLayout.CENTER);
        TeldenixDialog dialog;
        if (onlyWarnings) {
            dialog = new OKCancelDialog(frame, pMessages, "Warnung", "OK");
        }
        else {
            dialog = new OKDialog(frame, pMessages, "Fehler/Warnung", "OK");
        }
        dialog.showDialog();
        return dialog.getResult();
    }

    /**
     * One list item per message, in the set's iteration order, which a HashSet does not fix.
     */
    private String messagesToHTMLString(Set<Message> messages) {
        StringBuilder sb = new StringBuilder("<html><head></head><body><ul>");
        for (Message m : messages) {
            // Strips the wrapper tags a message may carry, so no nested html, head or body tags
            // end up inside the list item; any other markup stays.
            String mess = StringUtils.replaceEach(m.getMessage(), new String[] {"<html>", "<head>", "</head>", "<body>", "</body>", "</html>" }, new String[] { "", "", "", "", "", "" });
            sb.append("<li>");
            // Compares the type's text rather than the enum constant; any type whose text is not
            // Fehler is labelled as a warning.
            if (m.getMessageType().toString().equals("Fehler")) {
                sb.append("<b>Fehler:</b> ");
            }
            else {
                sb.append("<b>Warnung:</b> ");
            }
            sb.append(mess);
            sb.append("</li>");
        }
        sb.append("</ul></body></html>");
        return sb.toString();
    }

    private class CheckListener implements ActionListener {
        private final Verifier verifier;

        public CheckListener(Verifier v) {
            verifier = v;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            checkAllComponentsOfThisVerifier(verifier);
        }
    }

    /**
     * Reruns its verifier on any insert, removal or attribute change, for text fields, text areas,
     * file choosers and date pickers.
     */
    private class CheckDocListener implements DocumentListener {
        private final Verifier verifier;

        public CheckDocListener(Verifier v) {
            verifier = v;
        }

        @Override
        public void changedUpdate(DocumentEvent e) {
            this.check();
        }

        @Override
        public void insertUpdate(DocumentEvent e) {
            this.check();
        }

        @Override
        public void removeUpdate(DocumentEvent e) {
            this.check();
        }

        /**
         * invokeLater runs the check on the event dispatch thread after the current document
         * notification returns, so it sees the finished edit rather than running inside the
         * listener callback.
         */
        private void check() {
            SwingUtilities.invokeLater(new Runnable() {

                @Override
                public void run() {
                    checkAllComponentsOfThisVerifier(verifier);
                }
            });
        }
    }

}
