package de.teldenix.shared.ebrief;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for getNumberOfPagesLogicalByProcessId complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="getNumberOfPagesLogicalByProcessId">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="codeCustomer" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="codeFrontend" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="processId" type="{http://www.w3.org/2001/XMLSchema}long"/>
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
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getNumberOfPagesLogicalByProcessId", propOrder = { "codeCustomer", "codeFrontend", "processId",
        "referenceCustomer", "referenceCustomerBranch", "referenceCustomerNumber", "referenceCustomerUser",
        "referenceSenderFrontend" })
public class GetNumberOfPagesLogicalByProcessId {

    // Fields and order are the same as in GetNumberOfDocumentsByProcessId; propOrder fixes the
    // order on the wire.
    protected String codeCustomer;
    protected String codeFrontend;
    // Primitive, so it is always sent; an unset id goes out as 0.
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
        // Null when it was never set; optional in the schema.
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
        codeCustomer = value;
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
        codeFrontend = value;
    }

    /**
     * Gets the value of the processId property.
     * 
     */
    public long getProcessId() {
        return processId;
    }

    /**
     * Sets the value of the processId property.
     * 
     */
    public void setProcessId(long value) {
        processId = value;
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
        referenceCustomer = value;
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
        referenceCustomerBranch = value;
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
        referenceCustomerNumber = value;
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
        referenceCustomerUser = value;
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
        referenceSenderFrontend = value;
    }

}
