package de.teldenix.shared.ebrief;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for getNumberOfDocumentsByProcessIdResponse complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="getNumberOfDocumentsByProcessIdResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="numberOfDocuments" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getNumberOfDocumentsByProcessIdResponse", propOrder = { "numberOfDocuments" })
public class GetNumberOfDocumentsByProcessIdResponse {

    // Primitive int: a missing element reads as 0, the same as zero documents.
    protected int numberOfDocuments;

    /**
     * Gets the value of the numberOfDocuments property.
     * 
     */
    public int getNumberOfDocuments() {
        // A result of 0 cannot be told apart from a missing element.
        return numberOfDocuments;
    }

    /**
     * Sets the value of the numberOfDocuments property.
     * 
     */
    public void setNumberOfDocuments(int value) {
        numberOfDocuments = value;
    }

}
