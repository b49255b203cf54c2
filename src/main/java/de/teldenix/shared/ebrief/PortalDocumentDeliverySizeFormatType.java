/*
 * Maps the delivery size format constants to their XML strings.
 */
package de.teldenix.shared.ebrief;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "PortalDocumentDeliverySizeFormatType")
@XmlEnum
public enum PortalDocumentDeliverySizeFormatType {

	UNSPECIFIED("UNSPECIFIED"), @XmlEnumValue("C6LANG")
	C_6_LANG("C6LANG");
	private final String value;

	PortalDocumentDeliverySizeFormatType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Scans all constants for an exact, case-sensitive match: fromValue("C6LANG") returns
	 * C_6_LANG, while "C_6_LANG", "c6lang" or null throw IllegalArgumentException with the input
	 * as message.
	 */
	public static PortalDocumentDeliverySizeFormatType fromValue(String v) {
		for (PortalDocumentDeliverySizeFormatType c : PortalDocumentDeliverySizeFormatType
				.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
