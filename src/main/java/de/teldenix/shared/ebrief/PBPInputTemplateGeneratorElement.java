package de.teldenix.shared.ebrief;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for PBPInputTemplateGeneratorElement complex type: a named file that the template
 * generator places into the documents.
 *
 * <pre>
 * &lt;complexType name="PBPInputTemplateGeneratorElement">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="file" type="{http://api.ebrief.de/v092/endpoints/}PBPFile"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PBPInputTemplateGeneratorElement", propOrder = { "name", "file" })
public class PBPInputTemplateGeneratorElement {

    // name and file are both required and are written in that order, as propOrder fixes.
    @XmlElement(required = true)
    protected String name;
    // The nested PBPFile goes inline, so its Base64 content becomes part of this element.
    @XmlElement(required = true)
    protected PBPFile file;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public PBPFile getFile() {
        return file;
    }

    // Only the reference is stored, so later changes to the PBPFile show in this element.
    public void setFile(PBPFile value) {
        file = value;
    }

}
