/*
 * Lists queue status codes for JAXB XML binding, each written as its exact constant name.
 */
package de.teldenix.shared.ebrief;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for QueueStatusCode.
 * 
 */
@XmlType(name = "QueueStatusCode")
@XmlEnum
public enum QueueStatusCode {

    UNSPECIFIED, CREATE, CREATED, PROCESSING, PROCESSED, IGNORED, ERROR, FATAL;

    public String value() {
	return name();
    }

    public static QueueStatusCode fromValue(String v) {
	// Case-sensitive; an unknown name throws IllegalArgumentException, and null throws
	// NullPointerException.
	return valueOf(v);
    }

}
