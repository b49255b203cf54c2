/*
 * Small Swing helpers: an HTML heading string, a heading panel built on it, and a short-lived
 * yellow popup shown below a component.
 */
package de.teldenix.shared.gui;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import de.teldenix.ushared.Utils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Popup;
import javax.swing.PopupFactory;

public class GUIUtils
{
	/*
	 * Liefert einen String der als Überschrift geeignet ist.
	 */
	public static String buildSeparatorString(String text)
	{
		// Bold blue HTML; a Swing label whose text starts with <html> renders it as styled text.
		return "<html><span style=\"color:#0000FF\"><b>" + text + "</b></html>";
	}

	public static void showPopup(Component owner, String popupString)
	{
		PopupFactory popupFactory = PopupFactory.getSharedInstance();
		int x = owner.getLocationOnScreen().x;
		int y = owner.getLocationOnScreen().y;
		// Anchors the popup's top-left corner at the owner's bottom centre: an owner at (100, 200)
		// sized 80x20 gives (140, 220). getLocationOnScreen needs the owner to be showing.
		x = x + (owner.getWidth() / 2);
		y = y + owner.getHeight();

		JLabel lblPopup = new JLabel(popupString);
		lblPopup.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.black), BorderFactory
				.createEmptyBorder(2, 2, 2, 2)));
		lblPopup.setBackground(Color.YELLOW);
		lblPopup.setOpaque(true);

		final Popup tooltipContainer = popupFactory.getPopup(owner, lblPopup, x, y);
		tooltipContainer.show();

		// Hiding runs on a separate thread after Utils.sleep(5000L), so the caller returns at
		// once; each call makes its own popup and thread.
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				Utils.sleep(5000L);
				tooltipContainer.hide();
			}
		}).start();
	}

	public static JPanel buildHeadingPanel(String heading)
	{

		FormLayout layout = new FormLayout("p:grow", "p");

		PanelBuilder builder = new PanelBuilder(layout);
		CellConstraints cc = new CellConstraints();

		builder.addSeparator(buildSeparatorString(heading), cc.xy(1, 1));
		JPanel pHeading = builder.getPanel();
		pHeading.setBorder(BorderFactory.createEmptyBorder(0, 0, 10, 0));

		JPanel pMain = new JPanel(new BorderLayout());
		// In NORTH the heading keeps its preferred height while the outer panel is stretched; its
		// 10-pixel bottom border spaces it from the content below.
		pMain.add(pHeading, BorderLayout.NORTH);

		return pMain;
	}
}
