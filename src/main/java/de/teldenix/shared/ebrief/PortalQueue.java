package de.teldenix.shared.ebrief;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for PortalQueue complex type.
 * <p>
 * <p/>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * <p/>
 * 
 * <pre>
 * &lt;complexType name="PortalQueue">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="createdAt" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="modifiedAt" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="queueReference" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="queueMessage" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="queueStatusCode" type="{}QueueStatusCode"/>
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
@XmlType(name = "PortalQueue", propOrder = { "createdAt", "modifiedAt", "queueReference", "queueMessage", "queueStatusCode" })
@XmlSeeAlso({ PortalQueueDocument.class, PortalQueueProcessJob.class })
public class PortalQueue {

	// PortalQueue is the base of the queue hierarchy. The subclasses add their payload elements
	// after these fields, because JAXB writes the base type's sequence first.
	@XmlElement(required = true)
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar createdAt;
	@XmlElement(required = true)
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar modifiedAt;
	@XmlElement(required = true)
	protected String queueReference;
	@XmlElement(required = true)
	protected String queueMessage;
	// queueStatusCode is required but has no default value. A new queue entry keeps it null until
	// it is set explicitly.
	@XmlElement(required = true)
	protected QueueStatusCode queueStatusCode;
	// Every queue subtype inherits Id and Version as attributes, so subclasses must not declare
	// attributes with the same names.
	@XmlAttribute(name = "Id")
	protected Long id;
	@XmlAttribute(name = "Version")
	protected Long version;

	/**
	 * Gets the value of the createdAt property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 */
	public XMLGregorianCalendar getCreatedAt() {
		return createdAt;
	}

	/**
	 * Sets the value of the createdAt property.
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 */
	public void setCreatedAt(XMLGregorianCalendar value) {
		this.createdAt = value;
	}

	/**
	 * Gets the value of the modifiedAt property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 */
	public XMLGregorianCalendar getModifiedAt() {
		return modifiedAt;
	}

	/**
	 * Sets the value of the modifiedAt property.
	 * 
	 * @param value
	 *            allowed object is {@link XMLGregorianCalendar }
	 */
	public void setModifiedAt(XMLGregorianCalendar value) {
		this.modifiedAt = value;
	}

	/**
	 * Gets the value of the queueReference property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getQueueReference() {
		return queueReference;
	}

	/**
	 * Sets the value of the queueReference property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setQueueReference(String value) {
		this.queueReference = value;
	}

	/**
	 * Gets the value of the queueMessage property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getQueueMessage() {
		return queueMessage;
	}

	/**
	 * Sets the value of the queueMessage property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setQueueMessage(String value) {
		this.queueMessage = value;
	}

	/**
	 * Gets the value of the queueStatusCode property.
	 * 
	 * @return possible object is {@link QueueStatusCode }
	 */
	public QueueStatusCode getQueueStatusCode() {
		return queueStatusCode;
	}

	/**
	 * Sets the value of the queueStatusCode property.
	 * 
	 * @param value
	 *            allowed object is {@link QueueStatusCode }
	 */
	public void setQueueStatusCode(QueueStatusCode value) {
		this.queueStatusCode = value;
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
