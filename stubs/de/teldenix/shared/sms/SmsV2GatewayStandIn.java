/*
 * Stand-in for the SMS gateway's SmsV2 SOAP service (the real gateway is an outside server that
 * can't be had here). It implements SmsV2PortType as a JAX-WS endpoint and keeps the customers with
 * their generated password, activation and credit in memory. Every call checks the API key given
 * to the constructor; the answers are the codes SendSmsException names (wrong_key,
 * customer_not_found, customer_inactive, password_wrong, quota_exceeded and the
 * ..._length_invalid ones), else addCustomer gives the new password, activate "ok",
 * creditIncrease and getQuota the credit and smsSend the credit left after the send. A message
 * costs one credit per started 160 characters. Sent messages are kept in getSentMessages().
 * Publish it with javax.xml.ws.Endpoint.publish("http://127.0.0.1:<port>/web/ws/SmsV2", new
 * SmsV2GatewayStandIn(apiKey)); its WSDL is then at that address plus "?wsdl".
 */
package de.teldenix.shared.sms;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(endpointInterface = "de.teldenix.shared.sms.SmsV2PortType", serviceName = "SmsV2Service", portName = "SmsV2Port", targetNamespace = "http://sms.gateway.example/web/ws/SmsV2")
@SOAPBinding(style = SOAPBinding.Style.RPC)
public class SmsV2GatewayStandIn implements SmsV2PortType {

	private static final class Customer {
		String name;
		String password;
		boolean active;
		int credit;
	}

	private final String apiKey;
	private final Map<String, Customer> customers = new HashMap<>();
	private final List<String> sent = new ArrayList<>();
	private final SecureRandom random = new SecureRandom();

	public SmsV2GatewayStandIn(String apiKey) {
		this.apiKey = apiKey;
	}

	/** "receiver|sender|message" of each message sent so far. */
	public synchronized List<String> getSentMessages() {
		return new ArrayList<>(sent);
	}

	private static boolean length(String s, int min, int max) {
		return s != null && s.length() >= min && s.length() <= max;
	}

	@Override
	public synchronized String addCustomer(String apiKey, String name, String email) {
		if (!this.apiKey.equals(apiKey)) {
			return SendSmsException.WRONG_KEY;
		}
		Customer c = customers.computeIfAbsent(email, e -> new Customer());
		c.name = name;
		StringBuilder pw = new StringBuilder();
		for (int i = 0; i < 10; i++) {
			pw.append("abcdefghkmnpqrstuvwxyz23456789".charAt(random.nextInt(30)));
		}
		c.password = pw.toString();
		return c.password;
	}

	@Override
	public synchronized String activate(String apiKey, String customerEmail) {
		if (!this.apiKey.equals(apiKey)) {
			return SendSmsException.WRONG_KEY;
		}
		Customer c = customers.get(customerEmail);
		if (c == null) {
			return SendSmsException.CUSTOMER_NOT_FOUND;
		}
		c.active = true;
		return "ok";
	}

	@Override
	public synchronized String creditIncrease(String apiKey, String customerEmail, String value) {
		if (!this.apiKey.equals(apiKey)) {
			return SendSmsException.WRONG_KEY;
		}
		Customer c = customers.get(customerEmail);
		if (c == null) {
			return SendSmsException.CUSTOMER_NOT_FOUND;
		}
		c.credit += Integer.parseInt(value.trim());
		return String.valueOf(c.credit);
	}

	@Override
	public synchronized String getQuota(String apiKey, String customerEmail) {
		if (!this.apiKey.equals(apiKey)) {
			return SendSmsException.WRONG_KEY;
		}
		Customer c = customers.get(customerEmail);
		return c == null ? SendSmsException.CUSTOMER_NOT_FOUND : String.valueOf(c.credit);
	}

	@Override
	public synchronized String smsSend(String apiKey, String customerEmail, String customerPassword, String receiverNumber, String senderName,
			String message) {
		if (!this.apiKey.equals(apiKey)) {
			return SendSmsException.WRONG_KEY;
		}
		if (!length(customerPassword, 6, 32)) {
			return SendSmsException.PASSWORD_LENGTH_INVALID;
		}
		if (!length(receiverNumber, 6, 16) || !receiverNumber.matches("\\+?[0-9]+")) {
			return SendSmsException.RECEIVER_ID_LENGTH_INVALID;
		}
		if (!length(senderName, 1, 11)) {
			return SendSmsException.SENDER_ID_LENGTH_INVALID;
		}
		if (!length(message, 1, 1600)) {
			return SendSmsException.MESSAGE_LENGTH_INVALID;
		}
		Customer c = customers.get(customerEmail);
		if (c == null) {
			return SendSmsException.CUSTOMER_NOT_FOUND;
		}
		if (!c.active) {
			return SendSmsException.CUSTOMER_INACTIVE;
		}
		if (!c.password.equals(customerPassword)) {
			return SendSmsException.PASSWORD_WRONG;
		}
		int cost = (message.length() + 159) / 160;
		if (c.credit < cost) {
			return SendSmsException.QUOTA_EXCEEDED;
		}
		c.credit -= cost;
		sent.add(receiverNumber + "|" + senderName + "|" + message);
		return String.valueOf(c.credit);
	}
}
