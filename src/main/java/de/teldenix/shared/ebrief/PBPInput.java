/*
 * Base type for the input descriptions of a job. It holds creation and modification timestamps, a
 * list of customer attributes, and the Id and Version XML attributes. XmlSeeAlso registers six
 * subtypes, so a JAXB context built for PBPInput can also read and write each of them, with the
 * type named in the XML. Each subtype adds its own file fields after the base elements in the
 * order listed.
 */
package de.teldenix.shared.ebrief;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PBPInput", propOrder = { "createdAt", "modifiedAt", "customerAttributes" })
@XmlSeeAlso({ PBPInputSingleFile.class, PBPInputTemplateCsv.class, PBPInputMultiFiles.class,
        PBPInputFileSplitOnMark.class, PBPInputTemplateWithGeneratorElements.class,
        PBPInputFileSplitFixedPages.class, })
public class PBPInput {

    // Typed as xs:dateTime and marked required in the schema. The setter still accepts null, so a
    // missing timestamp is only caught by schema validation.
    @XmlElement(required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar createdAt;
    @XmlElement(required = true)
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar modifiedAt;
    // Nillable list with no setter. Callers fill it through the live list returned by
    // getCustomerAttributes.
    @XmlElement(nillable = true)
    protected List<CustomerAttribute> customerAttributes;
    // Id and Version map to XML attributes, not child elements. They are boxed Longs, so an absent
    // attribute stays null instead of becoming 0.
    @XmlAttribute(name = "Id")
    protected Long id;
    @XmlAttribute(name = "Version")
    protected Long version;

    public XMLGregorianCalendar getCreatedAt() {
        return this.createdAt;
    }

    public void setCreatedAt(XMLGregorianCalendar value) {
        this.createdAt = value;
    }

    public XMLGregorianCalendar getModifiedAt() {
        return this.modifiedAt;
    }

    public void setModifiedAt(XMLGregorianCalendar value) {
        this.modifiedAt = value;
    }

    // Creates an empty ArrayList on the first call and returns that same instance afterwards.
    // Edits to the returned list therefore change this object, and calling the getter turns a null
    // field into an empty list.
    public List<CustomerAttribute> getCustomerAttributes() {
        if (this.customerAttributes == null) {
            this.customerAttributes = new ArrayList<CustomerAttribute>();
        }
        return this.customerAttributes;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long value) {
        this.id = value;
    }

    public Long getVersion() {
        return this.version;
    }

    public void setVersion(Long value) {
        this.version = value;
    }

}
