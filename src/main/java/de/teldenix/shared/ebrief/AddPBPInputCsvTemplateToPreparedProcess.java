/*
 * JAXB-bound request bean carrying a CSV file and a template file as bytes with their names, a
 * process id, and customer and frontend reference strings. JAXB reads and writes the fields
 * directly, so the accessors serve Java callers only. The attribute list is filled through the
 * live list its getter returns.
 */
package de.teldenix.shared.ebrief;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder must name all thirteen fields, and this alphabetical order fixes the element order in
 * the XML; if a field is added without an entry here, JAXB rejects the class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addPBPInputCsvTemplateToPreparedProcess", propOrder = { "codeCustomer", "codeFrontend",
	"customerAttributes", "fileCsvAsByteArray", "fileNameCsv", "fileNameTemplate", "fileTemplateAsByteArray",
	"processId", "referenceCustomer", "referenceCustomerBranch", "referenceCustomerNumber", "referenceCustomerUser",
	"referenceSenderFrontend" })
public class AddPBPInputCsvTemplateToPreparedProcess {

    protected String codeCustomer;
    protected String codeFrontend;
    // nillable lets a null entry in the list be written as an explicit nil element instead of
    // being dropped.
    @XmlElement(nillable = true)
    protected List<String> customerAttributes;
    // JAXB maps byte arrays to base64 text by default.
    protected byte[] fileCsvAsByteArray;
    protected String fileNameCsv;
    protected String fileNameTemplate;
    protected byte[] fileTemplateAsByteArray;
    // Being a primitive, it reads 0 when never set and is always written, unlike the String
    // fields, which are left out when null.
    protected long processId;
    protected String referenceCustomer;
    protected String referenceCustomerBranch;
    protected String referenceCustomerNumber;
    protected String referenceCustomerUser;
    protected String referenceSenderFrontend;

    public String getCodeCustomer() {
	return codeCustomer;
    }

    public void setCodeCustomer(String value) {
	this.codeCustomer = value;
    }

    public String getCodeFrontend() {
	return codeFrontend;
    }

    public void setCodeFrontend(String value) {
	this.codeFrontend = value;
    }

    // There is no setter: the list is created on the first call and returned live, so callers add
    // to it directly, and the getter never returns null.
    public List<String> getCustomerAttributes() {
	if (customerAttributes == null) {
	    customerAttributes = new ArrayList<String>();
	}
	return this.customerAttributes;
    }

    public byte[] getFileCsvAsByteArray() {
	return fileCsvAsByteArray;
    }

    public void setFileCsvAsByteArray(byte[] value) {
	this.fileCsvAsByteArray = value;
    }

    public String getFileNameCsv() {
	return fileNameCsv;
    }

    public void setFileNameCsv(String value) {
	this.fileNameCsv = value;
    }

    public String getFileNameTemplate() {
	return fileNameTemplate;
    }

    public void setFileNameTemplate(String value) {
	this.fileNameTemplate = value;
    }

    public byte[] getFileTemplateAsByteArray() {
	return fileTemplateAsByteArray;
    }

    public void setFileTemplateAsByteArray(byte[] value) {
	this.fileTemplateAsByteArray = value;
    }

    public long getProcessId() {
	return processId;
    }

    public void setProcessId(long value) {
	this.processId = value;
    }

    public String getReferenceCustomer() {
	return referenceCustomer;
    }

    public void setReferenceCustomer(String value) {
	this.referenceCustomer = value;
    }

    public String getReferenceCustomerBranch() {
	return referenceCustomerBranch;
    }

    public void setReferenceCustomerBranch(String value) {
	this.referenceCustomerBranch = value;
    }

    public String getReferenceCustomerNumber() {
	return referenceCustomerNumber;
    }

    public void setReferenceCustomerNumber(String value) {
	this.referenceCustomerNumber = value;
    }

    public String getReferenceCustomerUser() {
	return referenceCustomerUser;
    }

    public void setReferenceCustomerUser(String value) {
	this.referenceCustomerUser = value;
    }

    public String getReferenceSenderFrontend() {
	return referenceSenderFrontend;
    }

    public void setReferenceSenderFrontend(String value) {
	this.referenceSenderFrontend = value;
    }

}
