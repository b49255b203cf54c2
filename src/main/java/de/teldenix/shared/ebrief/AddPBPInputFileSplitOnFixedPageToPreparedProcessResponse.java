/*
 * Empty JAXB-bound type with no fields, so its XML form is an element without any content.
 */
package de.teldenix.shared.ebrief;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addPBPInputFileSplitOnFixedPageToPreparedProcessResponse")
public class AddPBPInputFileSplitOnFixedPageToPreparedProcessResponse {

}
