package de.teldenix.shared.ebrief;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for PortalQueueDocument complex type.
 * <p>
 * <p/>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * <p/>
 * 
 * <pre>
 * &lt;complexType name="PortalQueueDocument">
 *   &lt;complexContent>
 *     &lt;extension base="{}PortalQueue">
 *       &lt;sequence>
 *         &lt;element name="portalDocument" type="{}PortalDocument"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PortalQueueDocument", propOrder = { "portalDocument" })
@XmlSeeAlso({ PortalQueuePrinting.class, PortalQueueArticle.class, PortalQueueDmc.class })
public class PortalQueueDocument extends PortalQueue {

	// Each document queue entry carries exactly one PortalDocument. The Printing, Article and Dmc
	// subtypes add no fields, and differ only by their XML type name.
	@XmlElement(required = true)
	protected PortalDocument portalDocument;

	/**
	 * Gets the value of the portalDocument property.
	 * 
	 * @return possible object is {@link PortalDocument }
	 */
	public PortalDocument getPortalDocument() {
		return portalDocument;
	}

	/**
	 * Sets the value of the portalDocument property.
	 * 
	 * @param value
	 *            allowed object is {@link PortalDocument }
	 */
	public void setPortalDocument(PortalDocument value) {
		this.portalDocument = value;
	}

}
