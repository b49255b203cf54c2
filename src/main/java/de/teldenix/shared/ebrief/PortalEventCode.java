/*
 * Lists the event codes used by PortalEvent and by PortalDocument.latestPortalEventCode. Each
 * constant's XML form is its name, and fromValue relies on Enum.valueOf, so unknown or differently
 * cased text throws IllegalArgumentException and null throws NullPointerException.
 */
package de.teldenix.shared.ebrief;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "PortalEventCode")
@XmlEnum
public enum PortalEventCode {

	/**
	 * Declaration order fixes each constant's ordinal and compareTo result, so inserting a
	 * constant in the middle shifts the ordinals of all later ones.
	 */
	UNSPECIFIED, DOCUMENT_CREATED, DOCUMENT_PROCESSING, DOCUMENT_PROCESSING_ADDRESS_EXTRACTING, DOCUMENT_PROCESSING_ADDRESS_PARSING, DOCUMENT_PROCESSING_ADDRESS_RESOLVING, DOCUMENT_PROCESSED, DOCUMENT_PIN_BACKEND_DMC, DOCUMENT_PIN_BACKEND_ARTICLES, DOCUMENT_PROCESSING_DV, DOCUMENT_PROCESSED_DV, DOCUMENT_TRANSFERRING_TO_PRINTER, DOCUMENT_TRANSFERRED_TO_PRINTER, DOCUMENT_PRINTER_PRINTED, DOCUMENT_PRINTER_WRAPPED, DOCUMENT_PRINTER_IN_TRANSFER, DOCUMENT_TRANSFERRING_TO_PARTNER, DOCUMENT_TRANSFERRED_TO_PARTNER, DOCUMENT_IN_DELIVERY, DOCUMENT_DELIVERED;

	public String value() {
		return name();
	}

	public static PortalEventCode fromValue(String v) {
		return valueOf(v);
	}

}
