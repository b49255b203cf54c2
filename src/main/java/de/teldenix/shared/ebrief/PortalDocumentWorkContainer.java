/*
 * Bundles one PortalDocument with its PBPFile objects (a main file, a list of page images, an
 * address image and an error image) for XML binding, with Id and Version as attributes. Only
 * portalDocument is marked required. The single PBPFile fields may be absent and stay null, while
 * the page image list is created on first access through getPageImages and then changed in place.
 */
package de.teldenix.shared.ebrief;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PortalDocumentWorkContainer", propOrder = { "portalDocument",
		"file", "pageImages", "addressImage", "errorImage" })
public class PortalDocumentWorkContainer {

	@XmlElement(required = true)
	protected PortalDocument portalDocument;
	protected PBPFile file;
	@XmlElement(nillable = true)
	protected List<PBPFile> pageImages;
	protected PBPFile addressImage;
	protected PBPFile errorImage;
	@XmlAttribute(name = "Id")
	protected Long id;
	@XmlAttribute(name = "Version")
	protected Long version;

	public PortalDocument getPortalDocument() {
		return portalDocument;
	}

	public void setPortalDocument(PortalDocument value) {
		this.portalDocument = value;
	}

	public PBPFile getFile() {
		return file;
	}

	public void setFile(PBPFile value) {
		this.file = value;
	}

	// Returns the stored list, creating an empty one first if needed; page order is the order in
	// which callers add entries.
	public List<PBPFile> getPageImages() {
		if (pageImages == null) {
			pageImages = new ArrayList<PBPFile>();
		}
		return this.pageImages;
	}

	public PBPFile getAddressImage() {
		return addressImage;
	}

	public void setAddressImage(PBPFile value) {
		this.addressImage = value;
	}

	public PBPFile getErrorImage() {
		return errorImage;
	}

	public void setErrorImage(PBPFile value) {
		this.errorImage = value;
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
