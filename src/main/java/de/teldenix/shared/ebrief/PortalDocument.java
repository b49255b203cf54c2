/*
 * Holds one portal document as a JAXB-bound value object: its fields map straight to XML elements
 * in the order fixed by propOrder, plus Id and Version attributes, and the accessors only read or
 * write those fields. References, status and size-format enums, page counts and timestamps are
 * replaced through setters. The four lists (article information, customer attributes, events, font
 * information) have no setter and are created on first access by their getters, so callers fill
 * them by adding to the returned list. No method checks that fields agree with each other, and
 * each value is kept exactly as set.
 */
package de.teldenix.shared.ebrief;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * With FIELD access JAXB reads and writes the fields themselves, so the getters and setters below
 * take no part in marshalling, and any logic added to them is skipped during XML binding.
 * propOrder fixes the element sequence whatever order the fields are declared in. Every mapped
 * field must be listed there: a new field left out makes JAXB reject the class when its context is
 * built.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PortalDocument", propOrder = {
		"portalProcessJobSubId",
		"positionWithinThisBatch",
		"totalNumberOfPortalDocumentsOfThisBatch",
		"referenceSenderFrontend",
		"referenceTargetCustomerNumber",
		"referenceSenderCustomer",
		"referenceSenderCustomerBranch",
		"referenceSenderCustomerUser",
		"referenceSenderBackend",
		"referenceSenderBackendShipmentId",
		"referenceSenderArticleInformation",
		"referenceTargetBackend",
		"referenceTargetBackendShipmentId",
		"referenceTargetBackendPrintId",
		"targetToDeliverAt", "customerAttributes", "frankingInformation",
		"documentName", "documentType", "statusCode",
		"statusCodeMessageReference", "statusCodeMessageAdditionalInfo",
		"printNumberOfPagesPhysical", "printNumberOfPagesLogical",
		"printMaximumPageHeightInMm", "printMaximumPageWidthInMm",
		"printSizeFormat", "deliverySizeFormat", "addressTextFromDocument",
		"addressTextFromImage", "address", "createdAt", "modifiedAt",
		"customerForcedSilent", "customerForcedValidate",
		"customerForcedDistribute", "latestPortalEventCode", "events",
		"portalDocumentFontInformation" })
public class PortalDocument {

	// Has no annotation but still binds as an element under FIELD access; as a primitive long it
	// reads 0, not null, when never set.
	protected long portalProcessJobSubId;
	// The default of 0 matters only to the XML mapping, since the Java field already starts at 0.
	// Nothing ties this position to totalNumberOfPortalDocumentsOfThisBatch, so a position above
	// the total is stored as given.
	@XmlElement(defaultValue = "0")
	protected int positionWithinThisBatch;
	@XmlElement(defaultValue = "0")
	protected int totalNumberOfPortalDocumentsOfThisBatch;
	// required=true marks the element as mandatory in the XML mapping, but these String fields
	// start as null and the setters accept null, so a new instance carries none of them until they
	// are set.
	@XmlElement(required = true)
	protected String referenceSenderFrontend;
	@XmlElement(required = true)
	protected String referenceTargetCustomerNumber;
	@XmlElement(required = true)
	protected String referenceSenderCustomer;
	@XmlElement(required = true)
	protected String referenceSenderCustomerBranch;
	@XmlElement(required = true)
	protected String referenceSenderCustomerUser;
	@XmlElement(required = true)
	protected String referenceSenderBackend;
	@XmlElement(required = true)
	protected String referenceSenderBackendShipmentId;
	// nillable lets single list entries be written as xsi:nil; the list itself stays null until
	// getReferenceSenderArticleInformation creates it.
	@XmlElement(nillable = true)
	protected List<PortalDocumentArticleInformation> referenceSenderArticleInformation;
	@XmlElement(required = true)
	protected String referenceTargetBackend;
	@XmlElement(required = true)
	protected String referenceTargetBackendShipmentId;
	@XmlElement(required = true)
	protected String referenceTargetBackendPrintId;
	// Bound as xs:dateTime. The setter stores the caller's calendar reference, so later changes to
	// that XMLGregorianCalendar object show through this field.
	@XmlElement(required = true)
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar targetToDeliverAt;
	@XmlElement(nillable = true)
	protected List<CustomerAttribute> customerAttributes;
	@XmlElement(required = true)
	protected FrankingInformation frankingInformation;
	@XmlElement(required = true)
	protected String documentName;
	@XmlElement(required = true)
	protected String documentType;
	// The UNSPECIFIED default applies only in the XML mapping; in Java the field is null until
	// setStatusCode runs, so readers of getStatusCode must handle null as well as UNSPECIFIED.
	@XmlElement(required = true, defaultValue = "UNSPECIFIED")
	protected PortalDocumentStatusCode statusCode;
	@XmlElement(required = true)
	protected String statusCodeMessageReference;
	@XmlElement(required = true)
	protected String statusCodeMessageAdditionalInfo;
	// These page counts and the two millimetre sizes are unannotated primitives, so they start at
	// 0 or 0.0. Nothing checks that logical and physical counts agree or that the sizes are
	// positive.
	protected int printNumberOfPagesPhysical;
	protected int printNumberOfPagesLogical;
	protected double printMaximumPageHeightInMm;
	protected double printMaximumPageWidthInMm;
	// Like statusCode, this starts as null in Java despite the UNSPECIFIED default; its XML text
	// comes from the enum's value strings, such as DIN476_A4.
	@XmlElement(required = true, defaultValue = "UNSPECIFIED")
	protected PortalDocumentPrintSizeFormatType printSizeFormat;
	@XmlElement(required = true, defaultValue = "UNSPECIFIED")
	protected PortalDocumentDeliverySizeFormatType deliverySizeFormat;
	@XmlElement(required = true)
	protected String addressTextFromDocument;
	@XmlElement(required = true)
	protected String addressTextFromImage;
	@XmlElement(required = true)
	protected PostalAddress address;
	@XmlElement(required = true)
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar createdAt;
	@XmlElement(required = true)
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar modifiedAt;
	// The three customerForced flags are independent primitives, so any combination can be stored,
	// including all three true.
	protected boolean customerForcedSilent;
	protected boolean customerForcedValidate;
	protected boolean customerForcedDistribute;
	// Kept apart from the events list: setting it adds no PortalEvent, and adding an event does
	// not update it, so callers that want the two to agree must change both.
	@XmlElement(required = true, defaultValue = "UNSPECIFIED")
	protected PortalEventCode latestPortalEventCode;
	@XmlElement(nillable = true)
	protected List<PortalEvent> events;
	@XmlElement(nillable = true)
	protected List<PortalDocumentFontInformation> portalDocumentFontInformation;
	// Id and Version are written as XML attributes on the element, not as child elements; being
	// Long, they stay null when unset, unlike the primitive fields.
	@XmlAttribute(name = "Id")
	protected Long id;
	@XmlAttribute(name = "Version")
	protected Long version;

