/*
 * JAXB-bound request bean carrying one file as bytes with its name, a pages-per-document count, a
 * process id, and customer and frontend reference strings. JAXB binds the fields directly, and
 * attributes are added through the live list that the getter hands out.
 */
package de.teldenix.shared.ebrief;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * All twelve fields are listed in alphabetical order, which fixes the XML element order; JAXB
 * rejects the class if any mapped field is missing from this list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "addPBPInputFileSplitOnFixedPageToPreparedProcess", propOrder = { "codeCustomer", "codeFrontend",
	"customerAttributes", "fileAsByteArray", "fileName", "pagesPerDocument", "processId", "referenceCustomer",
	"referenceCustomerBranch", "referenceCustomerNumber", "referenceCustomerUser", "referenceSenderFrontend" })
public class AddPBPInputFileSplitOnFixedPageToPreparedProcess {

    protected String codeCustomer;
    protected String codeFrontend;
    // Null list entries are written as nil elements rather than skipped.
    @XmlElement(nillable = true)
    protected List<String> customerAttributes;
    protected byte[] fileAsByteArray;
    protected String fileName;
    // As a primitive int, an unset value is sent as 0; no range check is made here.
    protected int pagesPerDocument;
    // This also reads 0 when never set, and it is always written.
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

    // Creates the list on first use and then returns the same instance, so it is never null and
    // changes go straight into the request.
    public List<String> getCustomerAttributes() {
	if (customerAttributes == null) {
	    customerAttributes = new ArrayList<String>();
	}
	return this.customerAttributes;
    }

    public byte[] getFileAsByteArray() {
	return fileAsByteArray;
    }

    // Stores the caller's array itself, so later changes to that array show up in the request.
    public void setFileAsByteArray(byte[] value) {
	this.fileAsByteArray = value;
    }

    public String getFileName() {
	return fileName;
    }

    public void setFileName(String value) {
	this.fileName = value;
    }

    public int getPagesPerDocument() {
	return pagesPerDocument;
    }

    public void setPagesPerDocument(int value) {
	this.pagesPerDocument = value;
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
