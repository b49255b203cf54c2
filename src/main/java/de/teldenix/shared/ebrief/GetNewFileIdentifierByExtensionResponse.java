package de.teldenix.shared.ebrief;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for getNewFileIdentifierByExtensionResponse complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="getNewFileIdentifierByExtensionResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="fileIdentifier" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getNewFileIdentifierByExtensionResponse", propOrder = { "fileIdentifier" })
public class GetNewFileIdentifierByExtensionResponse {

    // Null when the response carried no fileIdentifier (minOccurs="0").
    protected String fileIdentifier;

    /**
     * Gets the value of the fileIdentifier property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFileIdentifier() {
        // Callers should check for null before using it as an identifier.
        return fileIdentifier;
    }

    /**
     * Sets the value of the fileIdentifier property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setFileIdentifier(String value) {
        fileIdentifier = value;
    }

}
