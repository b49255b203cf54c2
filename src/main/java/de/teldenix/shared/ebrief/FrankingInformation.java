package de.teldenix.shared.ebrief;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for FrankingInformation complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="FrankingInformation">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="shipmentBarcode" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="shipmentBarcodeType" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *       &lt;attribute name="Id" type="{http://www.w3.org/2001/XMLSchema}long" />
 *       &lt;attribute name="Version" type="{http://www.w3.org/2001/XMLSchema}long" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FrankingInformation", propOrder = { "shipmentBarcode", "shipmentBarcodeType" })
@XmlSeeAlso({ FrankingInformationPin.class })
public class FrankingInformation {

	// required=true affects schema generation and the marshalled output, but nothing in the setter
	// stops null.
	@XmlElement(required = true)
	protected String shipmentBarcode;
	@XmlElement(required = true)
	protected String shipmentBarcodeType;
	// Marshalled as an XML attribute, not an element; the boxed Long means a null value leaves the
	// attribute out.
	@XmlAttribute(name = "Id")
	protected Long id;
	@XmlAttribute(name = "Version")
	protected Long version;

	public String getShipmentBarcode() {
		return shipmentBarcode;
	}

	public void setShipmentBarcode(String value) {
		shipmentBarcode = value;
	}

	public String getShipmentBarcodeType() {
		return shipmentBarcodeType;
	}

	public void setShipmentBarcodeType(String value) {
		shipmentBarcodeType = value;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long value) {
		id = value;
	}

	public Long getVersion() {
		return version;
	}

	public void setVersion(Long value) {
		version = value;
	}

}
