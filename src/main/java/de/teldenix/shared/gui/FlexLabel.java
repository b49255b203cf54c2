package de.teldenix.shared.gui;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

import javax.swing.JLabel;
import javax.swing.UIManager;

/**
 * Eigenes Label das je nach zugewiesener Breite den Text mit "..." kürzt.
 * 
 */
public class FlexLabel extends JLabel
{

	private static final long serialVersionUID = 6188250319840387502L;

	@Override
	public void paint(Graphics g)
	{
		Graphics2D g2 = (Graphics2D) g;

		// Available width is taken from the clip; a partial repaint clip can cause needless
		// truncation.
		Rectangle clipBounds = g.getClipBounds(); // bounds of the visible area of
													// the component

		Font font = UIManager.getFont("Label.font");

		g2.setFont(font);

		String text = getText();
		String displayText = text; // the modified text, e.g. with trailing '...' if
									// it was too long

		Rectangle2D rect = font.getStringBounds(displayText, g2.getFontRenderContext());
		// Shortens until text plus "..." fits or fewer than two characters remain to remove.
		while (rect.getWidth() > clipBounds.getWidth() && text.length() >= 2) // width of the whole
														// displayed string
		{
			// Two characters per step, so the result may be one character shorter than needed.
			text = text.substring(0, text.length() - 2); // remove the last two
															// characters

			displayText = text + "...";
			rect = font.getStringBounds(displayText, g2.getFontRenderContext());
		}

		FontMetrics fm = getFontMetrics(getFont()); // components current font

		// Centers the text line vertically: half height plus half font height, minus descent,
		// gives the baseline.
		int vPos = getHeight() / 2 + fm.getHeight() / 2 - fm.getDescent();

		g2.drawString(displayText, getInsets().left, vPos); // jede Component kann,
															// darf diesen Inset
															// setzen.
	}
}
