/*
 * JAXB-bound response with one PBPFile element for the marked image file. Field access makes JAXB
 * bind the field directly, so changes to the accessors do not affect the XML.
 */
package de.teldenix.shared.ebrief;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getPortalDocumentImageFileWithMarksByIdResponse", propOrder = { "portalDocumentImageFileWithMarks" })
public class GetPortalDocumentImageFileWithMarksByIdResponse {

    protected PBPFile portalDocumentImageFileWithMarks;

    /**
     * Ruft den Wert der portalDocumentImageFileWithMarks-Eigenschaft ab.
     * 
     */
    public PBPFile getPortalDocumentImageFileWithMarks() {
        // Returns the stored reference itself, so the caller shares that object with this
        // response.
        return portalDocumentImageFileWithMarks;
    }

    /**
     * Legt den Wert der portalDocumentImageFileWithMarks-Eigenschaft fest.
     * 
     */
    public void setPortalDocumentImageFileWithMarks(PBPFile value) {
        this.portalDocumentImageFileWithMarks = value;
    }

}
