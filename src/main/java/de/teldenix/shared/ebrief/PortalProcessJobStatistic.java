package de.teldenix.shared.ebrief;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for PortalProcessJobStatistic complex type.
 * <p>
 * <p/>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * <p/>
 * 
 * <pre>
 * &lt;complexType name="PortalProcessJobStatistic">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="numberOfInputFilesOk" type="{http://www.w3.org/2001/XMLSchema}int" default="0"/>
 *         &lt;element name="numberOfInputFilesWarning" type="{http://www.w3.org/2001/XMLSchema}int" default="0"/>
 *         &lt;element name="numberOfInputFilesError" type="{http://www.w3.org/2001/XMLSchema}int" default="0"/>
 *         &lt;element name="numberOfInputFilesUnprocessed" type="{http://www.w3.org/2001/XMLSchema}int" default="0"/>
 *         &lt;element name="numberOfInputFilesTotal" type="{http://www.w3.org/2001/XMLSchema}int" default="0"/>
 *         &lt;element name="numberOfPortalDocumentsOk" type="{http://www.w3.org/2001/XMLSchema}int" default="0"/>
 *         &lt;element name="numberOfPortalDocumentsWarning" type="{http://www.w3.org/2001/XMLSchema}int" default="0"/>
 *         &lt;element name="numberOfPortalDocumentsError" type="{http://www.w3.org/2001/XMLSchema}int" default="0"/>
 *         &lt;element name="numberOfPortalDocumentsUnprocessed" type="{http://www.w3.org/2001/XMLSchema}int" default="0"/>
 *         &lt;element name="numberOfPortalDocumentsTotal" type="{http://www.w3.org/2001/XMLSchema}int" default="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="Id" type="{http://www.w3.org/2001/XMLSchema}long" />
 *       &lt;attribute name="Version" type="{http://www.w3.org/2001/XMLSchema}long" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PortalProcessJobStatistic", propOrder = { "numberOfInputFilesOk", "numberOfInputFilesWarning", "numberOfInputFilesError",
		"numberOfInputFilesUnprocessed", "numberOfInputFilesTotal", "numberOfPortalDocumentsOk", "numberOfPortalDocumentsWarning",
		"numberOfPortalDocumentsError", "numberOfPortalDocumentsUnprocessed", "numberOfPortalDocumentsTotal" })
public class PortalProcessJobStatistic {

	// The fields are primitive int, so a missing element and an explicit 0 both read back as 0.
	// The defaultValue adds nothing beyond Java's own zero for a new object.
	@XmlElement(defaultValue = "0")
	protected int numberOfInputFilesOk;
	@XmlElement(defaultValue = "0")
	protected int numberOfInputFilesWarning;
	@XmlElement(defaultValue = "0")
	protected int numberOfInputFilesError;
	@XmlElement(defaultValue = "0")
	protected int numberOfInputFilesUnprocessed;
	// The total is stored as its own value and is never computed from the Ok, Warning, Error and
	// Unprocessed counts. Nothing here keeps it equal to their sum, so the setter must be called
	// separately.
	@XmlElement(defaultValue = "0")
	protected int numberOfInputFilesTotal;
	@XmlElement(defaultValue = "0")
	protected int numberOfPortalDocumentsOk;
	@XmlElement(defaultValue = "0")
	protected int numberOfPortalDocumentsWarning;
	@XmlElement(defaultValue = "0")
	protected int numberOfPortalDocumentsError;
	@XmlElement(defaultValue = "0")
	protected int numberOfPortalDocumentsUnprocessed;
	// Like the input-file total, this is set on its own. For example, Ok 3 plus Error 1 leaves the
	// total at 0 unless setNumberOfPortalDocumentsTotal(4) is also called.
	@XmlElement(defaultValue = "0")
	protected int numberOfPortalDocumentsTotal;
	// The Long wrappers let Id and Version be absent. Their attributes are left out of the output
	// when the values are null.
	@XmlAttribute(name = "Id")
	protected Long id;
	@XmlAttribute(name = "Version")
	protected Long version;

	/**
	 * Gets the value of the numberOfInputFilesOk property.
	 */
	public int getNumberOfInputFilesOk() {
		return numberOfInputFilesOk;
	}

	/**
	 * Sets the value of the numberOfInputFilesOk property.
	 */
	public void setNumberOfInputFilesOk(int value) {
		this.numberOfInputFilesOk = value;
	}

