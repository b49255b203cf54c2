/*
 * Shows a Zuschlag counter against three thresholds, either as a coloured bar image or as HTML
 * hint text. The image method turns points into pixels with one scale factor and paints banded
 * segments up to 110% of the maximum threshold. It marks the counter with a blue line and uses the
 * private text helper to print the threshold and counter labels beneath the bar. The hint method
 * lists the same thresholds and places the counter in the band it reaches.
 */
package de.teldenix.shared.budget;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.text.DecimalFormat;

import javax.annotation.Nonnull;

public class StrukturZuschlagUtils
{
	
	@Nonnull
	public static BufferedImage getStrukturZuschlagImage(int iThreshholdMin, int iThreshholdHalf, int iThreshholdMax, int iZuschlagCounter,
			boolean bThresholdCalculation, boolean hasDescription, int width, int height)
	{
		// With a description, everything is drawn at four times the requested size and the image
		// is three bar heights tall, which leaves room for two label rows below the bar.
		int imageScale = hasDescription ? 4 : 1;
		width = width * imageScale;
		height = height * imageScale;
		// The scale ends 10% past the maximum threshold, using integer arithmetic: a maximum of
		// 100 gives 110, and a maximum of 5 gives 5.
		final int iValueLimit = iThreshholdMax * 11 / 10;
		
		// Pixels per point, computed in float: width 220 and limit 110 give 2.0, so a threshold of
		// 50 lands at x 100; a limit of 0 makes the factor infinite instead of throwing.
		double factor = (float) width / iValueLimit;
		
		float strokeSize = 2 * imageScale;
		float halfStrokeSize = 1 * imageScale;
		
		BufferedImage bfimg = new BufferedImage(width, height * (hasDescription ? 3 : 1), BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2d = (Graphics2D) bfimg.getGraphics();
		if (hasDescription)
		{
			g2d.setFont(new Font("Arial", Font.PLAIN, 13 * imageScale)); //$NON-NLS-1$
		}
		
		int iMin = 0;
		int iMax = (int) (iValueLimit * factor);
		// The full-width background is black with a description and gray without, and it shows
		// through as the border around each inset segment.
		g2d.setColor(hasDescription ? Color.BLACK : Color.GRAY);
		g2d.setStroke(new BasicStroke(0));
		g2d.fillRect(iMin, 0, iMax - iMin, height);
		
		g2d.setColor(Color.LIGHT_GRAY);
		iMax = (int) (iThreshholdMin * factor);
		// Segments are inset by half a stroke at the left and top and are a full stroke shorter in
		// height, so with scale 1 a bar 20 high has 18-pixel bands and 1-pixel separators.
		Rectangle r = new Rectangle(iMin + (int) halfStrokeSize, (int) halfStrokeSize, iMax - iMin - (int) halfStrokeSize,
				height - (int) strokeSize);
		g2d.fill(r);
		// Each threshold label is centred under its segment's right edge on the first text row;
		// without a description that row lies below the image and does not show.
		drawCenterFont(g2d, Integer.valueOf(iThreshholdMin).toString(), iMax, height, 1, Color.BLACK);
		
		// The green and yellow bands up to half and max are drawn only in threshold mode;
		// otherwise the final band starts directly at the minimum threshold.
		if (bThresholdCalculation)
		{
			g2d.setColor(Color.GREEN);
			iMin = iMax;
			iMax = (int) (iThreshholdHalf * factor);
			g2d.fillRect(iMin + (int) halfStrokeSize, (int) halfStrokeSize, (int) (iMax - iMin - halfStrokeSize),
					(int) (height - strokeSize));
			drawCenterFont(g2d, Integer.valueOf(iThreshholdHalf).toString(), iMax, height, 1, Color.BLACK);
			
			g2d.setColor(Color.YELLOW);
			iMin = iMax;
			iMax = (int) (iThreshholdMax * factor);
			g2d.fillRect(iMin + (int) halfStrokeSize, (int) halfStrokeSize, (int) (iMax - iMin - halfStrokeSize),
					(int) (height - strokeSize));
			drawCenterFont(g2d, Integer.valueOf(iThreshholdMax).toString(), iMax, height, 1, Color.BLACK);
		}
		// The final band runs from the last threshold to the end of the scale, red in threshold
		// mode and green otherwise, and it is a full stroke shorter so the right border stays
		// visible.
		g2d.setColor(bThresholdCalculation ? Color.RED : Color.GREEN);
		iMin = iMax;
		iMax = (int) (iValueLimit * factor);
		g2d.fillRect(iMin + (int) halfStrokeSize, (int) halfStrokeSize, (int) (iMax - iMin - strokeSize), (int) (height - strokeSize));
		
		// The counter is scaled like the thresholds and can pass the bar: 150 with factor 2.0
		// gives x 300 on an image 220 wide, where the line is clipped.
		int iValue = (int) (iZuschlagCounter * factor);
		g2d.setStroke(new BasicStroke(2 * imageScale));
		
		g2d.setColor(Color.BLUE);
		g2d.drawLine(iValue + (int) halfStrokeSize, 0, iValue + (int) halfStrokeSize, height);
		
		if (hasDescription)
		{
			FontMetrics metrics = g2d.getFontMetrics(g2d.getFont());
			String sValue = Integer.valueOf(iZuschlagCounter).toString();
			int halfStringSize = (metrics.stringWidth(sValue) / 2);
			
			// A counter above the maximum threshold is printed in red, otherwise in blue.
			Color color = (iZuschlagCounter > iThreshholdMax) ? Color.RED : Color.BLUE;
			// If the marker is closer than half the text width to the right edge, the label is
			// centred at width minus that half-width, so it stays inside the image.
			if (iValue > width - halfStringSize)
			{
				drawCenterFont(g2d, sValue, width - halfStringSize, height, 2, color);
			}
			else
			{
				drawCenterFont(g2d, sValue, iValue, height, 2, color);
			}
		}
		
		return bfimg;
	}
	
	/**
	 * Draws the text centred on xPos but never starting left of 0, with its baseline row font
	 * ascents below yPos; the given colour stays set on the graphics afterwards.
	 */
	private static void drawCenterFont(@Nonnull Graphics2D g2d, @Nonnull String s, int xPos, int yPos, int row, @Nonnull Color color)
	{
		FontMetrics metrics = g2d.getFontMetrics(g2d.getFont());
		int x = Math.max(0, xPos - metrics.stringWidth(s) / 2);
		g2d.setColor(color);
		g2d.drawString(s, x, yPos + row * metrics.getAscent());
	}
	
	/**
	 * Builds HTML that lists the thresholds in order and puts the counter row after the band it
	 * falls in: with min 10, half 20 and max 30, a counter of 25 appears after the half row and a
	 * counter of 10 before the min row.
	 */
	@Nonnull
	public static String getZuschlagHintText(int iThreshholdMin, int iThreshholdHalf, int iThreshholdMax, int iZuschlagCounter, int iZuschlagSumme,
			double dZuschlagBetrag)
	{
		StringBuffer sb = new StringBuffer();
		sb.append("<html>"); //$NON-NLS-1$
		sb.append("<b><u>Strukturzuschlag</u></b>"); //$NON-NLS-1$
		
		sb.append("<table cellpadding =\"0\">"); //$NON-NLS-1$
		// When min is at most half and half is at most max, the four counter conditions do not
		// overlap and cover every value, so exactly one counter row is written.
		if (iZuschlagCounter <= iThreshholdMin)
		{
			sb.append("<tr color=\"0000CC\">").append("<td>Erreichte Punktzahl: </td>").append("<td align=\"right\">") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					.append(iZuschlagCounter).append("</td></tr>"); //$NON-NLS-1$
		}
		sb.append("<tr color=\"008800\">").append("<td>Voller Zuschlag ab: </td>").append("<td align=\"right\">").append(iThreshholdMin) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.append("</td></tr>"); //$NON-NLS-1$
		if (iZuschlagCounter > iThreshholdMin && iZuschlagCounter <= iThreshholdHalf)
		{
			sb.append("<tr color=\"0000CC\">").append("<td>Erreichte Punktzahl: </td>").append("<td align=\"right\">") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					.append(iZuschlagCounter).append("</td></tr>"); //$NON-NLS-1$
		}
		sb.append("<tr color=\"888800\">").append("<td>Halber Zuschlag ab: </td>").append("<td align=\"right\">").append(iThreshholdHalf) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.append("</td></tr>"); //$NON-NLS-1$
		if (iZuschlagCounter > iThreshholdHalf && iZuschlagCounter <= iThreshholdMax)
		{
			sb.append("<tr color=\"0000CC\">").append("<td>Erreichte Punktzahl: </td>").append("<td align=\"right\">") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					.append(iZuschlagCounter).append("</td></tr>"); //$NON-NLS-1$
		}
		sb.append("<tr color=\"FF0000\">").append("<td>Kein weiterer Zuschlag ab: </td>").append("<td align=\"right\">").append(iThreshholdMax) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.append("</td></tr>"); //$NON-NLS-1$
		if (iZuschlagCounter > iThreshholdMax)
		{
			sb.append("<tr color=\"0000CC\">").append("<td>Erreichte Punktzahl: </td>").append("<td align=\"right\">") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					.append(iZuschlagCounter).append("</td></tr>"); //$NON-NLS-1$
		}
		sb.append("<tr>").append("<td colspan=2><b><u>Zuschlag</u></b></td></tr>"); //$NON-NLS-1$ //$NON-NLS-2$
		
		sb.append("<hr/>"); //$NON-NLS-1$
		sb.append("<tr>").append("<td>&emsp;Summe: </td>").append("<td align=\"right\">").append(iZuschlagSumme).append("</td></tr>"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		
		// The amount uses the pattern #0.00, so 5 shows as 5.00; the decimal separator follows the
		// default locale.
		sb.append("<tr>").append("<td>&emsp;Betrag: </td>").append("<td align=\"right\">") //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				.append(new DecimalFormat("#0.00").format(dZuschlagBetrag)).append(" &euro;</td></tr>"); //$NON-NLS-1$ //$NON-NLS-2$
		sb.append("</table>"); //$NON-NLS-1$
		sb.append("</html>"); //$NON-NLS-1$
		return sb.toString();
	}
}
