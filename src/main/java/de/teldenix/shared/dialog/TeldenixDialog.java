/*
 * Base modal dialog that lays out a main panel in a scroll pane above an info and button strip,
 * shows itself at a computed or remembered size and position, and closes with a stored
 * ReturnStatus. Subclasses such as OKCancelDialog create pMain, pInfo, sp and btnOK, and the base
 * only reads them. Showing goes through pack, then a showDialog variant that sizes and places the
 * dialog, calls the focus hook and blocks in setVisible(true) until a click path reaches doClose.
 * The listener fields, filled by subclasses from the content panel, let that panel veto closing,
 * set focus and react to disposal.
 */
package de.teldenix.shared.dialog;

import de.teldenix.shared.SysUtils;
import de.teldenix.shared.utils.internalprefs.InternalPreferences;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.apache.commons.lang3.StringUtils;

public abstract class TeldenixDialog extends JDialog implements OKCancelListener {
	private static final long serialVersionUID = 1L;
	/**
	 * When these hooks are null, clicks close without a veto, no focus call is made and no one is
	 * notified on dispose.
	 */
	protected PreOKCancelListener preOKCancelListener = null;
	protected DisposeListener disposeListener = null;
	protected DefaultFocusPanel focusPanel = null;
	/**
	 * Null until doClose runs; getResult reports this value.
	 */
	private ReturnStatus returnStatus;
	/**
	 * Subclasses create these fields. The resize handler and showDialog(int,int) check pInfo and
	 * pMain for null, but btnOK must exist before any OK button method is called.
	 */
	protected JPanel pInfo;
	protected JButton btnOK;
	protected JPanel pMain;
	protected JScrollPane sp;

	/**
	 * Resolves the owner window: a JFrame or JDialog is used directly, any other component is
	 * replaced by its window ancestor, and null leaves the dialog unowned.
	 */
	protected TeldenixDialog(Component owner) {
		super(owner == null ? null : owner instanceof JFrame ? (JFrame) owner : owner instanceof JDialog ? (JDialog) owner : SwingUtilities
				.getWindowAncestor(owner), Dialog.ModalityType.DOCUMENT_MODAL);
		addComponentListener(new ComponentListener() {

			@Override
			public void componentShown(ComponentEvent arg0) {

			}

			@Override
			public void componentResized(ComponentEvent arg0) {
				// On each resize, pMain's preferred size is set to the content pane minus room for
				// both scroll bars, the scroll pane's insets and the pInfo strip, but never below
				// pMain's minimum size. Example: a 600-wide content pane, a 20-pixel bar and
				// 5-pixel insets on each side give 570. A minimum width of 700 wins, so pMain
				// becomes wider than the viewport and scrolls. The null check skips this until a
				// subclass has built the panels.
				if (pMain != null && pInfo != null) {
					Dimension pMainMinimumSize = pMain.getMinimumSize();
					Insets insInfo = pInfo.getInsets();
					Insets spIns = sp.getInsets();
					int prefW = (int) (getContentPane().getWidth()
							- sp.getVerticalScrollBar()
									.getMaximumSize()
									.getWidth()
							- spIns
									.right
							- spIns
									.left);
					int prefH = (int) (getContentPane().getHeight()
							- sp.getHorizontalScrollBar()
									.getMaximumSize()
									.getHeight()
							- spIns
									.top
							- spIns
									.bottom
							- pInfo
									.getHeight()
							- insInfo
									.top
							- insInfo
									.bottom);
					pMain.setPreferredSize(new Dimension((int) Math.max(prefW, pMainMinimumSize.getWidth()), (int) Math.max(prefH,
							pMainMinimumSize
									.getHeight())));
				}
			}

			@Override
			public void componentMoved(ComponentEvent arg0) {
			}

			@Override
			public void componentHidden(ComponentEvent arg0) {
			}
		});
	}

	public void showDialog() {
		// Packs first so that getPreferredSize reflects the content.
		pack();
		showDialog(getPreferredSize().width, getPreferredSize().height);
	}

	/**
	 * same as showDialog, but stores and loads the location/size in preferences
	 * 
	 * @param key
	 */
	public void showDialog(String key) {
		// Packs to get the default size, then shows the dialog with any geometry saved under key.
		pack();
		showDialog(key, getPreferredSize().width, getPreferredSize().height);
		getLocation();
	}

	/**
	 * same as showDialog, but sets the size to the preferred size + width and
	 * height
	 * 
	 * @param width
	 * @param height
	 */
	public void showDialogAddingWidthHeight(int width, int height) {
		// Adds the extra width and height to the packed size. Example: a dialog packed to 400x300
		// with arguments 50 and 20 requests 450x320.
		pack();
		showDialog(getWidth() + width, getHeight() + height);
	}

