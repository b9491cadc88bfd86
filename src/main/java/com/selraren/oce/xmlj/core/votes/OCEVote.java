package com.selraren.oce.xmlj.core.votes;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * Describes one vote option with its display name, localized names, value
 * and order.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OCEVote", propOrder = { "displayName", "localizedName",
        "value", "order" })
public class OCEVote {

    // Marked required in the generated schema; unmarshalling without schema validation does not
    // reject a missing element, which leaves this null.
    @XmlElement(name = "display-name", required = true)
    protected String displayName;

    // Each item is written as its own repeated localized-name element, with no wrapper element
    // around the list.
    @XmlElement(name = "localized-name")
    protected List<OCELocalizedName> localizedName;

    // Without an annotation the element name is the field name; a missing element leaves 0.
    protected int value;

    protected int order;

    /**
     * Gets the value of the displayName property.
     * 
     * 
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * Sets the value of the displayName property.
     * 
     * 
     */
    public void setDisplayName(String value) {
        this.displayName = value;
    }

    /**
     * Gets the value of the localizedName property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the localizedName property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getLocalizedName().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link OCELocalizedName }
     * 
     * 
     */
    public List<OCELocalizedName> getLocalizedName() {
        // Created on first access, so callers never get null even when the input had no
        // localized-name elements.
        if (localizedName == null) {
            localizedName = new ArrayList<OCELocalizedName>();
        }
        return this.localizedName;
    }

    /**
     * Gets the value of the value property.
     * 
     */
    public int getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     */
    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Gets the value of the order property.
     * 
     */
    public int getOrder() {
        return order;
    }

    /**
     * Sets the value of the order property.
     * 
     */
    public void setOrder(int value) {
        this.order = value;
    }

}
