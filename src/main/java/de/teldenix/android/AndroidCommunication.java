/*
 * Carries one serializable notice for an Android client, either a free-text message or a call-up
 * made of salutation, names and room. The index is fixed at construction, room and child flag are
 * set later, and getFullInfo builds the display text from whichever form was constructed.
 */
package de.teldenix.android;

import java.io.Serializable;

public class AndroidCommunication implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final String WELCOME = "WELCOME";

	private static final String RAUM_TEXT = "Bitte im Raum ";

	private final Integer index;
	private String salutation, firstname, lastname, roomName, msg;

	private boolean isChild;

	public AndroidCommunication(final Integer index, final String salutation, final String firsname,
		final String lastname) {
		this.index = index;
		this.salutation = salutation;
		firstname = firsname;
		this.lastname = lastname;
	}

	public AndroidCommunication(final Integer index, final String msg) {
		this.msg = msg;
		this.index = index;
	}

	public String getRoomName() {
		return roomName;
	}

	public Integer getIndex() {
		return index;
	}

	public String getSalutation() {
		return salutation;
	}

	public String getFirstname() {
		return firstname;
	}

	public String getLastname() {
		return lastname;
	}

	public String getMsg() {
		return msg;
	}

	public void setRoomName(final String raumName) {
		roomName = raumName;
	}

	public void setChild(final boolean isChild) {
		this.isChild = isChild;
	}

	/**
	 * A non-null msg always wins; otherwise children get first and last name, adults salutation
	 * and last name, then a line separator or space and the room text, e.g. Herr, Beispiel, room
	 * 4, no wrap gives "Herr Beispiel Bitte im Raum 4", and an unset room renders as "null".
	 */
	public String getFullInfo(final boolean isWordWrap) {
		if (msg != null) {
			return msg;
		}
		final StringBuffer result = new StringBuffer();
		if (isChild) {
			result.append(getFirstname() + " " + getLastname());
		} else {
			result.append(getSalutation() + " " + getLastname());
		}
		if (isWordWrap) {
			result.append(System.getProperty("line.separator"));
		} else {
			result.append(" ");
		}
		final String nachriht = RAUM_TEXT + getRoomName();
		result.append(nachriht);
		return result.toString();
	}
}
