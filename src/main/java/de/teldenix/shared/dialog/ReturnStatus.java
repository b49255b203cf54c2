/*
 * Which button closed a dialog; OK_OTHER maps to OKCancelOtherDialog's extra button.
 */
package de.teldenix.shared.dialog;

public enum ReturnStatus {
    OK, CANCEL, OK_OTHER;
}
