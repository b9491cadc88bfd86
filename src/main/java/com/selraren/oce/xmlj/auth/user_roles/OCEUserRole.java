package com.selraren.oce.xmlj.auth.user_roles;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for OCEUserRole complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * <complexType name="OCEUserRole">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         <element name="localized-name" type="OCELocalizedName" maxOccurs="unbounded" minOccurs="0"/>
 *         <element name="type" type="OCERoleType"/>
 *         <element name="implies" type="OCEImplies" minOccurs="0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OCEUserRole", propOrder = {
    "name",
    "localizedName",
    "type",
    "implies"
})
public class OCEUserRole {

    // Fields are bound directly, so keep propOrder in step with the field names. The schema marks
    // name mandatory, but without validation a missing name unmarshals as null.
    @XmlElement(required = true)
    protected String name;
    // Null until the getter runs when no localized-name elements are present.
    @XmlElement(name = "localized-name")
    protected List<OCELocalizedName> localizedName;
    // Null when the type element is missing; the schema requires it but nothing here enforces
    // that.
    @XmlElement(required = true)
    protected OCERoleType type;
    // With no annotation, the element name defaults to the field name "implies"; null when the
    // role declares no implied roles.
    protected OCEImplies implies;

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the localizedName property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the localizedName property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getLocalizedName().add(newItem);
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
        // Created on first call, so callers can add entries directly and never see null.
        if (localizedName == null) {
            localizedName = new ArrayList<OCELocalizedName>();
        }
        return this.localizedName;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link OCERoleType }
     *     
     */
    public OCERoleType getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link OCERoleType }
     *     
     */
    public void setType(OCERoleType value) {
        this.type = value;
    }

    /**
     * Gets the value of the implies property.
     * 
     * @return
     *     possible object is
     *     {@link OCEImplies }
     *     
     */
    public OCEImplies getImplies() {
        return implies;
    }

    /**
     * Sets the value of the implies property.
     * 
     * @param value
     *     allowed object is
     *     {@link OCEImplies }
     *     
     */
    public void setImplies(OCEImplies value) {
        this.implies = value;
    }

}
