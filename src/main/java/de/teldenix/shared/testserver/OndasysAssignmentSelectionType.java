/*
 * Kinds of target an assignment selection's id can refer to, bound to XML under the type name
 * ondasysAssignmentSelectionType.
 */
package de.teldenix.shared.testserver;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlEnum
@XmlType(name = "ondasysAssignmentSelectionType")
public enum OndasysAssignmentSelectionType {
    ONDASYS_ASSIGNEMNT_ABSTRACT,
    ONDASYS_ASSIGNMENT_QUESTIONARY_DATA,
    ONDASYS_QUESTIONARY_TEST_TAKER,
    ONDASYS_TEST_TAEKR,
    HOGREFE_TEST;
}
