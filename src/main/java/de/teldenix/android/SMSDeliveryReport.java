/*
 * Serializable outcome of sending one SMS: the receiving number, whether delivery succeeded, and
 * an optional error text.
 */
package de.teldenix.android;

import java.io.Serializable;

public class SMSDeliveryReport implements Serializable {

	private static final long serialVersionUID = 1L;

	private String receiverNumber;

	private boolean smsDelivered;

	/**
	 * Not set by the constructor, so it stays null until setErrorMessage is called.
	 */
	private String errorMessage;

	public String getReceiverNumber() {
		return receiverNumber;
	}

	public void setReceiverNumber(final String receiverNumber) {
		this.receiverNumber = receiverNumber;
	}

	public boolean isSmsDelivered() {
		return smsDelivered;
	}

	public void setSmsDelivered(final boolean smsDelivered) {
		this.smsDelivered = smsDelivered;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(final String errorMessage) {
		this.errorMessage = errorMessage;
	}

	/**
	 * Takes only number and delivery flag; the error text has to be added separately through its
	 * setter.
	 */
	public SMSDeliveryReport(final String receiverNumber, final boolean smsDelivered) {
		this.receiverNumber = receiverNumber;
		this.smsDelivered = smsDelivered;
	}
}
