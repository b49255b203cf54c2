/*
 * JAXB-bound response that wraps one PortalProcessJob element for the process-job lookup. The
 * element name comes from the field name, because no annotation on the field overrides it.
 */
package de.teldenix.shared.ebrief;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getPortalProcessJobByIdResponse", propOrder = { "portalProcessJob" })
public class GetPortalProcessJobByIdResponse {

    protected PortalProcessJob portalProcessJob;

    /**
     * Ruft den Wert der portalProcessJob-Eigenschaft ab.
     * 
     */
    public PortalProcessJob getPortalProcessJob() {
        // Null until a value is set or filled in by unmarshalling.
        return portalProcessJob;
    }

    /**
     * Legt den Wert der portalProcessJob-Eigenschaft fest.
     * 
     */
    public void setPortalProcessJob(PortalProcessJob value) {
        this.portalProcessJob = value;
    }

}
