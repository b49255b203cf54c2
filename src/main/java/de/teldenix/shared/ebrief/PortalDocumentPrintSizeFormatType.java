/*
 * Maps the print size format constants to their XML strings UNSPECIFIED, DIN476_A4 and DIN476_A6.
 */
package de.teldenix.shared.ebrief;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "PortalDocumentPrintSizeFormatType")
@XmlEnum
public enum PortalDocumentPrintSizeFormatType {

	UNSPECIFIED("UNSPECIFIED"), @XmlEnumValue("DIN476_A4")
	DIN_476_A_4("DIN476_A4"), @XmlEnumValue("DIN476_A6")
	DIN_476_A_6("DIN476_A6");
	private final String value;

	PortalDocumentPrintSizeFormatType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Looks up the constant by exact, case-sensitive match on its XML string:
	 * fromValue("DIN476_A6") yields DIN_476_A_6, while the constant name "DIN_476_A_6" or null
	 * ends in IllegalArgumentException.
	 */
	public static PortalDocumentPrintSizeFormatType fromValue(String v) {
		for (PortalDocumentPrintSizeFormatType c : PortalDocumentPrintSizeFormatType
				.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