	public long getPortalProcessJobSubId() {
		return portalProcessJobSubId;
	}

	public void setPortalProcessJobSubId(long value) {
		this.portalProcessJobSubId = value;
	}

	public int getPositionWithinThisBatch() {
		return positionWithinThisBatch;
	}

	public void setPositionWithinThisBatch(int value) {
		this.positionWithinThisBatch = value;
	}

	public int getTotalNumberOfPortalDocumentsOfThisBatch() {
		return totalNumberOfPortalDocumentsOfThisBatch;
	}

	public void setTotalNumberOfPortalDocumentsOfThisBatch(int value) {
		this.totalNumberOfPortalDocumentsOfThisBatch = value;
	}

	public String getReferenceSenderFrontend() {
		return referenceSenderFrontend;
	}

	public void setReferenceSenderFrontend(String value) {
		this.referenceSenderFrontend = value;
	}

	public String getReferenceTargetCustomerNumber() {
		return referenceTargetCustomerNumber;
	}

	public void setReferenceTargetCustomerNumber(String value) {
		this.referenceTargetCustomerNumber = value;
	}

	public String getReferenceSenderCustomer() {
		return referenceSenderCustomer;
	}

	public void setReferenceSenderCustomer(String value) {
		this.referenceSenderCustomer = value;
	}

	public String getReferenceSenderCustomerBranch() {
		return referenceSenderCustomerBranch;
	}

	public void setReferenceSenderCustomerBranch(String value) {
		this.referenceSenderCustomerBranch = value;
	}

	public String getReferenceSenderCustomerUser() {
		return referenceSenderCustomerUser;
	}

	public void setReferenceSenderCustomerUser(String value) {
		this.referenceSenderCustomerUser = value;
	}

	public String getReferenceSenderBackend() {
		return referenceSenderBackend;
	}

	public void setReferenceSenderBackend(String value) {
		this.referenceSenderBackend = value;
	}

	public String getReferenceSenderBackendShipmentId() {
		return referenceSenderBackendShipmentId;
	}

	public void setReferenceSenderBackendShipmentId(String value) {
		this.referenceSenderBackendShipmentId = value;
	}

	// On the first call with a null field, creates and keeps an empty list. It then returns that
	// same live list each time, so adding to the result changes this document. There is no setter,
	// so replacing the contents means clearing the list and adding again.
	public List<PortalDocumentArticleInformation> getReferenceSenderArticleInformation() {
		if (referenceSenderArticleInformation == null) {
			referenceSenderArticleInformation = new ArrayList<PortalDocumentArticleInformation>();
		}
		return this.referenceSenderArticleInformation;
	}

	public String getReferenceTargetBackend() {
		return referenceTargetBackend;
	}

	public void setReferenceTargetBackend(String value) {
		this.referenceTargetBackend = value;
	}

	public String getReferenceTargetBackendShipmentId() {
		return referenceTargetBackendShipmentId;
	}

	public void setReferenceTargetBackendShipmentId(String value) {
		this.referenceTargetBackendShipmentId = value;
	}

	public String getReferenceTargetBackendPrintId() {
		return referenceTargetBackendPrintId;
	}

