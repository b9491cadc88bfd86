package com.selraren.oce.xmlj.auth.security;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for OCESecurityConstraint complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * <complexType name="OCESecurityConstraint">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="action-class" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         <element name="user-required" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         <element name="node-required" type="{http://www.w3.org/2001/XMLSchema}boolean" minOccurs="0"/>
 *         <element name="required-roles" type="OCERequiredRoles"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OCESecurityConstraint", propOrder = {
    "actionClass",
    "userRequired",
    "nodeRequired",
    "requiredRoles"
})
public class OCESecurityConstraint {

    // Marshalled in propOrder sequence. The schema marks this mandatory, but without validation a
    // missing action-class unmarshals as null.
    @XmlElement(name = "action-class", required = true)
    protected String actionClass;
    // Boxed Boolean: null means the element was absent, which is distinct from false.
    @XmlElement(name = "user-required")
    protected Boolean userRequired;
    // Also null when node-required is absent; it is not defaulted to false.
    @XmlElement(name = "node-required")
    protected Boolean nodeRequired;
    // Null when required-roles is missing, so check it before calling getRoleName.
    @XmlElement(name = "required-roles", required = true)
    protected OCERequiredRoles requiredRoles;

    /**
     * Gets the value of the actionClass property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getActionClass() {
        return actionClass;
    }

    /**
     * Sets the value of the actionClass property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setActionClass(String value) {
        this.actionClass = value;
    }

    /**
     * Gets the value of the userRequired property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isUserRequired() {
        // Returns Boolean, so unboxing straight into a boolean throws NullPointerException when
        // the element was absent.
        return userRequired;
    }

    /**
     * Sets the value of the userRequired property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setUserRequired(Boolean value) {
        this.userRequired = value;
    }

    /**
     * Gets the value of the nodeRequired property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isNodeRequired() {
        // Same null case as isUserRequired; compare with Boolean.TRUE rather than unboxing.
        return nodeRequired;
    }

    /**
     * Sets the value of the nodeRequired property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setNodeRequired(Boolean value) {
        this.nodeRequired = value;
    }

    /**
     * Gets the value of the requiredRoles property.
     * 
     * @return
     *     possible object is
     *     {@link OCERequiredRoles }
     *     
     */
    public OCERequiredRoles getRequiredRoles() {
        return requiredRoles;
    }

    /**
     * Sets the value of the requiredRoles property.
     * 
     * @param value
     *     allowed object is
     *     {@link OCERequiredRoles }
     *     
     */
    public void setRequiredRoles(OCERequiredRoles value) {
        this.requiredRoles = value;
    }

}
