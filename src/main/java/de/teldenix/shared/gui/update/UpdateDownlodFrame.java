/*
 * Shows a small window for fetching and installing an update, with a download button, a download
 * progress bar and an update progress bar, and tracks whether the user asked to stop a running
 * download. Outside code drives it: changeState switches between the idle and downloading states,
 * the setter methods feed both progress bars, and isCanceled reports the cancel flag that the
 * button sets while downloading. The button acts on the current state field, so changeState must
 * be called with DOWNLOADING before a download starts for cancelling to work.
 */
package de.teldenix.shared.gui.update;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import nl.jj.swingx.gui.modal.JModalFrame;

import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

public class UpdateDownlodFrame extends JModalFrame {
    private static Logger LOG = LogManager.getLogger(UpdateDownlodFrame.class);

    /**
     * The two states that decide how the download button is labelled and what it does; only IDLE
     * to DOWNLOADING and DOWNLOADING to IDLE cause visible changes.
     */
    public enum ButtonsState {
	IDLE,
	DOWNLOADING
    }

    private static final long serialVersionUID = 1L;

    private JLabel lblHeading;

    private JButton btnDownload;

    private JProgressBar pgbDownload;

    private JProgressBar pgbUpdate;

    private JPanel pInternetUpdate;

    private ButtonsState buttonsState;

    /**
     * Set to true when the button is pressed while downloading, and reset to false on entering
     * DOWNLOADING; read through isCanceled.
     */
    private boolean cancel = false;

    public UpdateDownlodFrame() {
	this.initComponents();
    }

    public void setDownloadProgressBarVisible(boolean visible) {
	this.pgbDownload.setVisible(visible);
    }

    public void setDownloadProgressBarMin(int min) {
	this.pgbDownload.setMinimum(min);
    }

    public void setDownloadProgressBarMax(int max) {
	this.pgbDownload.setMaximum(max);
    }

    public void setDownloadProgress(int progress) {
	this.pgbDownload.setValue(progress);
    }

    public void setDownloadProgressText(String text) {
	this.pgbDownload.setString(text);
    }

    /**
     * Unlike the download bar setter, this packs the frame so its size follows the bar being shown
     * or hidden.
     */
    public void setUpdateProgressBarVisible(boolean visible) {
	this.pgbUpdate.setVisible(visible);
	this.pack();
    }

    public void setUpdateProgressBarMin(int min) {
	this.pgbUpdate.setMinimum(min);
    }

    public void setUpdateProgressBarMax(int max) {
	this.pgbUpdate.setMaximum(max);
    }

    public void setUpdateProgress(int progress) {
	this.pgbUpdate.setValue(progress);
    }

    public void setUpdateProgressText(String text) {
	this.pgbUpdate.setString(text);
    }

    /**
     * Applies the side effects of moving from the current state to newState, then stores newState
     * even when the move was logged as illegal, so DOWNLOADING to DOWNLOADING logs an error but
     * leaves the state as it was.
     */
    public void changeState(ButtonsState newState) {
	switch (this.buttonsState) {
	case IDLE:
	    switch (newState) {
	    case IDLE:
		break;
	    case DOWNLOADING:
		// Cleared here so a cancel from an earlier download does not stop the new one at once.
		this.cancel = false;
		this.btnDownload.setText("Download abbrechen");
		this.btnDownload.setEnabled(true);
		this.setDownloadProgressText("Suche Update...");
		this.setDownloadProgressBarVisible(true);
		// Packing makes room for the download bar that has just become visible.
		this.pack();
		break;
	    default:
		LOG.error("Illegal buttons state triggered: " + newState + " " + this.buttonsState); //$NON-NLS-1$ //$NON-NLS-2$
		break;
	    }
	    break;
	case DOWNLOADING:
	    switch (newState) {
	    case IDLE:
		// Returning to idle hides the whole window as well as the download bar.
		this.setVisible(false);
		this.btnDownload.setText("Update herunterladen und installieren");
		this.btnDownload.setEnabled(true);
		this.setDownloadProgressBarVisible(false);
		this.pack();
		break;
	    default:
		LOG.error("Illegal buttons state triggered: " + newState + " " + this.buttonsState); //$NON-NLS-1$ //$NON-NLS-2$
		break;
	    }
	    break;
	default:
	    LOG.error("Illegal buttons state triggered: " + newState + " " + this.buttonsState); //$NON-NLS-1$ //$NON-NLS-2$
	    break;
	}
	this.buttonsState = newState;
    }

