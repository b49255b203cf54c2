package de.teldenix.shared.ebrief;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for prepareProcessResponse complex type.
 * <p>
 * <p/>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * <p/>
 * 
 * <pre>
 * &lt;complexType name="prepareProcessResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="processId" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "prepareProcessResponse", propOrder = { "processId" })
public class PrepareProcessResponse {

	// processId is a primitive long, so an absent value reads as 0, and 0 cannot be told apart
	// from a real id.
	protected long processId;

	/**
	 * Gets the value of the processId property.
	 */
	public long getProcessId() {
		return processId;
	}

	/**
	 * Sets the value of the processId property.
	 */
	public void setProcessId(long value) {
		this.processId = value;
	}

}
