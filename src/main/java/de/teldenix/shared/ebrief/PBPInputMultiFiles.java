/*
 * Describes an input made of several files held in one list, which must contain at least one entry
 * in the schema.
 */
package de.teldenix.shared.ebrief;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PBPInputMultiFiles", propOrder = {
        "inputTemplateFile"
})
public class PBPInputMultiFiles
        extends PBPInput {

    @XmlElement(required = true)
    protected List<PBPFile> inputTemplateFile;

    // Creates the list lazily and returns the live instance, so callers add files directly to it.
    // There is no setter.
    public List<PBPFile> getInputTemplateFile() {
        if (null == this.inputTemplateFile) {
            this.inputTemplateFile = new ArrayList<PBPFile>();
        }
        return this.inputTemplateFile;
    }

}
