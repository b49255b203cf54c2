package de.teldenix.shared.ebrief;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for FrankingInformationPin complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="FrankingInformationPin">
 *   &lt;complexContent>
 *     &lt;extension base="{}FrankingInformation">
 *       &lt;sequence>
 *         &lt;element name="shipmentBarcodeVersion" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="shipmentLabel" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="productLabel" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="partnerLabel" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="destinationCode" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="logoReference" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FrankingInformationPin", propOrder = { "shipmentBarcodeVersion", "shipmentLabel", "productLabel",
        "partnerLabel", "destinationCode", "logoReference" })
public class FrankingInformationPin extends FrankingInformation {

    // The subtype's own elements come after the inherited shipmentBarcode and shipmentBarcodeType
    // in the XML, as with any schema extension.
    @XmlElement(required = true)
    protected String shipmentBarcodeVersion;
    // Required by the schema, but nothing here enforces it; a null value is simply left out when
    // marshalled.
    @XmlElement(required = true)
    protected String shipmentLabel;
    @XmlElement(required = true)
    protected String productLabel;
    @XmlElement(required = true)
    protected String partnerLabel;
    @XmlElement(required = true)
    protected String destinationCode;
    @XmlElement(required = true)
    protected String logoReference;

    /**
     * Gets the value of the shipmentBarcodeVersion property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getShipmentBarcodeVersion() {
        // Null unless it is set or was present in the unmarshalled XML.
        return shipmentBarcodeVersion;
    }

    /**
     * Sets the value of the shipmentBarcodeVersion property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setShipmentBarcodeVersion(String value) {
        shipmentBarcodeVersion = value;
    }

    /**
     * Gets the value of the shipmentLabel property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getShipmentLabel() {
        return shipmentLabel;
    }

    /**
     * Sets the value of the shipmentLabel property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setShipmentLabel(String value) {
        shipmentLabel = value;
    }

    /**
     * Gets the value of the productLabel property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getProductLabel() {
        return productLabel;
    }

    /**
     * Sets the value of the productLabel property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setProductLabel(String value) {
        productLabel = value;
    }

    /**
     * Gets the value of the partnerLabel property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPartnerLabel() {
        return partnerLabel;
    }

    /**
     * Sets the value of the partnerLabel property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setPartnerLabel(String value) {
        partnerLabel = value;
    }

    /**
     * Gets the value of the destinationCode property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDestinationCode() {
        return destinationCode;
    }

    /**
     * Sets the value of the destinationCode property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setDestinationCode(String value) {
        destinationCode = value;
    }

    /**
     * Gets the value of the logoReference property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getLogoReference() {
        return logoReference;
    }

    /**
     * Sets the value of the logoReference property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setLogoReference(String value) {
        logoReference = value;
    }

}
