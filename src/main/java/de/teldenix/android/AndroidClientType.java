/*
 * Enumerates the two Android client kinds: a TV app and an SMS app.
 */
package de.teldenix.android;

public enum AndroidClientType {
	TV_APP, SMS_APP;
}
