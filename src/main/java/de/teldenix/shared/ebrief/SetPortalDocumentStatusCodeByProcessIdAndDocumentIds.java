package de.teldenix.shared.ebrief;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for setPortalDocumentStatusCodeByProcessIdAndDocumentIds complex
 * type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "setPortalDocumentStatusCodeByProcessIdAndDocumentIds", propOrder = {"codeCustomer", "codeFrontend",
	"documentIds", "processId", "referenceCustomer", "referenceCustomerBranch", "referenceCustomerNumber",
	"referenceCustomerUser", "referenceSenderFrontend", "statusCode"})
public class SetPortalDocumentStatusCodeByProcessIdAndDocumentIds {

    // With field access, JAXB binds these fields directly, and element order on the wire follows
    // propOrder, not the order of declaration.
    protected String codeCustomer;
    protected String codeFrontend;
    // nillable lets a null entry in the list be written as an explicitly nil element instead of
    // being dropped.
    @XmlElement(nillable = true)
    protected List<Long> documentIds;
    // A primitive long is never null, so an unset processId is sent as 0.
    protected long processId;
    protected String referenceCustomer;
    protected String referenceCustomerBranch;
    protected String referenceCustomerNumber;
    protected String referenceCustomerUser;
    protected String referenceSenderFrontend;
    // The status is a plain string, not a QueueStatusCode, so no value is checked here.
    protected String statusCode;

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
     * Gets the value of the documentIds property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the documentIds property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getDocumentIds().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Long }
     * 
     * 
     */
    public List<Long> getDocumentIds() {
	// The list is created lazily, so this getter never returns null, and an untouched request
	// carries an empty list, not a missing one.
	if (documentIds == null) {
	    // It is created once and then kept; later calls return the same instance, so changes made
	    // by callers persist and are marshalled.
	    documentIds = new ArrayList<Long>();
	}
	// Duplicates and null entries are not filtered; whatever callers add is sent as is.
	return this.documentIds;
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

    /**
     * Gets the value of the statusCode property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getStatusCode() {
	// May be null, in which case the element is left out of the XML.
	return statusCode;
    }

    /**
     * Sets the value of the statusCode property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setStatusCode(String value) {
	// Stored as given; an invalid status name is not rejected here.
	this.statusCode = value;
    }

}
