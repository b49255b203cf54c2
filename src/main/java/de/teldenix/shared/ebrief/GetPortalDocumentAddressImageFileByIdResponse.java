/*
 * JAXB-bound response that carries one PBPFile element for the address-image lookup. The setter
 * fills it before marshalling, and the getter reads it after unmarshalling.
 */
package de.teldenix.shared.ebrief;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getPortalDocumentAddressImageFileByIdResponse", propOrder = { "portalDocumentAddressImageFile" })
public class GetPortalDocumentAddressImageFileByIdResponse {

    protected PBPFile portalDocumentAddressImageFile;

    /**
     * Ruft den Wert der portalDocumentAddressImageFile-Eigenschaft ab.
     * 
     */
    public PBPFile getPortalDocumentAddressImageFile() {
        // Returns null when the element was absent from the XML and no value was set.
        return portalDocumentAddressImageFile;
    }

    /**
     * Legt den Wert der portalDocumentAddressImageFile-Eigenschaft fest.
     * 
     */
    public void setPortalDocumentAddressImageFile(PBPFile value) {
        this.portalDocumentAddressImageFile = value;
    }

}
