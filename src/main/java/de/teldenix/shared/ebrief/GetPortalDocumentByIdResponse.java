/*
 * JAXB-bound response that wraps a single PortalDocument element. The element name follows the
 * field name, since no @XmlElement renames it.
 */
package de.teldenix.shared.ebrief;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB binds the field itself rather than the accessors below.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getPortalDocumentByIdResponse", propOrder = { "portalDocument" })
public class GetPortalDocumentByIdResponse {

    protected PortalDocument portalDocument;

    /**
     * Ruft den Wert der portalDocument-Eigenschaft ab.
     * 
     */
    public PortalDocument getPortalDocument() {
        return portalDocument;
    }

    /**
     * Legt den Wert der portalDocument-Eigenschaft fest.
     * 
     */
    public void setPortalDocument(PortalDocument value) {
        this.portalDocument = value;
    }

}
