/*
 * Serializable outcome of sending one SMS, tagged with the UUID of the notification it belongs to,
 * plus receiving number, a nullable numeric status and an optional error text.
 */
package de.teldenix.android;

import java.io.Serializable;
import java.util.UUID;

public class SMSDeliveryReport3 implements Serializable {

	private static final long serialVersionUID = 3L;

	/**
	 * Identifier tying this report to its notification; stored as given and may be null.
	 */
	private UUID notificationId;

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
	 * True only when the status is non-null and positive; null or zero count as not delivered.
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

	public SMSDeliveryReport3(UUID notificationId, final String receiverNumber, final Integer smsDelivered) {
		this.notificationId = notificationId;
		this.receiverNumber = receiverNumber;
		this.smsDelivered = smsDelivered;
	}

	public UUID getNotificationId() {
		return notificationId;
	}

	public void setNotificationId(UUID notificationId) {
		this.notificationId = notificationId;
	}
}
