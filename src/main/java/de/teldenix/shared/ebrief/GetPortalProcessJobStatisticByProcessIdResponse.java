/*
 * Wraps the result of the statistic lookup as a single JAXB-bound element, read and written
 * through field access.
 */
package de.teldenix.shared.ebrief;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getPortalProcessJobStatisticByProcessIdResponse", propOrder = { "portalProcessJobStatistic" })
public class GetPortalProcessJobStatisticByProcessIdResponse {

    // This field is null when the response has no statistic element. The getter returns it as is
    // and never creates a default.
    protected PortalProcessJobStatistic portalProcessJobStatistic;

    public PortalProcessJobStatistic getPortalProcessJobStatistic() {
        return this.portalProcessJobStatistic;
    }

    public void setPortalProcessJobStatistic(PortalProcessJobStatistic value) {
        this.portalProcessJobStatistic = value;
    }

}