	public void setButtonVisible(ReturnStatus button, boolean visible) {
		// Only OK is handled here, and other values are ignored; OKCancelDialog adds CANCEL.
		switch (button) {
		case OK:
			btnOK.setVisible(visible);
			break;
		default:
			break;
		}
	}

	public void setButtonEnabled(ReturnStatus button, boolean enabled) {
		// Like setButtonVisible, this changes only the OK button.
		switch (button) {
		case OK:
			btnOK.setEnabled(enabled);
			break;
		default:
			break;
		}
	}

	private boolean isOwnerDevice() {
		// Tests the dialog's current top-left corner.
		return isOwnerDevice(new Point(getX(), getY()));
	}

	/**
	 * checks whether the point lies on the screen of the owner.
	 * 
	 * @param p
	 * @return
	 */
	private boolean isOwnerDevice(Point p) {
		// A dialog without an owner counts as not being on the owner's screen.
		if (getOwner() == null) {
			return false;
		}
		GraphicsConfiguration config = getOwner().getGraphicsConfiguration();
		Rectangle graphicsConfigurationBounds = new Rectangle();
		graphicsConfigurationBounds.setRect(config.getBounds());
		return graphicsConfigurationBounds.contains(p);
	}

	private int getDeviceNumber() {
		return getDeviceNumber(this);
	}

