package de.teldenix.shared.ebrief;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for prepareProcess complex type.
 * <p>
 * <p/>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * <p/>
 * 
 * <pre>
 * &lt;complexType name="prepareProcess">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="codeCustomer" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="codeFrontend" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="customerAttributes" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="referenceCustomer" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="referenceCustomerBranch" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="referenceCustomerNumber" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="referenceCustomerUser" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="referenceSenderFrontend" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "prepareProcess", propOrder = { "codeCustomer", "codeFrontend", "customerAttributes", "referenceCustomer",
		"referenceCustomerBranch", "referenceCustomerNumber", "referenceCustomerUser", "referenceSenderFrontend" })
public class PrepareProcess {

	// Every field of this request is optional: a null value simply leaves out its element, and
	// nothing here validates any of them.
	protected String codeCustomer;
	protected String codeFrontend;
	// The attributes here are plain strings, unlike the CustomerAttribute objects in
	// PortalProcessJob, so any mapping between the two is done outside this class.
	@XmlElement(nillable = true)
	protected List<String> customerAttributes;
	protected String referenceCustomer;
	protected String referenceCustomerBranch;
	protected String referenceCustomerNumber;
	protected String referenceCustomerUser;
	// This field carries the same name as PortalProcessJob.referenceSenderFrontend, but nothing
	// here copies the value across.
	protected String referenceSenderFrontend;

	/**
	 * Gets the value of the codeCustomer property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getCodeCustomer() {
		return codeCustomer;
	}

	/**
	 * Sets the value of the codeCustomer property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setCodeCustomer(String value) {
		this.codeCustomer = value;
	}

	/**
	 * Gets the value of the codeFrontend property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getCodeFrontend() {
		return codeFrontend;
	}

	/**
	 * Sets the value of the codeFrontend property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setCodeFrontend(String value) {
		this.codeFrontend = value;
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
	 * Objects of the following type(s) are allowed in the list {@link String }
	 */
	public List<String> getCustomerAttributes() {
		// Lazy creation means getCustomerAttributes never returns null. Attributes are added
		// through this live list, since no setter exists.
		if (customerAttributes == null) {
			customerAttributes = new ArrayList<String>();
		}
		return this.customerAttributes;
	}

	/**
	 * Gets the value of the referenceCustomer property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getReferenceCustomer() {
		return referenceCustomer;
	}

	/**
	 * Sets the value of the referenceCustomer property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setReferenceCustomer(String value) {
		this.referenceCustomer = value;
	}

	/**
	 * Gets the value of the referenceCustomerBranch property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getReferenceCustomerBranch() {
		return referenceCustomerBranch;
	}

	/**
	 * Sets the value of the referenceCustomerBranch property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setReferenceCustomerBranch(String value) {
		this.referenceCustomerBranch = value;
	}

	/**
	 * Gets the value of the referenceCustomerNumber property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getReferenceCustomerNumber() {
		return referenceCustomerNumber;
	}

	/**
	 * Sets the value of the referenceCustomerNumber property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setReferenceCustomerNumber(String value) {
		this.referenceCustomerNumber = value;
	}

	/**
	 * Gets the value of the referenceCustomerUser property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getReferenceCustomerUser() {
		return referenceCustomerUser;
	}

	/**
	 * Sets the value of the referenceCustomerUser property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setReferenceCustomerUser(String value) {
		this.referenceCustomerUser = value;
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

}
