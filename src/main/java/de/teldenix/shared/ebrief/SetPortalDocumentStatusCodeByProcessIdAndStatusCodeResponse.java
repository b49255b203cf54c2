package de.teldenix.shared.ebrief;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for setPortalDocumentStatusCodeByProcessIdAndStatusCodeResponse
 * complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "setPortalDocumentStatusCodeByProcessIdAndStatusCodeResponse")
public class SetPortalDocumentStatusCodeByProcessIdAndStatusCodeResponse {

}