	private int getDeviceNumber(Component comp) {
		// Returns the index of the component's screen in the local device list, compared by
		// identity, or -1 for a null component or when no device matches. This is the index that
		// gets stored in the preferences.
		if (comp == null) {
			return -1;
		}
		GraphicsConfiguration config = comp.getGraphicsConfiguration();
		GraphicsDevice device = config.getDevice();

		GraphicsEnvironment graphicsEnvironment = GraphicsEnvironment.getLocalGraphicsEnvironment();
		GraphicsDevice[] graphicsDevices = graphicsEnvironment.getScreenDevices();
		for (int i = 0; i < graphicsDevices.length; i++) {
			if (graphicsDevices[i] == device) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * same as showDialog, but stores and loads the location/size in preferences
	 * 
	 * @param key
	 */
	public void showDialog(String key, int defaultWidth, int defaultHeight) {
		if (key == null) {
			showDialog(defaultWidth, defaultHeight);
		} else {
			int width = defaultWidth;
			int height = defaultHeight;
			int posX = 0;
			int posY = 0;
			int deviceNumber = -1;
			boolean alreadySaved = false;
			// The value has the form width,height,x,y with an optional fifth field for the device
			// index, and the stored width and height are raised to at least the defaults. Example:
			// "800,600,100,50" with defaults of 700x650 yields 800x650 and device -1.
			String size = InternalPreferences.getPref(key);
			if (!StringUtils.isBlank(size)) {
				try {
					String[] split = StringUtils.split(size, ',');
					width = Integer.parseInt(split[0]);
					width = Math.max(defaultWidth, width);
					height = Integer.parseInt(split[1]);
					height = Math.max(defaultHeight, height);
					posX = Integer.parseInt(split[2]);
					posY = Integer.parseInt(split[3]);
					if (split.length >= 5) {
						deviceNumber = Integer.parseInt(split[4]);
					}
					alreadySaved = true;
				} catch (Exception e) {
					// default width/height
					width = defaultWidth;
					height = defaultHeight;
				}
			}
			if (alreadySaved) {
				// The stored x and y are only compared below; placement comes from the centring
				// done in showDialogIntern.
				showDialogIntern(width, height, deviceNumber);
			} else {
				showDialog(width, height);
			}
			// Because the dialog is modal, this runs only after it has closed, so the final size
			// and position are recorded. A device index is stored only when the dialog ended up
			// off the owner's screen.
			int newDeviceNumber = isOwnerDevice() ? -1 : getDeviceNumber();
			// Writes only when something differs from what was read. On a first show posX and posY
			// are 0, so a dialog that is not at 0,0 gets saved.
			if (((int) getSize().getWidth() != width
					|| (int) getSize().getHeight() != height
					|| getX() != posX
					|| getY() != posY
					|| deviceNumber != newDeviceNumber)) {
				InternalPreferences.setPref(
						key,
						Integer.toString((int) getSize().getWidth())
								+ ","
								+ Integer.toString((int) getSize().getHeight())
								+ ","
								+ Integer.toString(getX())
								+ ","
								+ Integer.toString(getY())
								+ (newDeviceNumber < 0 ? "" : ("," + newDeviceNumber)),
						false);
			}
		}
	}

	/**
	 * is called to show the dialog.
	 * 
	 * @param width
	 * @param height
	 */
	public void showDialog(int width, int height) {
		// Raises the width so it fits pInfo's preferred width plus its insets and 20 pixels, so
		// the button strip is not cut off; with no pInfo only the given width counts.
		int prefWidth = (int) (pInfo == null ? 0
				: (pInfo.getPreferredSize().getWidth() + pInfo.getInsets().left + pInfo.getInsets().right + 20));
		setSize(SysUtils.getPreferedWidth(Math.max(width, prefWidth)), SysUtils.getPreferedHeight(height));
		setLocationRelativeTo(getOwner());
		// Focus is set up first because setVisible(true) on this modal dialog does not return
		// until the dialog is hidden.
		if (focusPanel != null) {
			focusPanel.initFocus();
		}
		setVisible(true);
	}

	/**
	 * is called to show the dialog.
	 * 
	 * @param width
	 * @param height
	 */
	private void showDialogIntern(int width, int height, int deviceNumber) {
		// With no saved device, the size is clamped to the owner's screen, or to the maximum
		// window bounds when there is no owner, and the dialog is centred on the owner. Example: a
		// saved 2000x900 on a 1920x1080 owner screen becomes 1920x900.
		setSize(width, height);
		if (deviceNumber < 0) {
			Window owner = getOwner();
			if (owner != null) {
				GraphicsDevice device = owner.getGraphicsConfiguration().getDevice();
				Rectangle bounds = device.getDefaultConfiguration().getBounds();
				setSize(Math.min(bounds.width, width), Math.min(bounds.height, height));
			} else {
				GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
				Rectangle bounds = ge.getMaximumWindowBounds();
				setSize(Math.min(bounds.width, width), Math.min(bounds.height, height));

			}
			setLocationRelativeTo(owner);
		} else {
			setLocationRelativToDevice(deviceNumber);
		}
		if (focusPanel != null) {
			focusPanel.initFocus();
		}
		setVisible(true);
	}

	private void setLocationRelativToDevice(int deviceNumber) {
		GraphicsEnvironment graphicsEnvironment = GraphicsEnvironment.getLocalGraphicsEnvironment();
		GraphicsDevice graphicsDevices[] = graphicsEnvironment.getScreenDevices();
		// A saved index is used only if that screen still exists and is not the owner's screen;
		// otherwise the dialog is centred on the owner. Example: screen bounds at x 1920 with size
		// 1920x1080 and a dialog of 800x600 give a location of 2480,240.
		if (graphicsDevices.length > deviceNumber && deviceNumber != getDeviceNumber(getOwner())) {
			GraphicsDevice device = graphicsDevices[deviceNumber];
			Rectangle bounds = device.getDefaultConfiguration().getBounds();
			setSize(Math.min(bounds.width, getWidth()), Math.min(bounds.height, getHeight()));
			int newX = (int) (bounds.getX() + (bounds.width - getWidth()) / 2);
			int newY = (int) (bounds.getY() + (bounds.height - getHeight()) / 2);
			setLocation(newX, newY);
		} else {
			setLocationRelativeTo(getOwner());
		}
	}

	/**
	 * This is a convenience method.
	 * 
	 * @param text
	 *            to set at the OK button
	 */
	public void setOKButtonText(String text) {
		btnOK.setText(text);
	}

	/**
	 * This is a convenience method.
	 * 
	 * @param text
	 *            to set at the OK button
	 */
	public void setOKButtonToolTipText(String text) {
		btnOK.setToolTipText(text);
	}

	/**
	 * This is a convenience method.
	 * 
	 * @param enabled
	 *            enabled state of the OK button
	 */
	public void setOKButtonState(boolean enabled) {
		btnOK.setEnabled(enabled);
	}

	/**
	 * This is a convenience method.
	 * 
	 * @return returnStatus set by clicks
	 */
	public ReturnStatus getResult() {
		return returnStatus;
	}

	protected void doClose(ReturnStatus retStatus) {
		// The status is stored before hiding, so getResult is already set when the blocked
		// setVisible(true) returns. The dispose listener runs last.
		returnStatus = retStatus;
		setVisible(false);
		dispose();
		if (disposeListener != null) {
			disposeListener.doDispose();
		}

	}

	@Override
	public void OKClicked() {
		// preOKClick can veto closing; a false result leaves the dialog open with its status
		// unchanged.
		if (preOKCancelListener == null || preOKCancelListener.preOKClick()) {
			doClose(ReturnStatus.OK);
		}
	}

	@Override
	public void cancelClicked() {
		// Also reached from Escape and from the window's close button in OKCancelDialog.
		if (preOKCancelListener == null || preOKCancelListener.preCancelClick()) {
			doClose(ReturnStatus.CANCEL);
		}
	}

	public void otherClicked() {
		// Uses the same preOKClick veto as OK but records OK_OTHER.
		if (preOKCancelListener == null || preOKCancelListener.preOKClick()) {
			doClose(ReturnStatus.OK_OTHER);
		}
	}

	/**
	 * Subclasses supply both the action and the boolean result; OKCancelDialog clicks OK and
	 * returns true.
	 */
	public abstract boolean handleControlAndEnter();
}
