package com.selraren.oce.xmlj.auth.security;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for OCESecurityConstraints complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * <complexType name="OCESecurityConstraints">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="security-constraint" type="OCESecurityConstraint" maxOccurs="unbounded" minOccurs="0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OCESecurityConstraints", propOrder = {
    "securityConstraint"
})
public class OCESecurityConstraints {

    // Constraints keep document order; several entries may name the same action class, and nothing
    // here merges them.
    @XmlElement(name = "security-constraint")
    protected List<OCESecurityConstraint> securityConstraint;

    /**
     * Gets the value of the securityConstraint property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the securityConstraint property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSecurityConstraint().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link OCESecurityConstraint }
     * 
     * 
     */
    public List<OCESecurityConstraint> getSecurityConstraint() {
        // Created empty on first call, so a file with no security-constraint elements reads as an
        // empty list.
        if (securityConstraint == null) {
            securityConstraint = new ArrayList<OCESecurityConstraint>();
        }
        return this.securityConstraint;
    }

}
