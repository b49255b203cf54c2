/*
 * Empty JAXB-bound type; without fields, it marshals to an element that has no content.
 */
package de.teldenix.shared.ebrief;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addPBPInputFileSplitOnMarkToPreparedProcessResponse")
public class AddPBPInputFileSplitOnMarkToPreparedProcessResponse {

}
