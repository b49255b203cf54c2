/*
 * Empty JAXB-bound type; having no fields, it marshals to an element with no content.
 */
package de.teldenix.shared.ebrief;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addPBPInputCsvTemplateToPreparedProcessResponse")
public class AddPBPInputCsvTemplateToPreparedProcessResponse {

}
