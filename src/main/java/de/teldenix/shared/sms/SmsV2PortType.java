/*
 * Declares the client contract of a SOAP web service in RPC style. Each method maps to one remote
 * operation, each argument is sent as a named message part, and the single string reply comes back
 * in the part called return. SmsV2Service builds the proxy that implements it.
 */
package de.teldenix.shared.sms;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(targetNamespace = "http://sms.gateway.example/web/ws/SmsV2", name = "SmsV2PortType")
@SOAPBinding(style = SOAPBinding.Style.RPC)
public interface SmsV2PortType {

	/**
	 * Only this operation sets operationName, giving the wire name SmsSend with a capital S; the
	 * other methods take their operation names from the Java method names. The customer
	 * credentials travel as plain string parts next to the receiver number, sender name and text.
	 */
	@WebMethod(operationName = "SmsSend", action = "http://sms.gateway.example/web/ws/SmsV2SmsSend")
	@WebResult(name = "return", partName = "return")
	public java.lang.String smsSend(
			@WebParam(partName = "apiKey", name = "apiKey") java.lang.String apiKey,
			@WebParam(partName = "customerEmail", name = "customerEmail") java.lang.String customerEmail,
			@WebParam(partName = "customerPassword", name = "customerPassword") java.lang.String customerPassword,
			@WebParam(partName = "receiverNumber", name = "receiverNumber") java.lang.String receiverNumber,
			@WebParam(partName = "senderName", name = "senderName") java.lang.String senderName,
			@WebParam(partName = "message", name = "message") java.lang.String message);

	@WebMethod(action = "http://sms.gateway.example/web/ws/SmsV2getQuota")
	@WebResult(name = "return", partName = "return")
	public java.lang.String getQuota(
			@WebParam(partName = "apiKey", name = "apiKey") java.lang.String apiKey,
			@WebParam(partName = "customerEmail", name = "customerEmail") java.lang.String customerEmail);

	@WebMethod(action = "http://sms.gateway.example/web/ws/SmsV2activate")
	@WebResult(name = "return", partName = "return")
	public java.lang.String activate(
			@WebParam(partName = "apiKey", name = "apiKey") java.lang.String apiKey,
			@WebParam(partName = "customerEmail", name = "customerEmail") java.lang.String customerEmail);

	@WebMethod(action = "http://sms.gateway.example/web/ws/SmsV2addCustomer")
	@WebResult(name = "return", partName = "return")
	public java.lang.String addCustomer(
			@WebParam(partName = "apiKey", name = "apiKey") java.lang.String apiKey,
			@WebParam(partName = "name", name = "name") java.lang.String name,
			@WebParam(partName = "email", name = "email") java.lang.String email);

	/**
	 * The amount is a string part, so a numeric credit value has to be formatted by the caller
	 * before the call.
	 */
	@WebMethod(action = "http://sms.gateway.example/web/ws/SmsV2creditIncrease")
	@WebResult(name = "return", partName = "return")
	public java.lang.String creditIncrease(
			@WebParam(partName = "apiKey", name = "apiKey") java.lang.String apiKey,
			@WebParam(partName = "customerEmail", name = "customerEmail") java.lang.String customerEmail,
			@WebParam(partName = "value", name = "value") java.lang.String value);
}
