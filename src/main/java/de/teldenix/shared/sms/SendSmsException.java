/*
 * Checked exception for a failed SMS send, carrying an optional message and cause; its public
 * static strings hold display texts and short lowercase codes that callers can pass in or compare
 * against.
 */
package de.teldenix.shared.sms;

public class SendSmsException extends Exception {
	private static final long serialVersionUID = 1L;
	/**
	 * Two kinds of values sit side by side: full German sentences meant for display, and
	 * underscore codes such as wrong_key, so comparisons must use the matching kind.
	 */
	public static String SMS_CONFIGURATION_PROBLEM = "Die SMS-Zugangsdaten sind fehlerhaft.";
	public static String SMS_NOINTERNETCONNECTION_PROBLEM = "Die SMS konnte nicht versendet werden.\n - Besteht eine Internetverbindung?";
	public static String WRONG_KEY = "wrong_key";
	public static String PASSWORD_LENGTH_INVALID = "password_length_invalid";
	public static String RECEIVER_ID_LENGTH_INVALID = "receiver_id_length_invalid";
	public static String SENDER_ID_LENGTH_INVALID = "sender_id_length_invalid";
	public static String MESSAGE_LENGTH_INVALID = "message_length_invalid";
	public static String CUSTOMER_NOT_FOUND = "customer_not_found";
	public static String CUSTOMER_INACTIVE = "customer_inactive";
	public static String PASSWORD_WRONG = "password_wrong";
	public static String QUOTA_EXCEEDED = "quota_exceeded";
	public static String SMS_NO_NUMBER = "Keine Mobilfunknummer angegeben.";

	public SendSmsException() {
		super();
	}

	public SendSmsException(String message) {
		super(message);
	}

	public SendSmsException(Throwable cause) {
		super(cause);
	}

	public SendSmsException(String message, Throwable cause) {
		super(message, cause);
	}

}
