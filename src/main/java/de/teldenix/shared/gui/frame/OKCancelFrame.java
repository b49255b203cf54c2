/*
 * Frame that places a caller's panel above a bottom row holding optional apply and cancel buttons,
 * and closes itself only through an OK/cancel path that the panel can veto. If the panel
 * implements PreOKCancelListener, it can refuse closing from OK, cancel, the window's close box or
 * otherClicked; if it implements FrameStateChangeListener, it receives resize notifications.
 * showFrame sizes the frame from a "width,height" preference stored under a key, and disposeFrame
 * writes the current size back under the same key before disposing. After disposal, a given
 * class's static releaseResources method is called by reflection.
 */
package de.teldenix.shared.gui.frame;

import com.jidesoft.dialog.ButtonPanel;

import de.teldenix.shared.GUIUpdaterAbstractAsynchron;
import de.teldenix.shared.dialog.FrameStateChangeListener;
import de.teldenix.shared.dialog.OKCancelListener;
import de.teldenix.shared.dialog.PreOKCancelListener;
import de.teldenix.shared.dialog.ReturnStatus;
import de.teldenix.shared.utils.internalprefs.InternalPreferences;
import de.teldenix.ushared.i18n.UII18NBundle;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;

public class OKCancelFrame extends JFrame implements OKCancelListener {

	private static final long serialVersionUID = 1L;
	private static Logger LOG = LogManager.getLogger(OKCancelFrame.class);

	protected PreOKCancelListener preOKCancelListener = null;
	protected FrameStateChangeListener frameStateChangeListener = null;

	private JButton btnOK;
	private AbstractButton btnCancel;
	private JPanel pMain;
	private JPanel pInfo;

	/**
	 * Preference key for the saved size, set by showFrame; when it is null, disposeFrame stores
	 * nothing.
	 */
	private String key;
	private final boolean showOK;
	private final boolean showCansel;
	/**
	 * Class whose public static no-argument releaseResources is invoked after dispose; when it is
	 * null, that step is skipped.
	 */
	private Class<?> releaserClazz = null;

	public OKCancelFrame(String titel, JPanel panel) {
		this(titel, panel, false);
	}

	public OKCancelFrame(String titel, JPanel panel, boolean showOK) {
		this(titel, panel, showOK, true);
	}

	public OKCancelFrame(String titel, JPanel panel, boolean showOK, boolean showCansel) {
		this(titel, panel, showOK, showCansel, null);
	}

