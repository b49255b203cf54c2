/*
 * Carries the parameters of a request that looks up a portal process job status code by process
 * id. It has the same eight fields in the same element order as
 * GetPortalProcessJobStatisticByProcessId, bound by JAXB through field access. The accessors copy
 * values with no validation, so whatever the caller sets is sent as is.
 */
package de.teldenix.shared.ebrief;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * With FIELD access, each protected field maps to an element named after it. propOrder must list
 * all of them, or building the JAXB context fails.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getPortalProcessJobStatusCodeByProcessId", propOrder = { "codeCustomer", "codeFrontend",
        "processId", "referenceCustomer", "referenceCustomerBranch", "referenceCustomerNumber",
        "referenceCustomerUser", "referenceSenderFrontend" })
public class GetPortalProcessJobStatusCodeByProcessId {

    // The reference and code strings are null until set or read from an element. Nothing here
    // requires any of them.
    protected String codeCustomer;
    protected String codeFrontend;
    // processId is a primitive long and defaults to 0 when the element is missing, so an absent id
    // looks like id 0.
    protected long processId;
    protected String referenceCustomer;
    protected String referenceCustomerBranch;
    protected String referenceCustomerNumber;
    protected String referenceCustomerUser;
    protected String referenceSenderFrontend;

    public String getCodeCustomer() {
        return this.codeCustomer;
    }

    public void setCodeCustomer(String value) {
        this.codeCustomer = value;
    }

    public String getCodeFrontend() {
        return this.codeFrontend;
    }

    public void setCodeFrontend(String value) {
        this.codeFrontend = value;
    }

    public long getProcessId() {
        return this.processId;
    }

    public void setProcessId(long value) {
        this.processId = value;
    }

    public String getReferenceCustomer() {
        return this.referenceCustomer;
    }

    public void setReferenceCustomer(String value) {
        this.referenceCustomer = value;
    }

    public String getReferenceCustomerBranch() {
        return this.referenceCustomerBranch;
    }

    public void setReferenceCustomerBranch(String value) {
        this.referenceCustomerBranch = value;
    }

    public String getReferenceCustomerNumber() {
        return this.referenceCustomerNumber;
    }

    public void setReferenceCustomerNumber(String value) {
        this.referenceCustomerNumber = value;
    }

    public String getReferenceCustomerUser() {
        return this.referenceCustomerUser;
    }

    public void setReferenceCustomerUser(String value) {
        this.referenceCustomerUser = value;
    }

    public String getReferenceSenderFrontend() {
        return this.referenceSenderFrontend;
    }

    public void setReferenceSenderFrontend(String value) {
        this.referenceSenderFrontend = value;
    }

}
