package de.teldenix.shared.ebrief;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for PortalProcessJobStatusCode.
 * <p>
 * <p/>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * <p/>
 * 
 * <pre>
 * &lt;simpleType name="PortalProcessJobStatusCode">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="UNSPECIFIED"/>
 *     &lt;enumeration value="UNPROCESSED"/>
 *     &lt;enumeration value="COMITTED"/>
 *     &lt;enumeration value="ROLLEDBACK"/>
 *     &lt;enumeration value="PROCESSING_DOCUMENTS_PREPARE"/>
 *     &lt;enumeration value="COMPLETED_DOCUMENTS_PREPARE"/>
 *     &lt;enumeration value="PROCESSING_DOCUMENTS_PROCESS"/>
 *     &lt;enumeration value="COMPLETED_DOCUMENTS_PROCESS"/>
 *     &lt;enumeration value="DOCUMENTS_AUTOMATIC_PROCESS"/>
 *     &lt;enumeration value="USER_CONFIRMATION_REQUESTED"/>
 *     &lt;enumeration value="USER_WAIT_FOR_SHOPPING"/>
 *     &lt;enumeration value="USER_WAIT_FOR_PAYMENT"/>
 *     &lt;enumeration value="DISTRIBUTION_READY_FOR"/>
 *     &lt;enumeration value="DISTRIBUTION_PROCESSING"/>
 *     &lt;enumeration value="DISTRIBUTION_COMPLETED"/>
 *     &lt;enumeration value="BILLING_READY_FOR"/>
 *     &lt;enumeration value="BILLING_PROCESSING"/>
 *     &lt;enumeration value="BILLING_COMPLETED"/>
 *     &lt;enumeration value="ERROR_GENERAL"/>
 *     &lt;enumeration value="ERROR_DOCUMENT"/>
 *     &lt;enumeration value="ERROR_USER_CONFIRMATION"/>
 *     &lt;enumeration value="ERROR_USER_PAYMENT"/>
 *     &lt;enumeration value="ERROR_DISTRIBUTION"/>
 *     &lt;enumeration value="USER_DELETED"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "PortalProcessJobStatusCode")
@XmlEnum
public enum PortalProcessJobStatusCode {

	/**
	 * The constant names are the exact XML strings, including the spelling COMITTED. Renaming or
	 * reordering a constant changes the wire value, or breaks code that stores ordinals.
	 */
	UNSPECIFIED, UNPROCESSED, COMITTED, ROLLEDBACK, PROCESSING_DOCUMENTS_PREPARE, COMPLETED_DOCUMENTS_PREPARE, PROCESSING_DOCUMENTS_PROCESS, COMPLETED_DOCUMENTS_PROCESS, DOCUMENTS_AUTOMATIC_PROCESS, USER_CONFIRMATION_REQUESTED, USER_WAIT_FOR_SHOPPING, USER_WAIT_FOR_PAYMENT, DISTRIBUTION_READY_FOR, DISTRIBUTION_PROCESSING, DISTRIBUTION_COMPLETED, BILLING_READY_FOR, BILLING_PROCESSING, BILLING_COMPLETED, ERROR_GENERAL, ERROR_DOCUMENT, ERROR_USER_CONFIRMATION, ERROR_USER_PAYMENT, ERROR_DISTRIBUTION, USER_DELETED;

	public String value() {
		return name();
	}

	/**
	 * valueOf throws IllegalArgumentException for an unknown string and NullPointerException for
	 * null. It performs no fallback to UNSPECIFIED.
	 */
	public static PortalProcessJobStatusCode fromValue(String v) {
		return valueOf(v);
	}

}
