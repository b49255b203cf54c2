/*
 * Draws a 150 by 10 pixel bar image for a report. It fills the bar from the left by the given
 * value in pixels, green up to 100 and red above, inside a black frame.
 */
package de.teldenix.ushared.jasper;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.annotation.Nonnull;

public class JasperUtils {
	
	@Nonnull
	public static BufferedImage createPictureOfRange(Double value){
		// Values above 150 are clamped to the bar width; a null value fails when it is unboxed.
		if(value>150){
			value = 150.0;
		}
		BufferedImage bfimg = new BufferedImage(150,10,BufferedImage.TYPE_INT_ARGB_PRE);
		Graphics2D g2d = (Graphics2D) bfimg.getGraphics();
	    if(value<=100){
	    	g2d.setColor(Color.GREEN);
	    }else{
	    	g2d.setColor(Color.RED);
	    }
	    // For example, 120.7 fills 120 pixels in red because intValue truncates; a negative value
	    // gives a negative width, for which fillRect draws nothing.
	    g2d.fillRect( 0, 0, value.intValue(), 9);
	    g2d.setColor(Color.BLACK);
	    g2d.drawLine(0, 0, 149, 0);
	    g2d.drawLine(0, 0, 0, 9);
	    g2d.drawLine(149, 0, 149, 9);
	    g2d.drawLine(0,9,149,9);
		
		return bfimg;
	}


}
