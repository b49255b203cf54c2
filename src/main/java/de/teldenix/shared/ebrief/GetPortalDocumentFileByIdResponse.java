/*
 * JAXB-bound response that carries one PBPFile for the document-file lookup. It is written with
 * the setter before marshalling and read with the getter after unmarshalling.
 */
package de.teldenix.shared.ebrief;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getPortalDocumentFileByIdResponse", propOrder = { "portalDocumentFile" })
public class GetPortalDocumentFileByIdResponse {

    protected PBPFile portalDocumentFile;

    /**
     * Ruft den Wert der portalDocumentFile-Eigenschaft ab.
     * 
     */
    public PBPFile getPortalDocumentFile() {
        // Returns null until a value is set or unmarshalled.
        return portalDocumentFile;
    }

    /**
     * Legt den Wert der portalDocumentFile-Eigenschaft fest.
     * 
     */
    public void setPortalDocumentFile(PBPFile value) {
        this.portalDocumentFile = value;
    }

}
