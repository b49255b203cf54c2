/*
 * Describes a template file together with a list of generator element files. The template has a
 * getter and setter, while the list is exposed only through a lazily created live list.
 */
package de.teldenix.shared.ebrief;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PBPInputTemplateWithGeneratorElements", propOrder = {
        "inputTemplateFile",
        "documentGeneratorElements"
})
public class PBPInputTemplateWithGeneratorElements
        extends PBPInput
{

    @XmlElement(required = true)
    protected PBPFile inputTemplateFile;
    // This list is required in the schema and has no setter. Entries are added through
    // getDocumentGeneratorElements.
    @XmlElement(required = true)
    protected List<PBPFile> documentGeneratorElements;

    public PBPFile getInputTemplateFile() {
        return this.inputTemplateFile;
    }

    public void setInputTemplateFile(PBPFile value) {
        this.inputTemplateFile = value;
    }

    // Replaces a null list with an empty ArrayList on first access and then always returns that
    // instance. Additions made by callers are therefore kept in this object.
    public List<PBPFile> getDocumentGeneratorElements() {
        if (null == this.documentGeneratorElements) {
            this.documentGeneratorElements = new ArrayList<PBPFile>();
        }
        return this.documentGeneratorElements;
    }

}