	public void setReferenceTargetBackendPrintId(String value) {
		this.referenceTargetBackendPrintId = value;
	}

	public XMLGregorianCalendar getTargetToDeliverAt() {
		return targetToDeliverAt;
	}

	public void setTargetToDeliverAt(XMLGregorianCalendar value) {
		this.targetToDeliverAt = value;
	}

	// Creates the list lazily in the same way; the returned list is the stored one, not a copy.
	public List<CustomerAttribute> getCustomerAttributes() {
		if (customerAttributes == null) {
			customerAttributes = new ArrayList<CustomerAttribute>();
		}
		return this.customerAttributes;
	}

	public FrankingInformation getFrankingInformation() {
		return frankingInformation;
	}

	public void setFrankingInformation(FrankingInformation value) {
		this.frankingInformation = value;
	}

	public String getDocumentName() {
		return documentName;
	}

	public void setDocumentName(String value) {
		this.documentName = value;
	}

	public String getDocumentType() {
		return documentType;
	}

	public void setDocumentType(String value) {
		this.documentType = value;
	}

	public PortalDocumentStatusCode getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(PortalDocumentStatusCode value) {
		this.statusCode = value;
	}

	public String getStatusCodeMessageReference() {
		return statusCodeMessageReference;
	}

	public void setStatusCodeMessageReference(String value) {
		this.statusCodeMessageReference = value;
	}

	public String getStatusCodeMessageAdditionalInfo() {
		return statusCodeMessageAdditionalInfo;
	}

	public void setStatusCodeMessageAdditionalInfo(String value) {
		this.statusCodeMessageAdditionalInfo = value;
	}

	public int getPrintNumberOfPagesPhysical() {
		return printNumberOfPagesPhysical;
	}

	public void setPrintNumberOfPagesPhysical(int value) {
		this.printNumberOfPagesPhysical = value;
	}

	public int getPrintNumberOfPagesLogical() {
		return printNumberOfPagesLogical;
	}

	public void setPrintNumberOfPagesLogical(int value) {
		this.printNumberOfPagesLogical = value;
	}

	public double getPrintMaximumPageHeightInMm() {
		return printMaximumPageHeightInMm;
	}

	public void setPrintMaximumPageHeightInMm(double value) {
		this.printMaximumPageHeightInMm = value;
	}

	public double getPrintMaximumPageWidthInMm() {
		return printMaximumPageWidthInMm;
	}

	public void setPrintMaximumPageWidthInMm(double value) {
		this.printMaximumPageWidthInMm = value;
	}

	public PortalDocumentPrintSizeFormatType getPrintSizeFormat() {
		return printSizeFormat;
	}

	public void setPrintSizeFormat(PortalDocumentPrintSizeFormatType value) {
		this.printSizeFormat = value;
	}

	public PortalDocumentDeliverySizeFormatType getDeliverySizeFormat() {
		return deliverySizeFormat;
	}

	public void setDeliverySizeFormat(PortalDocumentDeliverySizeFormatType value) {
		this.deliverySizeFormat = value;
	}

	public String getAddressTextFromDocument() {
		return addressTextFromDocument;
	}

	public void setAddressTextFromDocument(String value) {
		this.addressTextFromDocument = value;
	}

	public String getAddressTextFromImage() {
		return addressTextFromImage;
	}

	public void setAddressTextFromImage(String value) {
		this.addressTextFromImage = value;
	}

	public PostalAddress getAddress() {
		return address;
	}

	public void setAddress(PostalAddress value) {
		this.address = value;
	}

	public XMLGregorianCalendar getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(XMLGregorianCalendar value) {
		this.createdAt = value;
	}

	public XMLGregorianCalendar getModifiedAt() {
		return modifiedAt;
	}

	public void setModifiedAt(XMLGregorianCalendar value) {
		this.modifiedAt = value;
	}

	public boolean isCustomerForcedSilent() {
		return customerForcedSilent;
	}

	public void setCustomerForcedSilent(boolean value) {
		this.customerForcedSilent = value;
	}

	public boolean isCustomerForcedValidate() {
		return customerForcedValidate;
	}

	public void setCustomerForcedValidate(boolean value) {
		this.customerForcedValidate = value;
	}

	public boolean isCustomerForcedDistribute() {
		return customerForcedDistribute;
	}

	public void setCustomerForcedDistribute(boolean value) {
		this.customerForcedDistribute = value;
	}

	public PortalEventCode getLatestPortalEventCode() {
		return latestPortalEventCode;
	}

	public void setLatestPortalEventCode(PortalEventCode value) {
		this.latestPortalEventCode = value;
	}

	// Created lazily like the other lists. Entries keep insertion order; nothing here sorts them
	// by createdAt or updates latestPortalEventCode.
	public List<PortalEvent> getEvents() {
		if (events == null) {
			events = new ArrayList<PortalEvent>();
		}
		return this.events;
	}

	public List<PortalDocumentFontInformation> getPortalDocumentFontInformation() {
		if (portalDocumentFontInformation == null) {
			portalDocumentFontInformation = new ArrayList<PortalDocumentFontInformation>();
		}
		return this.portalDocumentFontInformation;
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
