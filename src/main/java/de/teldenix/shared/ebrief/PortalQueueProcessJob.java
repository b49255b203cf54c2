package de.teldenix.shared.ebrief;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for PortalQueueProcessJob complex type.
 * <p>
 * <p/>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * <p/>
 * 
 * <pre>
 * &lt;complexType name="PortalQueueProcessJob">
 *   &lt;complexContent>
 *     &lt;extension base="{}PortalQueue">
 *       &lt;sequence>
 *         &lt;element name="portalProcessJob" type="{}PortalProcessJob"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PortalQueueProcessJob", propOrder = { "portalProcessJob" })
@XmlSeeAlso({ PortalQueueBilling.class })
public class PortalQueueProcessJob extends PortalQueue {

	// A process-job queue entry holds one PortalProcessJob. PortalQueueBilling reuses this field
	// and differs only in its XML type.
	@XmlElement(required = true)
	protected PortalProcessJob portalProcessJob;

	/**
	 * Gets the value of the portalProcessJob property.
	 * 
	 * @return possible object is {@link PortalProcessJob }
	 */
	public PortalProcessJob getPortalProcessJob() {
		return portalProcessJob;
	}

	/**
	 * Sets the value of the portalProcessJob property.
	 * 
	 * @param value
	 *            allowed object is {@link PortalProcessJob }
	 */
	public void setPortalProcessJob(PortalProcessJob value) {
		this.portalProcessJob = value;
	}

}
