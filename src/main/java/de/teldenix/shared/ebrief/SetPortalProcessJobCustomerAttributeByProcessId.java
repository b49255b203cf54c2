package de.teldenix.shared.ebrief;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for setPortalProcessJobCustomerAttributeByProcessId complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "setPortalProcessJobCustomerAttributeByProcessId", propOrder = {"codeCustomer", "codeFrontend",
	"customerAttribute", "customerAttributeValue", "processId", "referenceCustomer", "referenceCustomerBranch",
	"referenceCustomerNumber", "referenceCustomerUser", "referenceSenderFrontend"})
public class SetPortalProcessJobCustomerAttributeByProcessId {

    // With field access, JAXB binds these fields directly, and element order on the wire follows
    // propOrder, not the order of declaration.
    protected String codeCustomer;
    protected String codeFrontend;
    // The attribute name and its value are separate free strings, and neither is checked against
    // the other here.
    protected String customerAttribute;
    // A null value leaves the element out of the XML rather than sending an empty string. Callers
    // that need an explicit empty value must set "".
    protected String customerAttributeValue;
    // A primitive long is never null, so an unset processId is sent as 0.
    protected long processId;
    protected String referenceCustomer;
    protected String referenceCustomerBranch;
    protected String referenceCustomerNumber;
    protected String referenceCustomerUser;
    protected String referenceSenderFrontend;

    /**
     * Gets the value of the codeCustomer property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCodeCustomer() {
	return codeCustomer;
    }

    /**
     * Sets the value of the codeCustomer property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setCodeCustomer(String value) {
	this.codeCustomer = value;
    }

    /**
     * Gets the value of the codeFrontend property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCodeFrontend() {
	return codeFrontend;
    }

    /**
     * Sets the value of the codeFrontend property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setCodeFrontend(String value) {
	this.codeFrontend = value;
    }

    /**
     * Gets the value of the customerAttribute property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCustomerAttribute() {
	// May be null, in which case the element is left out of the XML.
	return customerAttribute;
    }

    /**
     * Sets the value of the customerAttribute property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setCustomerAttribute(String value) {
	this.customerAttribute = value;
    }

    /**
     * Gets the value of the customerAttributeValue property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCustomerAttributeValue() {
	return customerAttributeValue;
    }

    /**
     * Sets the value of the customerAttributeValue property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setCustomerAttributeValue(String value) {
	// Stored as given, with no length or format check.
	this.customerAttributeValue = value;
    }

    /**
     * Gets the value of the processId property.
     * 
     */
    public long getProcessId() {
	// Returns 0 when nothing was set or the element was absent from the XML.
	return processId;
    }

    /**
     * Sets the value of the processId property.
     * 
     */
    public void setProcessId(long value) {
	// Every long value is accepted, including 0 and negatives.
	this.processId = value;
    }

    /**
     * Gets the value of the referenceCustomer property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getReferenceCustomer() {
	return referenceCustomer;
    }

    /**
     * Sets the value of the referenceCustomer property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setReferenceCustomer(String value) {
	this.referenceCustomer = value;
    }

    /**
     * Gets the value of the referenceCustomerBranch property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getReferenceCustomerBranch() {
	return referenceCustomerBranch;
    }

    /**
     * Sets the value of the referenceCustomerBranch property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setReferenceCustomerBranch(String value) {
	this.referenceCustomerBranch = value;
    }

    /**
     * Gets the value of the referenceCustomerNumber property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getReferenceCustomerNumber() {
	return referenceCustomerNumber;
    }

    /**
     * Sets the value of the referenceCustomerNumber property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setReferenceCustomerNumber(String value) {
	this.referenceCustomerNumber = value;
    }

    /**
     * Gets the value of the referenceCustomerUser property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getReferenceCustomerUser() {
	return referenceCustomerUser;
    }

    /**
     * Sets the value of the referenceCustomerUser property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setReferenceCustomerUser(String value) {
	this.referenceCustomerUser = value;
    }

    /**
     * Gets the value of the referenceSenderFrontend property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getReferenceSenderFrontend() {
	return referenceSenderFrontend;
    }

    /**
     * Sets the value of the referenceSenderFrontend property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setReferenceSenderFrontend(String value) {
	this.referenceSenderFrontend = value;
    }

}
