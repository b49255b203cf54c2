/*
 * Lists the document status values; each constant's XML form is its own name, so value() and
 * fromValue() convert through name() and Enum.valueOf, which rejects unknown or differently cased
 * text.
 */
package de.teldenix.shared.ebrief;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "PortalDocumentStatusCode")
@XmlEnum
public enum PortalDocumentStatusCode {

	UNSPECIFIED, UNPROCESSED, OK, USER_IGNORED, USER_CANCELED, WARNING_GENERAL, WARNING_USER_INTERACTION_REQUIRED, WARNING_OVERRIDE, ERROR_GENERAL, USER_DELETED;

	public String value() {
		return name();
	}

	public static PortalDocumentStatusCode fromValue(String v) {
		return valueOf(v);
	}

}
