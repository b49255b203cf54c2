/*
 * Wraps the status code returned by the status lookup as one String element.
 */
package de.teldenix.shared.ebrief;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getPortalProcessJobStatusCodeByProcessIdResponse", propOrder = { "portalProcessJobStatusCode" })
public class GetPortalProcessJobStatusCodeByProcessIdResponse {

    // The code is kept as raw text and is null when absent. Nothing here parses it or checks it
    // against known values.
    protected String portalProcessJobStatusCode;

    public String getPortalProcessJobStatusCode() {
        return this.portalProcessJobStatusCode;
    }

    public void setPortalProcessJobStatusCode(String value) {
        this.portalProcessJobStatusCode = value;
    }

}
