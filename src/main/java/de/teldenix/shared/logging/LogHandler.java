/*
 * Logs each SOAP message that passes through a JAX-WS handler chain, at the custom SOAP_MSG_TRACE
 * level. Normal messages and fault messages both go through logSoapMessage, which notes the
 * direction and then dumps the serialized envelope. Normal messages are only read, never changed
 * or blocked.
 */
package de.teldenix.shared.logging;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nonnull;
import javax.xml.namespace.QName;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LogHandler implements SOAPHandler<SOAPMessageContext> {

	private static final Logger LOG = LogManager.getLogger(LogHandler.class);

	@Override
	public boolean handleMessage(@Nonnull SOAPMessageContext context) {
		LOG.log(TeldenixLogger.SOAP_MSG_TRACE, "***handleMessage***");
		logSoapMessage(context);
		return true;
	}

	@Override
	public boolean handleFault(@Nonnull SOAPMessageContext context) {
		LOG.log(TeldenixLogger.SOAP_MSG_TRACE, "***handleFault***");
		logSoapMessage(context);
		// Returning false stops later handlers in the chain from processing the fault.
		return false;
	}

	@Override
	public void close(@Nonnull MessageContext context) {
		LOG.log(TeldenixLogger.SOAP_MSG_TRACE, "_______________close_____________ ");

	}

	@Nonnull
	@Override
	public Set<QName> getHeaders() {
		// An empty set declares that this handler processes no SOAP header blocks itself.
		return new HashSet<>();
	}

	private void logSoapMessage(@Nonnull SOAPMessageContext context) {
		Boolean isOutBound = (Boolean) context.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY);
		SOAPMessage soapMsg = context.getMessage();
		try {
			// If the outbound property is missing, the message is logged as inbound.
			if (isOutBound != null && isOutBound) {
				LOG.log(TeldenixLogger.SOAP_MSG_TRACE, "Intercepting outbound message:");
			} else {
				LOG.log(TeldenixLogger.SOAP_MSG_TRACE, "Intercepting inbound message:");
			}
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			soapMsg.writeTo(baos);
			// A line break goes before each closing tag, so <a><b>x</b></a> is logged as three
			// lines: <a><b>x, </b> and </a>.
			String s = baos.toString().replace("</", "\n</");
			LOG.log(TeldenixLogger.SOAP_MSG_TRACE, s);
			LOG.log(TeldenixLogger.SOAP_MSG_TRACE, "\n________________________________");
		} catch (SOAPException | IOException e) {
			LOG.error(e);
		}
	}
}
