/*
 * Carries three flags saying which access data a request needs: a login, a password, or only the
 * access data. JAXB binds it to XML through its fields in a fixed element order. Every constructor
 * starts with loginRequired true, and the other two flags are false unless passed in. equals and
 * hashCode use all three flags, so two requests with the same flags are interchangeable.
 */
package de.teldenix.shared.testserver;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access makes JAXB read and write the private fields directly; propOrder fixes the XML
 * element order to loginRequired, passwordRequired, onlyAccessDataRequired.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ondasysAccessDataRequest", propOrder = { "loginRequired", "passwordRequired", "onlyAccessDataRequired" })
public class OndasysAccessDataRequest {
    private boolean loginRequired;
    private boolean passwordRequired;
    private boolean onlyAccessDataRequired;

    // JAXB uses the no-argument constructor to create instances before it fills their fields.
    public OndasysAccessDataRequest() {
        toDefalut();
    }

    public OndasysAccessDataRequest(boolean passwordRequired) {
        toDefalut();
        this.passwordRequired = passwordRequired;
    }

    // Sets loginRequired itself instead of calling toDefalut, since the other two flags are
    // overwritten anyway.
    public OndasysAccessDataRequest(boolean passwordRequired, boolean onlyAccessDataRequired) {
        loginRequired = true;
        this.passwordRequired = passwordRequired;
        this.onlyAccessDataRequired = onlyAccessDataRequired;
    }

    private void toDefalut() {
        loginRequired = true;
        passwordRequired = false;
        onlyAccessDataRequired = false;
    }

    public boolean isLoginRequired() {
        return loginRequired;
    }

    public void setLoginRequired(boolean loginRequired) {
        this.loginRequired = loginRequired;
    }

    public boolean isPasswordRequired() {
        return passwordRequired;
    }

    public void setPasswordRequired(boolean passwordRequired) {
        this.passwordRequired = passwordRequired;
    }

    public boolean isOnlyAccessDataRequired() {
        return onlyAccessDataRequired;
    }

    public void setOnlyAccessDataRequired(boolean onlyAccessDataRequired) {
        this.onlyAccessDataRequired = onlyAccessDataRequired;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false. With the
        // defaults, the result is 31+1231=1262, then 31*1262+1237=40359, then
        // 31*40359+1237=1252366.
        result = prime * result + (loginRequired ? 1231 : 1237);
        result = prime * result + (onlyAccessDataRequired ? 1231 : 1237);
        result = prime * result + (passwordRequired ? 1231 : 1237);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Uses an exact class comparison, so a subclass instance never equals a plain one.
        if (getClass() != obj.getClass())
            return false;
        OndasysAccessDataRequest other = (OndasysAccessDataRequest) obj;
        if (loginRequired != other.loginRequired)
            return false;
        if (onlyAccessDataRequired != other.onlyAccessDataRequired)
            return false;
        if (passwordRequired != other.passwordRequired)
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "OndasysAccessDataRequest [loginRequired=" + loginRequired + ", passwordRequired=" + passwordRequired + ", onlyAccessDataRequired=" + onlyAccessDataRequired + "]";
    }
}
