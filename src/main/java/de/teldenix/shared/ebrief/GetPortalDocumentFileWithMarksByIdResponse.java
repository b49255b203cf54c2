/*
 * JAXB-bound response with one PBPFile element for the marked document file. propOrder names just
 * that element, so it is the whole content of this response type.
 */
package de.teldenix.shared.ebrief;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getPortalDocumentFileWithMarksByIdResponse", propOrder = { "portalDocumentFileWithMarks" })
public class GetPortalDocumentFileWithMarksByIdResponse {

    protected PBPFile portalDocumentFileWithMarks;

    /**
     * Ruft den Wert der portalDocumentFileWithMarks-Eigenschaft ab.
     * 
     */
    public PBPFile getPortalDocumentFileWithMarks() {
        return portalDocumentFileWithMarks;
    }

    /**
     * Legt den Wert der portalDocumentFileWithMarks-Eigenschaft fest.
     * 
     */
    public void setPortalDocumentFileWithMarks(PBPFile value) {
        // Overwrites any earlier value, and passing null clears it.
        this.portalDocumentFileWithMarks = value;
    }

}