	/***
	 * @param titel
	 * @param panel
	 * @param showOK
	 * @param showCansel
	 * @param clazz
	 *            : Klazz, das am Ende resourcen freigeben wird.
	 */
	public OKCancelFrame(String titel, JPanel panel, boolean showOK, boolean showCansel, Class<?> clazz) {
		super(titel);
		this.releaserClazz = clazz;
		this.showOK = showOK;
		this.showCansel = showCansel;
		initComponents();
		// Must follow initComponents, which creates pMain.
		pMain.add(panel, BorderLayout.CENTER);

		if (panel instanceof PreOKCancelListener)
			this.preOKCancelListener = (PreOKCancelListener) panel;
		if (panel instanceof FrameStateChangeListener)
			this.frameStateChangeListener = (FrameStateChangeListener) panel;

		// Closing from the title bar does not dispose the frame by itself; windowClosing routes it
		// to cancelClicked so the panel's veto applies.
		this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		this.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent evt) {
				cancelClicked();
			}
		});
		this.addComponentListener(new ComponentAdapter() {
			@Override
			public void componentResized(ComponentEvent e) {
				// getState gives the frame's normal or iconified state, which is forwarded to the
				// panel.
				resizeInnerComponents(getState());
			}
		});

	}

	/**
	 * Buttons are created only when their flags are set. pMain holds the caller's panel in its
	 * centre, and pInfo sits below it with the buttons on its east side.
	 */
	private void initComponents() {
		if (showOK) {
			btnOK = new JButton(UII18NBundle.getInstance().getStringWithSetLocale("Allgemein.dialog.title.apply.text"));
			btnOK.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent evt) {
					OKClicked();
				}
			});
		}

		if (showCansel) {
			btnCancel = new JButton(
					UII18NBundle.getInstance().getStringWithSetLocale("Allgemein.generated.18142963.text"));
			btnCancel.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					cancelClicked();
				}
			});
		}

		this.pMain = new JPanel(new BorderLayout());
		this.pInfo = new JPanel(new BorderLayout());
		JPanel pLayout = new JPanel(new BorderLayout());
		pLayout.add(pMain, BorderLayout.CENTER);
		pLayout.add(pInfo, BorderLayout.PAGE_END);

		ButtonPanel pButtons = new ButtonPanel();
		pButtons.setSizeConstraint(1);

		if (showOK)
			pButtons.add(btnOK, "ALTERNATIVE");
		if (showCansel)
			pButtons.add(btnCancel, "ALTERNATIVE");

		pButtons.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

		pInfo.add(pButtons, BorderLayout.EAST);

		this.add(pLayout);
	}

	/**
	 * The text is set inside updateGUI, run through update; ReturnStatus values other than OK and
	 * CANCEL are ignored.
	 */
	public void setButtonText(final ReturnStatus button, final String text) {
		new GUIUpdaterAbstractAsynchron() {

			@Override
			public void updateGUI() {

				switch (button) {
				case OK:
					btnOK.setText(text);
					break;
				case CANCEL:
					btnCancel.setText(text);
					break;
				default:
					break;
				}

			}
		}.update();

	}

	public void setButtonVisible(final ReturnStatus button, final boolean visible) {
		new GUIUpdaterAbstractAsynchron() {

			@Override
			public void updateGUI() {

				switch (button) {
				case OK:
					btnOK.setVisible(visible);
					break;
				case CANCEL:
					btnCancel.setVisible(visible);
					break;
				default:
					break;
				}

			}
		}.update();

	}

	public void showFrame(String key, int width, int height) {
		showFrame(key, null, width, height);
	}

	/**
	 * A stored size never goes below the defaults. For example, with defaults 640x480, a stored
	 * "800,600" gives 800x600 and "300,900" gives 640x900. An unparsable or single-value
	 * preference falls back to the defaults, and a null key uses the defaults directly.
	 */
	public void showFrame(String key, Component relativTo, int defaultWidth, int defaultHeight) {
		this.key = key;
		if (key == null)
			this.setPreferredSize(new Dimension(defaultWidth, defaultHeight));
		else {
			int width = defaultWidth;
			int height = defaultHeight;
			String size = InternalPreferences.getPref(key);

			if (!StringUtils.isBlank(size)) {
				try {
					String[] split = StringUtils.split(size, ',');
					width = Integer.parseInt(split[0]);
					width = Math.max(defaultWidth, width);
					height = Integer.parseInt(split[1]);
					height = Math.max(defaultHeight, height);
				} catch (Exception e) {
					width = defaultWidth;
					height = defaultHeight;
				}
			}
			this.setPreferredSize(new Dimension(width, height));
		}
		pack();
		this.setLocationRelativeTo(relativTo);
		this.setVisible(true);
	}

	/**
	 * Packs first so the current preferred size becomes the default, and so the minimum, size.
	 */
	public void showFrame(String key) {
		this.pack();
		this.showFrame(key, (int) this.getPreferredSize().getWidth(), (int) this.getPreferredSize().getHeight());
	}

	/**
	 * Saves the current size as "width,height", e.g. "800,600", so the next showFrame with the
	 * same key can restore it.
	 */
	protected void disposeFrame() {
		if (key != null)
			InternalPreferences
					.setPref(key,
							new StringBuilder(Integer.toString((int) this.getSize().getWidth())).append(",")
									.append(Integer.toString((int) this.getSize().getHeight())).toString(),
							false);
		this.setVisible(false);
		this.dispose();

		if (this.releaserClazz != null) {
			try {
				Method m = releaserClazz.getMethod("releaseResources");
				// The receiver is null because the method is called as a static method; failures,
				// including exceptions thrown inside it, are logged and not rethrown.
				m.invoke(null);
			} catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException
					| InvocationTargetException e) {
				LOG.error(e.getMessage(), e);
			}
		}
	}

	@Override
	public void OKClicked() {
		// The frame stays open when preOKClick returns false.
		if (preOKCancelListener == null || preOKCancelListener.preOKClick())
			disposeFrame();
	}

	@Override
	public void cancelClicked() {
		if (preOKCancelListener == null || preOKCancelListener.preCancelClick())
			disposeFrame();
	}

	/**
	 * Gated by preOKClick, the same check that OKClicked uses.
	 */
	public void otherClicked() {
		if (preOKCancelListener == null || preOKCancelListener.preOKClick())
			disposeFrame();
	}

	protected void resizeInnerComponents(int state) {
		if (this.frameStateChangeListener != null)
			this.frameStateChangeListener.resizeInnerComponents(state);
	}
}
