package com.selraren.oce.xmlj.auth.document_groups;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for OCEDocumentGroup complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * <complexType name="OCEDocumentGroup">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         <element name="localized-name" type="OCELocalizedName" maxOccurs="unbounded" minOccurs="0"/>
 *         <element name="all-user-roles" type="OCERolesSet"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OCEDocumentGroup", propOrder = {
    "name",
    "localizedName",
    "allUserRoles"
})
public class OCEDocumentGroup {

    // Fields are bound directly, so propOrder must keep matching the field names; renaming one
    // side only makes JAXB context creation fail. The schema marks name mandatory, but
    // unmarshalling without validation leaves it null when the element is missing.
    @XmlElement(required = true)
    protected String name;
    // Stays null when there are no localized-name elements, until the getter creates an empty
    // list.
    @XmlElement(name = "localized-name")
    protected List<OCELocalizedName> localizedName;
    // A missing all-user-roles element yields null here, not an empty roles set, so check before
    // calling getRoleName.
    @XmlElement(name = "all-user-roles", required = true)
    protected OCERolesSet allUserRoles;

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
        // Lazy creation means callers never get null and can add directly; an empty list marshals
        // to no elements at all.
        if (localizedName == null) {
            localizedName = new ArrayList<OCELocalizedName>();
        }
        return this.localizedName;
    }

    /**
     * Gets the value of the allUserRoles property.
     * 
     * @return
     *     possible object is
     *     {@link OCERolesSet }
     *     
     */
    public OCERolesSet getAllUserRoles() {
        return allUserRoles;
    }

    /**
     * Sets the value of the allUserRoles property.
     * 
     * @param value
     *     allowed object is
     *     {@link OCERolesSet }
     *     
     */
    public void setAllUserRoles(OCERolesSet value) {
        this.allUserRoles = value;
    }

}
