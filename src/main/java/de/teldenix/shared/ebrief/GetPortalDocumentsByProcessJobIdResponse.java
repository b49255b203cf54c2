package de.teldenix.shared.ebrief;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getPortalDocumentsByProcessJobIdResponse", propOrder = { "portalDocuments" })
public class GetPortalDocumentsByProcessJobIdResponse {

    // nillable = true makes a null entry in the list marshal as an element marked xsi:nil instead
    // of being dropped, so entry positions are kept.
    @XmlElement(nillable = true)
    protected List<PortalDocument> portalDocuments;

    /**
     * Gets the value of the portalDocuments property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the portalDocuments property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getPortalDocuments().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link PortalDocument }
     * 
     * 
     */
    public List<PortalDocument> getPortalDocuments() {
        // The list is created lazily, so the getter never returns null, and a response with no
        // portalDocuments elements reads as an empty list. There is no setter, so callers add or
        // remove items through the returned list, which is the object's own field.
        if (portalDocuments == null) {
            portalDocuments = new ArrayList<PortalDocument>();
        }
        return this.portalDocuments;
    }

}
