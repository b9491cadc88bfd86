package com.selraren.oce.xmlj.auth.document_groups;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for OCEDocumentGroups complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * <complexType name="OCEDocumentGroups">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="document-group" type="OCEDocumentGroup" maxOccurs="unbounded" minOccurs="0"/>
 *       </sequence>
 *       <attribute name="default" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OCEDocumentGroups", propOrder = {
    "documentGroup"
})
public class OCEDocumentGroups {

    // Zero document-group elements leave this null; the getter below replaces that with an empty
    // live list.
    @XmlElement(name = "document-group")
    protected List<OCEDocumentGroup> documentGroup;
    // "default" is reserved in Java, so the field carries an underscore while the XML attribute
    // keeps its name. Null when the attribute is absent.
    @XmlAttribute(name = "default")
    protected String _default;

    /**
     * Gets the value of the documentGroup property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the documentGroup property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDocumentGroup().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link OCEDocumentGroup }
     * 
     * 
     */
    public List<OCEDocumentGroup> getDocumentGroup() {
        // Never returns null, so callers can iterate or add without checking first.
        if (documentGroup == null) {
            documentGroup = new ArrayList<OCEDocumentGroup>();
        }
        return this.documentGroup;
    }

    /**
     * Gets the value of the default property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDefault() {
        return _default;
    }

    /**
     * Sets the value of the default property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDefault(String value) {
        this._default = value;
    }

}
