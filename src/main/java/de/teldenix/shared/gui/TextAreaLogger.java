/*
 * Single-method callback that receives one text string to log.
 */
package de.teldenix.shared.gui;

public interface TextAreaLogger {

	public void log(String text);
	
}
