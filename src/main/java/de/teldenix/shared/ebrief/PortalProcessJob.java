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
 * <p>
 * Java class for PortalProcessJob complex type.
 * <p>
 * <p/>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * <p/>
 * 
 * <pre>
 * &lt;complexType name="PortalProcessJob">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="createdAt" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="modifiedAt" type="{http://www.w3.org/2001/XMLSchema}dateTime"/>
 *         &lt;element name="referenceSenderFrontend" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="referenceTargetCustomerNumber" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="referenceSenderCustomer" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="referenceSenderCustomerBranch" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="referenceSenderCustomerUser" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="customerAttributes" type="{}CustomerAttribute" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="statusCode" type="{}PortalProcessJobStatusCode" default="UNSPECIFIED"/>
 *         &lt;element name="statusCodeMessageReference" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="statusCodeMessageAdditionalInfo" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="portalDocuments" type="{}PortalDocument" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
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
@XmlType(name = "PortalProcessJob", propOrder = { "createdAt", "modifiedAt", "referenceSenderFrontend", "referenceTargetCustomerNumber",
		"referenceSenderCustomer", "referenceSenderCustomerBranch", "referenceSenderCustomerUser", "customerAttributes", "statusCode",
		"statusCodeMessageReference", "statusCodeMessageAdditionalInfo", "portalDocuments" })
public class PortalProcessJob {

	// createdAt is required by the schema, but nothing here stops it from being null; JAXB writes
	// no element for a null field, so the output would then not validate against the schema.
	@XmlElement(required = true)
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar createdAt;
	@XmlElement(required = true)
	@XmlSchemaType(name = "dateTime")
	protected XMLGregorianCalendar modifiedAt;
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
	// The list stays null until the getter or the unmarshaller fills it. A null list and an empty
	// list both marshal to no elements, so a caller cannot tell the two apart.
	@XmlElement(nillable = true)
	protected List<CustomerAttribute> customerAttributes;
	// defaultValue only applies when an empty statusCode element is unmarshalled. A job built in
	// Java keeps a null statusCode until setStatusCode is called.
	@XmlElement(required = true, defaultValue = "UNSPECIFIED")
	protected PortalProcessJobStatusCode statusCode;
	@XmlElement(required = true)
	protected String statusCodeMessageReference;
	@XmlElement(required = true)
	protected String statusCodeMessageAdditionalInfo;
	@XmlElement(nillable = true)
	protected List<PortalDocument> portalDocuments;
	// Id and Version are written as XML attributes, not elements, so their position in propOrder
	// does not apply to them. A null value leaves the attribute out.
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
	 * Gets the value of the referenceSenderFrontend property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getReferenceSenderFrontend() {
		return referenceSenderFrontend;
	}

	/**
	 * Sets the value of the referenceSenderFrontend property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setReferenceSenderFrontend(String value) {
		this.referenceSenderFrontend = value;
	}

	/**
	 * Gets the value of the referenceTargetCustomerNumber property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getReferenceTargetCustomerNumber() {
		return referenceTargetCustomerNumber;
	}

	/**
	 * Sets the value of the referenceTargetCustomerNumber property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setReferenceTargetCustomerNumber(String value) {
		this.referenceTargetCustomerNumber = value;
	}

	/**
	 * Gets the value of the referenceSenderCustomer property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getReferenceSenderCustomer() {
		return referenceSenderCustomer;
	}

	/**
	 * Sets the value of the referenceSenderCustomer property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setReferenceSenderCustomer(String value) {
		this.referenceSenderCustomer = value;
	}

	/**
	 * Gets the value of the referenceSenderCustomerBranch property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getReferenceSenderCustomerBranch() {
		return referenceSenderCustomerBranch;
	}

	/**
	 * Sets the value of the referenceSenderCustomerBranch property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setReferenceSenderCustomerBranch(String value) {
		this.referenceSenderCustomerBranch = value;
	}

	/**
	 * Gets the value of the referenceSenderCustomerUser property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getReferenceSenderCustomerUser() {
		return referenceSenderCustomerUser;
	}

	/**
	 * Sets the value of the referenceSenderCustomerUser property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setReferenceSenderCustomerUser(String value) {
		this.referenceSenderCustomerUser = value;
	}

	/**
	 * Gets the value of the customerAttributes property.
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list
	 * will be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the customerAttributes property.
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getCustomerAttributes().add(newItem);
	 * </pre>
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link CustomerAttribute }
	 */
	public List<CustomerAttribute> getCustomerAttributes() {
		// Lazy creation means this getter never returns null. Calling it also puts an empty list
		// in place of null, and that changes no marshalled output.
		if (customerAttributes == null) {
			customerAttributes = new ArrayList<CustomerAttribute>();
		}
		// The live list is returned, so adding or removing entries changes this job directly.
		// Callers who need an independent list must copy it first.
		return this.customerAttributes;
	}

	/**
	 * Gets the value of the statusCode property.
	 * 
	 * @return possible object is {@link PortalProcessJobStatusCode }
	 */
	public PortalProcessJobStatusCode getStatusCode() {
		return statusCode;
	}

	/**
	 * Sets the value of the statusCode property.
	 * 
	 * @param value
	 *            allowed object is {@link PortalProcessJobStatusCode }
	 */
	public void setStatusCode(PortalProcessJobStatusCode value) {
		this.statusCode = value;
	}

	/**
	 * Gets the value of the statusCodeMessageReference property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getStatusCodeMessageReference() {
		return statusCodeMessageReference;
	}

	/**
	 * Sets the value of the statusCodeMessageReference property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setStatusCodeMessageReference(String value) {
		this.statusCodeMessageReference = value;
	}

	/**
	 * Gets the value of the statusCodeMessageAdditionalInfo property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getStatusCodeMessageAdditionalInfo() {
		return statusCodeMessageAdditionalInfo;
	}

	/**
	 * Sets the value of the statusCodeMessageAdditionalInfo property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setStatusCodeMessageAdditionalInfo(String value) {
		this.statusCodeMessageAdditionalInfo = value;
	}

	/**
	 * Gets the value of the portalDocuments property.
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list
	 * will be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the portalDocuments property.
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getPortalDocuments().add(newItem);
	 * </pre>
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link PortalDocument }
	 */
	public List<PortalDocument> getPortalDocuments() {
		// As with customerAttributes, the first call puts an empty list in place of null, so
		// callers can add documents without a null check.
		if (portalDocuments == null) {
			portalDocuments = new ArrayList<PortalDocument>();
		}
		// The caller shares this list with the job, and no setter exists, so every change to the
		// documents goes through the returned reference.
		return this.portalDocuments;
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
