/*
 * Serializable outcome of sending one SMS, holding the delivery status as a nullable Integer
 * beside the receiving number and an optional error text.
 */
package de.teldenix.android;

import java.io.Serializable;

public class SMSDeliveryReport2 implements Serializable {

	private static final long serialVersionUID = 2L;

	private String receiverNumber;

	private Integer smsDelivered;

	private String errorMessage;

	public String getReceiverNumber() {
		return receiverNumber;
	}

	public void setReceiverNumber(final String receiverNumber) {
		this.receiverNumber = receiverNumber;
	}

	/**
	 * Reduces the numeric status to a flag: true only for a non-null value above zero, so null, 0
	 * or -1 give false and 1 gives true.
	 */
	public Boolean isSmsDelivered() {
		return smsDelivered != null && smsDelivered > 0;
	}

	public Integer getSmsDelivered() {
		return smsDelivered;
	}

	public void setSmsDelivered(final Integer smsDelivered) {
		this.smsDelivered = smsDelivered;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(final String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public SMSDeliveryReport2(final String receiverNumber, final Integer smsDelivered) {
		this.receiverNumber = receiverNumber;
		this.smsDelivered = smsDelivered;
	}
}
