package de.teldenix.shared.ebrief;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for getNewFileIdentifierByExtension complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="getNewFileIdentifierByExtension">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="codeFrontend" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="fileExtension" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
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
@XmlType(name = "getNewFileIdentifierByExtension", propOrder = { "codeFrontend", "fileExtension",
        "referenceSenderFrontend" })
public class GetNewFileIdentifierByExtension {

    // All three fields are optional Strings; any of them may be null and will then be left out
    // when marshalled.
    protected String codeFrontend;
    // Sent as given; nothing here strips or adds a leading dot.
    protected String fileExtension;
    protected String referenceSenderFrontend;

    /**
     * Gets the value of the codeFrontend property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCodeFrontend() {
        // Null when it was never set.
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
     * Gets the value of the fileExtension property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFileExtension() {
        return fileExtension;
    }

    /**
     * Sets the value of the fileExtension property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setFileExtension(String value) {
        fileExtension = value;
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
