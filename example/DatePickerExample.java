import de.teldenix.shared.dialog.OKCancelDialog;
import de.teldenix.shared.dialog.PreOKCancelListener;
import de.teldenix.shared.gui.fields.TeldenixDatePicker;
import de.teldenix.shared.inputverifier.InputVerifier;
import de.teldenix.shared.inputverifier.verifier.NotEmptyVerifier;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.Date;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Example: a dialog holding a date field that an InputVerifier checks. OK is refused while the
 * field is empty; after the dialog is closed the result and the date are printed.
 */
public class DatePickerExample {

	public static void main(String[] args) throws Exception {
		// The picker is created outside DatePanel so that both the panel and the printout after
		// the dialog can reach it.
		final TeldenixDatePicker picker = new TeldenixDatePicker(new Date());

		final class DatePanel extends JPanel implements PreOKCancelListener {
			private static final long serialVersionUID = 1L;
			private final InputVerifier verifier = new InputVerifier(this);

			DatePanel() {
				super(new BorderLayout(5, 5));
				add(new JLabel("Datum:"), BorderLayout.WEST);
				add(picker.getOverlayField(), BorderLayout.CENTER);
				// Only one check is enabled: the editor must not be empty.
				verifier.enableCheck(new NotEmptyVerifier(picker.getEditor(), "Bitte ein Datum eingeben."));
				picker.addInputVerifier(verifier, new ArrayList<>());
			}

			@Override
			public boolean preOKClick() {
				picker.setDate();
				// true lets the dialog close: only when the verifier finds no error
				return !verifier.checkAllOnlyVerifier(false, false);
			}

			@Override
			public boolean preCancelClick() {
				// Cancel always closes the dialog, and no check runs.
				return true;
			}
		}

		final OKCancelDialog dialog = new OKCancelDialog(null, new DatePanel(), "Beispiel", "OK");
		dialog.showDialog();
		System.out.println("Result: " + dialog.getResult());
		System.out.println("Date: " + picker.getDateAsText());
		// System.exit ends the program even though the Swing event thread is still alive.
		System.exit(0);
	}
}