    private void initComponents() {
	this.setTitle("Teldenix 4 Updater");
	// Closing this window ends the whole application, not just the frame.
	this.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);

	this.lblHeading = new JLabel("Teldenix 4 - Updater");
	this.lblHeading.setHorizontalAlignment(SwingConstants.CENTER);
	this.lblHeading.setBounds(new Rectangle(4, 4, 4, 4));
	this.lblHeading.setFont(new Font("Arial", Font.BOLD, 14));
	this.add(this.lblHeading, BorderLayout.NORTH);

	this.buttonsState = ButtonsState.IDLE;
	this.btnDownload = new JButton("Update aus dem Internet laden");
	this.btnDownload.addActionListener(new ActionListener() {
	    @Override
	    public void actionPerformed(ActionEvent e) {
		// In IDLE the button only shows a notice; in DOWNLOADING it raises the cancel flag for the
		// download code to poll.
		switch (UpdateDownlodFrame.this.buttonsState) {
		case IDLE:
		    JOptionPane
			    .showMessageDialog(
				    UpdateDownlodFrame.this,
				    "Das manuelle Herunterladen von Updates wird von diesem Updater nicht unterstützt!", "Nicht unterstützt", JOptionPane.INFORMATION_MESSAGE);
		    break;
		case DOWNLOADING:
		    UpdateDownlodFrame.this.cancel = true;
		    break;
		default:
		    LOG.error("Illegale buttons state for download button " + UpdateDownlodFrame.this.buttonsState); //$NON-NLS-1$
		    break;
		}
	    }
	});
	this.pgbUpdate = new JProgressBar();
	this.pgbUpdate.setVisible(false);
	this.pgbUpdate.setStringPainted(true);
	this.pgbDownload = new JProgressBar();
	this.pgbDownload.setVisible(false);
	this.pgbDownload.setStringPainted(true);

	// One column of preferred width; content sits in rows 1, 3, 5, 7 and 9, and the even rows are
	// fixed gaps.
	FormLayout layout = new FormLayout("p", "p, 1dlu, p, 3dlu, p, 3dlu, p, 3dlu, p");
	PanelBuilder builder = new PanelBuilder(layout);
	CellConstraints cc = new CellConstraints();
	builder.addLabel("Die Updatedatei wird direkt von Ihrem Teldenix4-Server heruntergeladen.", cc.xy(1, 1));
	builder.addLabel(
		"(Vorausgesetzt Ihre Netzwerkverbindung ist momentan aktiv.)", cc.xy(1, 3));
	builder.add(this.btnDownload, cc.xy(1, 5));
	builder.add(this.pgbDownload, cc.xy(1, 7));
	builder.add(this.pgbUpdate, cc.xy(1, 9));
	this.pInternetUpdate = builder.getPanel();
	this.pInternetUpdate.setBorder(BorderFactory.createTitledBorder("Internetupdate"));
	// Outer layout: the heading goes in row 1 and the bordered update panel in row 5, with rows 2
	// to 4 left as spacing.
	layout = new FormLayout("p", "p, 5dlu, p, 3dlu, p");
	builder = new PanelBuilder(layout);
	// The heading was first added to the frame's north region; adding it here moves it into this
	// panel, since a Swing component has only one parent.
	builder.add(this.lblHeading, cc.xy(1, 1));
	builder.add(this.pInternetUpdate, cc.xy(1, 5));
	Container contentPane = this.getContentPane();
	contentPane.setLayout(new BorderLayout());
	contentPane.add(builder.getPanel());

	this.pack();
	// Passing null centres the frame on the screen; this comes after pack so the final size is
	// used.
	this.setLocationRelativeTo(null);
    }

    public boolean isCanceled() {
	return this.cancel;
    }

}
