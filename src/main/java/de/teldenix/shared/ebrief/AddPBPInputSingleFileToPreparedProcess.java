package de.teldenix.shared.ebrief;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for addPBPInputSingleFileToPreparedProcess complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="addPBPInputSingleFileToPreparedProcess">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="codeCustomer" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="codeFrontend" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="customerAttributes" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *         &lt;element name="fileAsByteArray" type="{http://www.w3.org/2001/XMLSchema}base64Binary" minOccurs="0"/>
 *         &lt;element name="fileName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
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
@XmlType(name = "addPBPInputSingleFileToPreparedProcess", propOrder = { "codeCustomer", "codeFrontend",
        "customerAttributes", "fileAsByteArray", "fileName", "processId", "referenceCustomer", "referenceCustomerBranch",
        "referenceCustomerNumber", "referenceCustomerUser", "referenceSenderFrontend" })
public class AddPBPInputSingleFileToPreparedProcess {

    // Field access (XmlAccessType.FIELD) means JAXB reads and writes these fields directly, so the
    // setters run no logic during unmarshalling, and renaming a field changes the XML element
    // name.
    protected String codeCustomer;
    protected String codeFrontend;
    // nillable lets a list entry marshal as an xsi:nil element, so null entries keep their
    // position instead of being dropped.
    @XmlElement(nillable = true)
    protected List<String> customerAttributes;
    // Marshalled as base64Binary; the array is held by reference, so changing it after the set
    // call changes what gets sent.
    protected byte[] fileAsByteArray;
    protected String fileName;
    // A primitive long has no absent state: if it is never set, it is sent as 0, matching the
    // schema where processId has no minOccurs="0".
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
        // Null when the element was absent (minOccurs="0"); every optional String here behaves the
        // same way.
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
     * Gets the value of the customerAttributes property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the customerAttributes property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     *    getCustomerAttributes().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link String }
     *
     */
    public List<String> getCustomerAttributes() {
        // Lazy creation means callers never see null, but it also means calling the getter alone
        // creates an empty list on the object.
        if (customerAttributes == null) {
            customerAttributes = new ArrayList<String>();
        }
        return customerAttributes;
    }

    /**
     * Gets the value of the fileAsByteArray property.
     * 
     * @return possible object is byte[]
     */
    public byte[] getFileAsByteArray() {
        // Returns the stored array itself, not a copy.
        return fileAsByteArray;
    }

    /**
     * Sets the value of the fileAsByteArray property.
     * 
     * @param value
     *            allowed object is byte[]
     */
    public void setFileAsByteArray(byte[] value) {
        fileAsByteArray = value;
    }

    /**
     * Gets the value of the fileName property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * Sets the value of the fileName property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setFileName(String value) {
        fileName = value;
    }

    /**
     * Gets the value of the processId property.
     * 
     */
    public long getProcessId() {
        // 0 both when unset and when the service sent 0; the two cases cannot be told apart.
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
