package de.teldenix.shared.ebrief;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for GeoLocation complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 *
 * <pre>
 * &lt;complexType name="GeoLocation">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="geoLocationProvider" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="qualityFactor" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="street" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="zip" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="city" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="country" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="wgs84Lat" type="{http://www.w3.org/2001/XMLSchema}double"/>
 *         &lt;element name="wgs84Lon" type="{http://www.w3.org/2001/XMLSchema}double"/>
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
@XmlType(name = "GeoLocation", propOrder = { "geoLocationProvider", "qualityFactor", "street", "zip", "city", "country",
        "wgs84Lat", "wgs84Lon" })
public class GeoLocation {

    // Elements marked required are only declared so; a null in the Java object is not rejected
    // here.
    @XmlElement(required = true)
    protected String geoLocationProvider;
    // Primitive int defaults to 0, which cannot be told apart from an explicit quality factor of
    // 0.
    protected int qualityFactor;
    @XmlElement(required = true)
    protected String street;
    @XmlElement(required = true)
    protected String zip;
    @XmlElement(required = true)
    protected String city;
    @XmlElement(required = true)
    protected String country;
    // Primitive doubles default to 0.0, so unset coordinates read as latitude 0 and longitude 0
    // rather than as missing.
    protected double wgs84Lat;
    protected double wgs84Lon;
    // Boxed Long so that a missing attribute stays null instead of becoming 0.
    @XmlAttribute(name = "Id")
    protected Long id;
    @XmlAttribute(name = "Version")
    protected Long version;

    /**
     * Gets the value of the geoLocationProvider property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getGeoLocationProvider() {
        return geoLocationProvider;
    }

    /**
     * Sets the value of the geoLocationProvider property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setGeoLocationProvider(String value) {
        geoLocationProvider = value;
    }

    /**
     * Gets the value of the qualityFactor property.
     * 
     */
    public int getQualityFactor() {
        return qualityFactor;
    }

    /**
     * Sets the value of the qualityFactor property.
     * 
     */
    public void setQualityFactor(int value) {
        qualityFactor = value;
    }

    /**
     * Gets the value of the street property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getStreet() {
        return street;
    }

    /**
     * Sets the value of the street property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setStreet(String value) {
        street = value;
    }

    /**
     * Gets the value of the zip property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getZip() {
        return zip;
    }

    /**
     * Sets the value of the zip property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setZip(String value) {
        zip = value;
    }

    /**
     * Gets the value of the city property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCity() {
        return city;
    }

    /**
     * Sets the value of the city property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setCity(String value) {
        city = value;
    }

    /**
     * Gets the value of the country property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getCountry() {
        return country;
    }

    /**
     * Sets the value of the country property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setCountry(String value) {
        country = value;
    }

    /**
     * Gets the value of the wgs84Lat property.
     * 
     */
    public double getWgs84Lat() {
        // Returns 0.0 when the element was absent.
        return wgs84Lat;
    }

    /**
     * Sets the value of the wgs84Lat property.
     * 
     */
    public void setWgs84Lat(double value) {
        wgs84Lat = value;
    }

    /**
     * Gets the value of the wgs84Lon property.
     * 
     */
    public double getWgs84Lon() {
        return wgs84Lon;
    }

    /**
     * Sets the value of the wgs84Lon property.
     * 
     */
    public void setWgs84Lon(double value) {
        wgs84Lon = value;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return possible object is {@link Long }
     * 
     */
    public Long getId() {
        // Null when the Id attribute was absent.
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *            allowed object is {@link Long }
     * 
     */
    public void setId(Long value) {
        id = value;
    }

    /**
     * Gets the value of the version property.
     * 
     * @return possible object is {@link Long }
     * 
     */
    public Long getVersion() {
        return version;
    }

    /**
     * Sets the value of the version property.
     * 
     * @param value
     *            allowed object is {@link Long }
     * 
     */
    public void setVersion(Long value) {
        version = value;
    }

}
