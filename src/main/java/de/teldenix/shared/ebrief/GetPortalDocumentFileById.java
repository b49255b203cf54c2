package de.teldenix.shared.ebrief;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Request wrapper for getPortalDocumentFileById. FIELD access binds the protected fields directly,
 * so the accessors are bypassed when JAXB marshals or unmarshals, and checks added to them would
 * not apply there.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getPortalDocumentFileById", propOrder = { "codeCustomer", "codeFrontend", "documentId", "referenceCustomer",
    "referenceCustomerBranch", "referenceCustomerNumber", "referenceCustomerUser", "referenceSenderFrontend" })
public class GetPortalDocumentFileById {

    // Each field name is its XML element name, and propOrder fixes the sequence. Every mapped
    // field must appear in propOrder, or JAXB fails at context creation. Renaming a field changes
    // the message format.
    protected String codeCustomer;
    protected String codeFrontend;
    // documentId is primitive. When the element is absent it becomes 0, and it is always
    // marshalled, so "not set" cannot be expressed.
    protected long   documentId;
    // Null strings are left out of the output rather than written as empty elements.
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
     * Ruft den Wert der documentId-Eigenschaft ab.
     * 
     */
    public long getDocumentId() {
        return documentId;
    }

    /**
     * Legt den Wert der documentId-Eigenschaft fest.
     * 
     */
    public void setDocumentId(long value) {
        this.documentId = value;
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
