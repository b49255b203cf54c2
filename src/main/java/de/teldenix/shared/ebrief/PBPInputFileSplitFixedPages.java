/*
 * Describes one input file that is cut into separate documents of a fixed page count. For example,
 * 10 pages at 2 per document would yield 5 documents.
 */
package de.teldenix.shared.ebrief;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PBPInputFileSplitFixedPages", propOrder = {
        "inputFile",
        "numberOfPagesPerDocument"
})
public class PBPInputFileSplitFixedPages
        extends PBPInput {

    @XmlElement(required = true)
    protected PBPFile inputFile;
    // This is a primitive int, so a missing element gives 0. Nothing here checks that the count is
    // positive.
    protected int numberOfPagesPerDocument;

    public PBPFile getInputFile() {
        return this.inputFile;
    }

    public void setInputFile(PBPFile value) {
        this.inputFile = value;
    }

    public int getNumberOfPagesPerDocument() {
        return this.numberOfPagesPerDocument;
    }

    public void setNumberOfPagesPerDocument(int value) {
        this.numberOfPagesPerDocument = value;
    }

}