	/**
	 * Gets the value of the numberOfInputFilesWarning property.
	 */
	public int getNumberOfInputFilesWarning() {
		return numberOfInputFilesWarning;
	}

	/**
	 * Sets the value of the numberOfInputFilesWarning property.
	 */
	public void setNumberOfInputFilesWarning(int value) {
		this.numberOfInputFilesWarning = value;
	}

	/**
	 * Gets the value of the numberOfInputFilesError property.
	 */
	public int getNumberOfInputFilesError() {
		return numberOfInputFilesError;
	}

	/**
	 * Sets the value of the numberOfInputFilesError property.
	 */
	public void setNumberOfInputFilesError(int value) {
		this.numberOfInputFilesError = value;
	}

	/**
	 * Gets the value of the numberOfInputFilesUnprocessed property.
	 */
	public int getNumberOfInputFilesUnprocessed() {
		return numberOfInputFilesUnprocessed;
	}

	/**
	 * Sets the value of the numberOfInputFilesUnprocessed property.
	 */
	public void setNumberOfInputFilesUnprocessed(int value) {
		this.numberOfInputFilesUnprocessed = value;
	}

	/**
	 * Gets the value of the numberOfInputFilesTotal property.
	 */
	public int getNumberOfInputFilesTotal() {
		return numberOfInputFilesTotal;
	}

	/**
	 * Sets the value of the numberOfInputFilesTotal property.
	 */
	public void setNumberOfInputFilesTotal(int value) {
		this.numberOfInputFilesTotal = value;
	}

	/**
	 * Gets the value of the numberOfPortalDocumentsOk property.
	 */
	public int getNumberOfPortalDocumentsOk() {
		return numberOfPortalDocumentsOk;
	}

	/**
	 * Sets the value of the numberOfPortalDocumentsOk property.
	 */
	public void setNumberOfPortalDocumentsOk(int value) {
		this.numberOfPortalDocumentsOk = value;
	}

	/**
	 * Gets the value of the numberOfPortalDocumentsWarning property.
	 */
	public int getNumberOfPortalDocumentsWarning() {
		return numberOfPortalDocumentsWarning;
	}

	/**
	 * Sets the value of the numberOfPortalDocumentsWarning property.
	 */
	public void setNumberOfPortalDocumentsWarning(int value) {
		this.numberOfPortalDocumentsWarning = value;
	}

	/**
	 * Gets the value of the numberOfPortalDocumentsError property.
	 */
	public int getNumberOfPortalDocumentsError() {
		return numberOfPortalDocumentsError;
	}

	/**
	 * Sets the value of the numberOfPortalDocumentsError property.
	 */
	public void setNumberOfPortalDocumentsError(int value) {
		this.numberOfPortalDocumentsError = value;
	}

	/**
	 * Gets the value of the numberOfPortalDocumentsUnprocessed property.
	 */
	public int getNumberOfPortalDocumentsUnprocessed() {
		return numberOfPortalDocumentsUnprocessed;
	}

	/**
	 * Sets the value of the numberOfPortalDocumentsUnprocessed property.
	 */
	public void setNumberOfPortalDocumentsUnprocessed(int value) {
		this.numberOfPortalDocumentsUnprocessed = value;
	}

	/**
	 * Gets the value of the numberOfPortalDocumentsTotal property.
	 */
	public int getNumberOfPortalDocumentsTotal() {
		return numberOfPortalDocumentsTotal;
	}

	/**
	 * Sets the value of the numberOfPortalDocumentsTotal property.
	 */
	public void setNumberOfPortalDocumentsTotal(int value) {
		this.numberOfPortalDocumentsTotal = value;
	}

	/**
	 * Gets the value of the id property.
	 * 
	 * @return possible object is {@link Long }
	 */
	public Long getId() {
		return id;
	}

	/**
	 * Sets the value of the id property.
	 * 
	 * @param value
	 *            allowed object is {@link Long }
	 */
	public void setId(Long value) {
		this.id = value;
	}

	/**
	 * Gets the value of the version property.
	 * 
	 * @return possible object is {@link Long }
	 */
	public Long getVersion() {
		return version;
	}

	/**
	 * Sets the value of the version property.
	 * 
	 * @param value
	 *            allowed object is {@link Long }
	 */
	public void setVersion(Long value) {
		this.version = value;
	}

}
