package de.teldenix.shared.ebrief;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for CustomerAttribute complex type: a named value of the customer.
 *
 * <pre>
 * &lt;complexType name="CustomerAttribute">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="value" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomerAttribute", propOrder = { "name", "value" })
public class CustomerAttribute {

    // The schema requires name, and it is written first, as propOrder fixes.
    @XmlElement(required = true)
    protected String name;
    // value is optional in the schema (minOccurs 0), so a null value leaves the element out.
    protected String value;

    public String getName() {
        return name;
    }

    // The parameter is called value, but it sets name; the field value is set by setValue.
    public void setName(String value) {
        name = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
