package de.teldenix.shared.ebrief;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for setPortalDocumentStatusCodeByProcessIdAndDocumentId complex
 * type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "setPortalDocumentStatusCodeByProcessIdAndDocumentId", propOrder = {"codeCustomer", "codeFrontend",
	"documentId", "processId", "referenceCustomer", "referenceCustomerBranch", "referenceCustomerNumber",
	"referenceCustomerUser", "referenceSenderFrontend", "statusCode"})
public class SetPortalDocumentStatusCodeByProcessIdAndDocumentId {

    // With field access, JAXB binds these fields directly, and element order on the wire follows
    // propOrder, not the order of declaration.
    protected String codeCustomer;
    protected String codeFrontend;
    // A primitive long is never null, so an unset documentId is sent as 0 rather than left out of
    // the XML.
    protected long documentId;
    // Like documentId, an unset processId is marshalled as 0, so a caller that forgets to set it
    // still sends a request.
    protected long processId;
    protected String referenceCustomer;
    protected String referenceCustomerBranch;
    protected String referenceCustomerNumber;
    protected String referenceCustomerUser;
    protected String referenceSenderFrontend;
    // The status is a plain string, not a QueueStatusCode, so no value is checked here;
    // QueueStatusCode.value() gives a matching name.
    protected String statusCode;

    /**
     * Gets the value of the codeCustomer property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCodeCustomer() {
	// Any of the string fields may be null, which JAXB writes by leaving the element out.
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
     * Gets the value of the documentId property.
     * 
     */
    public long getDocumentId() {
	// Returns 0 when nothing was set or the element was absent from the XML.
	return documentId;
    }

    /**
     * Sets the value of the documentId property.
     * 
     */
    public void setDocumentId(long value) {
	// Every long value is accepted, including 0 and negatives; no range is enforced here.
	this.documentId = value;
    }

    /**
     * Gets the value of the processId property.
     * 
     */
    public long getProcessId() {
	// Returns 0 when unset, the same as an explicit 0, so the two cannot be told apart.
	return processId;
    }

    /**
     * Sets the value of the processId property.
     * 
     */
    public void setProcessId(long value) {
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
	// Stored as given; a name outside QueueStatusCode is only rejected, if at all, by whatever
	// reads the message.
	this.statusCode = value;
    }

}
