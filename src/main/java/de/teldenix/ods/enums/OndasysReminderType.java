package de.teldenix.ods.enums;

/**
 * Kind of reminder the reminder configuration sends.
 */
public enum OndasysReminderType {
	/**
	 * This is the only constant, so every value of this type is NONE or null.
	 */
	NONE
}
