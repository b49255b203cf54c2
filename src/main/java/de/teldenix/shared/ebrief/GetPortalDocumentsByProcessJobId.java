package de.teldenix.shared.ebrief;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for getPortalDocumentsByProcessJobId. With FIELD access JAXB binds the protected
 * fields directly, so the getters and setters are bypassed during marshalling, and logic placed in
 * them will not run there.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getPortalDocumentsByProcessJobId", propOrder = { "codeCustomer", "codeFrontend", "processId", "referenceCustomer",
    "referenceCustomerBranch", "referenceCustomerNumber", "referenceCustomerUser", "referenceSenderFrontend" })
public class GetPortalDocumentsByProcessJobId {

    // Field names serve as XML element names, and propOrder fixes their order. propOrder must name
    // every mapped field. Changing a field without updating it makes JAXB refuse the class at
    // context creation.
    protected String codeCustomer;
    protected String codeFrontend;
    // processId is primitive. When the element is absent it becomes 0, and it is always
    // marshalled, so zero and unset look the same.
    protected long   processId;
    // String fields that are null are left out of the marshalled XML.
    protected String referenceCustomer;
    protected String referenceCustomerBranch;
    protected String referenceCustomerNumber;
    protected String referenceCustomerUser;
    protected String referenceSenderFrontend;

    /**
     * Ruft den Wert der codeCustomer-Eigenschaft ab.
     * 
     */
    public String getCodeCustomer() {
        return codeCustomer;
    }

    /**
     * Legt den Wert der codeCustomer-Eigenschaft fest.
     * 
     * @param value allowed object is
     *            {@link String }
     *            
     */
    public void setCodeCustomer(String value) {
        this.codeCustomer = value;
    }

    /**
     * Ruft den Wert der codeFrontend-Eigenschaft ab.
     * 
     */
    public String getCodeFrontend() {
        return codeFrontend;
    }

    /**
     * Legt den Wert der codeFrontend-Eigenschaft fest.
     * 
     * @param value allowed object is
     *            {@link String }
     *            
     */
    public void setCodeFrontend(String value) {
        this.codeFrontend = value;
    }

    /**
     * Ruft den Wert der processId-Eigenschaft ab.
     * 
     */
    public long getProcessId() {
        return processId;
    }

    /**
     * Legt den Wert der processId-Eigenschaft fest.
     * 
     */
    public void setProcessId(long value) {
        this.processId = value;
    }

    /**
     * Ruft den Wert der referenceCustomer-Eigenschaft ab.
     * 
     */
    public String getReferenceCustomer() {
        return referenceCustomer;
    }

    /**
     * Legt den Wert der referenceCustomer-Eigenschaft fest.
     * 
     * @param value allowed object is
     *            {@link String }
     *            
     */
    public void setReferenceCustomer(String value) {
        this.referenceCustomer = value;
    }

    /**
     * Ruft den Wert der referenceCustomerBranch-Eigenschaft ab.
     * 
     */
    public String getReferenceCustomerBranch() {
        return referenceCustomerBranch;
    }

    /**
     * Legt den Wert der referenceCustomerBranch-Eigenschaft fest.
     * 
     * @param value allowed object is
     *            {@link String }
     *            
     */
    public void setReferenceCustomerBranch(String value) {
        this.referenceCustomerBranch = value;
    }

    /**
     * Ruft den Wert der referenceCustomerNumber-Eigenschaft ab.
     * 
     */
    public String getReferenceCustomerNumber() {
        return referenceCustomerNumber;
    }

    /**
     * Legt den Wert der referenceCustomerNumber-Eigenschaft fest.
     * 
     * @param value allowed object is
     *            {@link String }
     *            
     */
    public void setReferenceCustomerNumber(String value) {
        this.referenceCustomerNumber = value;
    }

    /**
     * Ruft den Wert der referenceCustomerUser-Eigenschaft ab.
     * 
     */
    public String getReferenceCustomerUser() {
        return referenceCustomerUser;
    }

    /**
     * Legt den Wert der referenceCustomerUser-Eigenschaft fest.
     * 
     * @param value allowed object is
     *            {@link String }
     *            
     */
    public void setReferenceCustomerUser(String value) {
        this.referenceCustomerUser = value;
    }

    /**
     * Ruft den Wert der referenceSenderFrontend-Eigenschaft ab.
     * 
     */
    public String getReferenceSenderFrontend() {
        return referenceSenderFrontend;
    }

    /**
     * Legt den Wert der referenceSenderFrontend-Eigenschaft fest.
     * 
     * @param value allowed object is
     *            {@link String }
     *            
     */
    public void setReferenceSenderFrontend(String value) {
        this.referenceSenderFrontend = value;
    }

}
