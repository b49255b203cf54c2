package de.teldenix.shared.ebrief;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for getNumberOfPagesLogicalByProcessIdResponse complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="getNumberOfPagesLogicalByProcessIdResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="numberOfLogicalPages" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getNumberOfPagesLogicalByProcessIdResponse", propOrder = { "numberOfLogicalPages" })
public class GetNumberOfPagesLogicalByProcessIdResponse {

    // Primitive int: a missing element reads as 0, the same as zero logical pages.
    protected int numberOfLogicalPages;

    /**
     * Gets the value of the numberOfLogicalPages property.
     * 
     */
    public int getNumberOfLogicalPages() {
        // A result of 0 cannot be told apart from a missing element.
        return numberOfLogicalPages;
    }

    /**
     * Sets the value of the numberOfLogicalPages property.
     * 
     */
    public void setNumberOfLogicalPages(int value) {
        numberOfLogicalPages = value;
    }

}
