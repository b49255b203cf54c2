/*
 * Carries the parameters of a request that looks up a portal process job statistic by process id.
 * JAXB reads and writes the fields directly, in the element order fixed by propOrder. The getters
 * and setters only copy values in and out, with no checks, so any combination of nulls reaches the
 * caller unchanged.
 */
package de.teldenix.shared.ebrief;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access binds the protected fields rather than the accessor pairs, so a field's name is its
 * XML element name. Every bound field must appear in propOrder, or JAXB rejects the class when the
 * context is built.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getPortalProcessJobStatisticByProcessId", propOrder = { "codeCustomer", "codeFrontend", "processId",
        "referenceCustomer", "referenceCustomerBranch", "referenceCustomerNumber", "referenceCustomerUser",
        "referenceSenderFrontend" })
public class GetPortalProcessJobStatisticByProcessId {

    // Each String field stays null when its element is absent from the message. No setter trims or
    // validates the value.
    protected String codeCustomer;
    protected String codeFrontend;
    // A primitive long cannot be null, so a missing processId element leaves 0. Callers cannot
    // tell "no id sent" from id 0.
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
