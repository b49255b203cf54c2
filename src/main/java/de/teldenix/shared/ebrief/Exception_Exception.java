package de.teldenix.shared.ebrief;

import javax.xml.ws.WebFault;

/**
 * The service fault of the e-letter portal; its fault info is the {@link Exception} bean of this
 * package.
 */
@WebFault(name = "Exception", targetNamespace = "http://api.ebrief.de/v092/endpoints/")
public class Exception_Exception extends java.lang.Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Java type that goes as soapenv:Fault detail element.
     */
    private final Exception faultInfo;

    /**
     * Exception here is this package's fault bean, which shadows java.lang.Exception; that is why
     * extends spells out the full name.
     */
    public Exception_Exception(String message, Exception faultInfo) {
        super(message);
        // faultInfo carries the fault detail, and message is only the text.
        this.faultInfo = faultInfo;
    }

    public Exception_Exception(String message, Exception faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * @return returns fault bean: de.teldenix.shared.ebrief.Exception
     */
    public Exception getFaultInfo() {
        // This is null if a constructor got null; neither constructor checks.
        return faultInfo;
    }
}
