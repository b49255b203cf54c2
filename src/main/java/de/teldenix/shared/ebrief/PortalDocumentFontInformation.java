/*
 * Carries the font properties listed for a portal document: name, alternative name, charset,
 * family and pitch as free-text strings, plus Id and Version attributes, bound to XML by field in
 * propOrder sequence.
 */
package de.teldenix.shared.ebrief;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PortalDocumentFontInformation", propOrder = { "name", "altName",
		"charset", "family", "pitch" })
public class PortalDocumentFontInformation {

	// All five strings are marked required in the XML mapping, yet each starts as null and the
	// setters accept null or any text; charset and pitch are not checked against any set of
	// values.
	@XmlElement(required = true)
	protected String name;
	@XmlElement(required = true)
	protected String altName;
	@XmlElement(required = true)
	protected String charset;
	@XmlElement(required = true)
	protected String family;
	@XmlElement(required = true)
	protected String pitch;
	@XmlAttribute(name = "Id")
	protected Long id;
	@XmlAttribute(name = "Version")
	protected Long version;

	public String getName() {
		return name;
	}

	public void setName(String value) {
		this.name = value;
	}

	public String getAltName() {
		return altName;
	}

	public void setAltName(String value) {
		this.altName = value;
	}

	public String getCharset() {
		return charset;
	}

	public void setCharset(String value) {
		this.charset = value;
	}

	public String getFamily() {
		return family;
	}

	public void setFamily(String value) {
		this.family = value;
	}

	public String getPitch() {
		return pitch;
	}

	public void setPitch(String value) {
		this.pitch = value;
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
