package de.teldenix.shared.ebrief;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for PortalProcessJobWorkContainer complex type.
 * <p>
 * <p/>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * <p/>
 * 
 * <pre>
 * &lt;complexType name="PortalProcessJobWorkContainer">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="portalProcessJob" type="{}PortalProcessJob"/>
 *         &lt;element name="pbpInputs" type="{}PBPInput" maxOccurs="unbounded"/>
 *         &lt;element name="pbpInputAttachments" type="{}PBPInput" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *       &lt;attribute name="Id" type="{http://www.w3.org/2001/XMLSchema}long" />
 *       &lt;attribute name="Version" type="{http://www.w3.org/2001/XMLSchema}long" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PortalProcessJobWorkContainer", propOrder = { "portalProcessJob", "pbpInputs", "pbpInputAttachments" })
public class PortalProcessJobWorkContainer {

	// The container wraps exactly one job. A null job is not rejected here, but it breaks the
	// schema's requirement that the element be present.
	@XmlElement(required = true)
	protected PortalProcessJob portalProcessJob;
	// pbpInputs is required with maxOccurs unbounded, so the schema expects at least one input.
	// Leaving the list empty produces no element, and the output then fails validation.
	@XmlElement(required = true)
	protected List<PBPInput> pbpInputs;
	// The attachments are optional and may be empty. They use the same PBPInput type as the main
	// inputs and are kept apart only by their element name.
	@XmlElement(nillable = true)
	protected List<PBPInput> pbpInputAttachments;
	@XmlAttribute(name = "Id")
	protected Long id;
	@XmlAttribute(name = "Version")
	protected Long version;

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

	/**
	 * Gets the value of the pbpInputs property.
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list
	 * will be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the pbpInputs property.
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getPbpInputs().add(newItem);
	 * </pre>
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link PBPInput }
	 */
	public List<PBPInput> getPbpInputs() {
		// The list is created on demand so that add() works on a new container. The returned list
		// is live, not a copy.
		if (pbpInputs == null) {
			pbpInputs = new ArrayList<PBPInput>();
		}
		return this.pbpInputs;
	}

	/**
	 * Gets the value of the pbpInputAttachments property.
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list
	 * will be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the pbpInputAttachments property.
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getPbpInputAttachments().add(newItem);
	 * </pre>
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link PBPInput }
	 */
	public List<PBPInput> getPbpInputAttachments() {
		// Lazy creation here mirrors pbpInputs, so this getter never returns null.
		if (pbpInputAttachments == null) {
			pbpInputAttachments = new ArrayList<PBPInput>();
		}
		return this.pbpInputAttachments;
	}

	/**
	 * Gets the value of the id property.
	 * 
	 * @return possible object is {@link Long }
	 */
	public Long getId() {
		return id;
	}

	/**
	 * Sets the value of the id property.
	 * 
	 * @param value
	 *            allowed object is {@link Long }
	 */
	public void setId(Long value) {
		this.id = value;
	}

	/**
	 * Gets the value of the version property.
	 * 
	 * @return possible object is {@link Long }
	 */
	public Long getVersion() {
		return version;
	}

	/**
	 * Sets the value of the version property.
	 * 
	 * @param value
	 *            allowed object is {@link Long }
	 */
	public void setVersion(Long value) {
		this.version = value;
	}

}
