/*
 * Two selectable logging kinds, one for Log4j and one named JAVA.
 */
package de.teldenix.shared.logging;

public enum TeldenixLogKind {
	LOG4J, JAVA
}
