/*
 * Describes a template file plus a CSV data file and the delimiter that separates its columns. All
 * three elements are marked required in the schema, and each has a plain getter and setter with no
 * checks.
 */
package de.teldenix.shared.ebrief;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PBPInputTemplateCsv", propOrder = {
        "inputTemplateFile",
        "inputCsvFile",
        "csvDelimiter"
})
public class PBPInputTemplateCsv
        extends PBPInput {

    // The template and CSV files are held as separate PBPFile references. Nothing here checks that
    // both are set or that they differ.
    @XmlElement(required = true)
    protected PBPFile inputTemplateFile;
    @XmlElement(required = true)
    protected PBPFile inputCsvFile;
    // The delimiter is kept as a String, not a char, so values of any length, including empty, are
    // stored unchecked.
    @XmlElement(required = true)
    protected String csvDelimiter;

    public PBPFile getInputTemplateFile() {
        return this.inputTemplateFile;
    }

    public void setInputTemplateFile(PBPFile value) {
        this.inputTemplateFile = value;
    }

    public PBPFile getInputCsvFile() {
        return this.inputCsvFile;
    }

    public void setInputCsvFile(PBPFile value) {
        this.inputCsvFile = value;
    }

    public String getCsvDelimiter() {
        return this.csvDelimiter;
    }

    public void setCsvDelimiter(String value) {
        this.csvDelimiter = value;
    }

}
