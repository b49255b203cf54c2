/*
 * Two layout directions, horizontal and vertical, as plain constants.
 */
package de.teldenix.shared.gui;

public enum Orientation {

	HORIZONTAL,
	VERTICAL;
	
}
