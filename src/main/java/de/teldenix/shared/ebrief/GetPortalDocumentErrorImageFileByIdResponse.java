/*
 * JAXB-bound response that holds the error image as raw bytes. A byte[] field maps to
 * base64Binary, so the bytes travel base64-encoded in the XML.
 */
package de.teldenix.shared.ebrief;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getPortalDocumentErrorImageFileByIdResponse", propOrder = { "portalDocumentErrorImageFile" })
public class GetPortalDocumentErrorImageFileByIdResponse {

    protected byte[] portalDocumentErrorImageFile;

    /**
     * Ruft den Wert der portalDocumentErrorImageFile-Eigenschaft ab.
     * 
     */
    public byte[] getPortalDocumentErrorImageFile() {
        return portalDocumentErrorImageFile;
    }

    /**
     * Legt den Wert der portalDocumentErrorImageFile-Eigenschaft fest.
     * 
     */
    public void setPortalDocumentErrorImageFile(byte[] value) {
        // Stores the caller's array reference without copying it, so later changes to that array
        // show up in this response.
        this.portalDocumentErrorImageFile = value;
    }

}
