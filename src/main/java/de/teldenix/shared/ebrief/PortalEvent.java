/*
 * Records one entry of a document's event history: an event code, an xs:dateTime creation time and
 * a description, with Id and Version attributes. Instances are collected in PortalDocument's
 * events list.
 */
package de.teldenix.shared.ebrief;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PortalEvent", propOrder = { "portalEventCode", "createdAt",
		"description" })
public class PortalEvent {

	// All three elements are marked required in the XML mapping, but the fields start as null and
	// the setters accept null; createdAt is stored by reference, not copied.
	@XmlElement(required = true)
	protected PortalEventCode portalEventCode;
	@XmlElement(required = true)
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar createdAt;
	@XmlElement(required = true)
	protected String description;
	@XmlAttribute(name = "Id")
	protected Long id;
	@XmlAttribute(name = "Version")
	protected Long version;

	public PortalEventCode getPortalEventCode() {
		return portalEventCode;
	}

	public void setPortalEventCode(PortalEventCode value) {
		this.portalEventCode = value;
	}

	public XMLGregorianCalendar getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(XMLGregorianCalendar value) {
		this.createdAt = value;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String value) {
		this.description = value;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long value) {
		this.id = value;
	}

	public Long getVersion() {
		return version;
	}

	public void setVersion(Long value) {
		this.version = value;
	}

}
