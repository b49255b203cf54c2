package de.teldenix.shared.ebrief;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for PostalAddress complex type.
 * <p>
 * <p/>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * <p/>
 * 
 * <pre>
 * &lt;complexType name="PostalAddress">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="name2" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="street" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="street2" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="houseNumber" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="city" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="zip" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="country" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="wgs84Lat" type="{http://www.w3.org/2001/XMLSchema}double"/>
 *         &lt;element name="wgs84Lon" type="{http://www.w3.org/2001/XMLSchema}double"/>
 *         &lt;element name="resolvedGeoLocations" type="{}GeoLocation" maxOccurs="unbounded" minOccurs="0" nillable="true"/>
 *       &lt;/sequence>
 *       &lt;attribute name="Id" type="{http://www.w3.org/2001/XMLSchema}long" />
 *       &lt;attribute name="Version" type="{http://www.w3.org/2001/XMLSchema}long" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PostalAddress", propOrder = { "name", "name2", "street", "street2", "houseNumber", "city", "zip", "country", "wgs84Lat",
		"wgs84Lon", "resolvedGeoLocations" })
public class PostalAddress {

	// The address strings are all required by the schema, but nothing here checks them. A null
	// value drops the element from the output.
	@XmlElement(required = true)
	protected String name;
	@XmlElement(required = true)
	protected String name2;
	@XmlElement(required = true)
	protected String street;
	@XmlElement(required = true)
	protected String street2;
	@XmlElement(required = true)
	protected String houseNumber;
	@XmlElement(required = true)
	protected String city;
	@XmlElement(required = true)
	protected String zip;
	@XmlElement(required = true)
	protected String country;
	// As primitive doubles, latitude and longitude default to 0.0 when never set, so an unset
	// coordinate cannot be told apart from a real 0.0.
	protected double wgs84Lat;
	protected double wgs84Lon;
	// resolvedGeoLocations is an optional list, kept separate from the wgs84 pair and never
	// synchronised with it.
	@XmlElement(nillable = true)
	protected List<GeoLocation> resolvedGeoLocations;
	@XmlAttribute(name = "Id")
	protected Long id;
	@XmlAttribute(name = "Version")
	protected Long version;

	/**
	 * Gets the value of the name property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getName() {
		return name;
	}

	/**
	 * Sets the value of the name property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Gets the value of the name2 property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getName2() {
		return name2;
	}

	/**
	 * Sets the value of the name2 property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setName2(String value) {
		this.name2 = value;
	}

	/**
	 * Gets the value of the street property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getStreet() {
		return street;
	}

	/**
	 * Sets the value of the street property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setStreet(String value) {
		this.street = value;
	}

	/**
	 * Gets the value of the street2 property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getStreet2() {
		return street2;
	}

	/**
	 * Sets the value of the street2 property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setStreet2(String value) {
		this.street2 = value;
	}

	/**
	 * Gets the value of the houseNumber property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getHouseNumber() {
		return houseNumber;
	}

	/**
	 * Sets the value of the houseNumber property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setHouseNumber(String value) {
		this.houseNumber = value;
	}

	/**
	 * Gets the value of the city property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getCity() {
		return city;
	}

	/**
	 * Sets the value of the city property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setCity(String value) {
		this.city = value;
	}

	/**
	 * Gets the value of the zip property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getZip() {
		return zip;
	}

	/**
	 * Sets the value of the zip property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setZip(String value) {
		this.zip = value;
	}

	/**
	 * Gets the value of the country property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getCountry() {
		return country;
	}

	/**
	 * Sets the value of the country property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setCountry(String value) {
		this.country = value;
	}

	/**
	 * Gets the value of the wgs84Lat property.
	 */
	public double getWgs84Lat() {
		return wgs84Lat;
	}

	/**
	 * Sets the value of the wgs84Lat property.
	 */
	public void setWgs84Lat(double value) {
		this.wgs84Lat = value;
	}

	/**
	 * Gets the value of the wgs84Lon property.
	 */
	public double getWgs84Lon() {
		return wgs84Lon;
	}

	/**
	 * Sets the value of the wgs84Lon property.
	 */
	public void setWgs84Lon(double value) {
		this.wgs84Lon = value;
	}

	/**
	 * Gets the value of the resolvedGeoLocations property.
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list
	 * will be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the resolvedGeoLocations property.
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getResolvedGeoLocations().add(newItem);
	 * </pre>
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link GeoLocation }
	 */
	public List<GeoLocation> getResolvedGeoLocations() {
		// The list is created lazily on the first get, which makes the returned live list safe to
		// add to.
		if (resolvedGeoLocations == null) {
			resolvedGeoLocations = new ArrayList<>();
		}
		return this.resolvedGeoLocations;
	}

	/**
	 * Gets the value of the id property.
	 * 
	 * @return possible object is {@link Long }
	 */
	public Long getId() {
		return id;
	}

	/**
	 * Sets the value of the id property.
	 * 
	 * @param value
	 *            allowed object is {@link Long }
	 */
	public void setId(Long value) {
		this.id = value;
	}

	/**
	 * Gets the value of the version property.
	 * 
	 * @return possible object is {@link Long }
	 */
	public Long getVersion() {
		return version;
	}

	/**
	 * Sets the value of the version property.
	 * 
	 * @param value
	 *            allowed object is {@link Long }
	 */
	public void setVersion(Long value) {
		this.version = value;
	}

}
