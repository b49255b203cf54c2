/*
 * Describes one input file that is cut into separate documents wherever the given text mark
 * occurs.
 */
package de.teldenix.shared.ebrief;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PBPInputFileSplitOnMark", propOrder = {
        "inputFile",
        "textMark"
})
public class PBPInputFileSplitOnMark
        extends PBPInput {

    @XmlElement(required = true)
    protected PBPFile inputFile;
    // textMark is required in the schema, but the setter stores any value, including null or an
    // empty string, unchecked.
    @XmlElement(required = true)
    protected String textMark;

    public PBPFile getInputFile() {
        return this.inputFile;
    }

    public void setInputFile(PBPFile value) {
        this.inputFile = value;
    }

    public String getTextMark() {
        return this.textMark;
    }

    public void setTextMark(String value) {
        this.textMark = value;
    }

}
