package de.teldenix.shared.ebrief;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for PortalDocumentArticleInformation complex type: an article of the sender that a
 * document refers to.
 *
 * <pre>
 * &lt;complexType name="PortalDocumentArticleInformation">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="articleNumber" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="quantity" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PortalDocumentArticleInformation", propOrder = { "articleNumber", "quantity" })
public class PortalDocumentArticleInformation {

    // articleNumber is required and written before quantity; reordering propOrder changes the XML.
    @XmlElement(required = true)
    protected String articleNumber;
    // This is an int, not an Integer, so it can't be null; when the element is absent on reading,
    // it stays 0, and it is always written.
    protected int quantity;

    public String getArticleNumber() {
        return articleNumber;
    }

    public void setArticleNumber(String value) {
        articleNumber = value;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int value) {
        quantity = value;
    }

}
