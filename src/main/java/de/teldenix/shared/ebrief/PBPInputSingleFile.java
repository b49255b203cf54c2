/*
 * Describes an input consisting of exactly one file. It adds only that file to the common base
 * fields.
 */
package de.teldenix.shared.ebrief;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PBPInputSingleFile", propOrder = {
        "inputFile"
})
public class PBPInputSingleFile
        extends PBPInput {

    // This element is required in the schema but can still be null here until setInputFile is
    // called.
    @XmlElement(required = true)
    protected PBPFile inputFile;

    public PBPFile getInputFile() {
        return this.inputFile;
    }

    public void setInputFile(PBPFile value) {
        this.inputFile = value;
    }

}
