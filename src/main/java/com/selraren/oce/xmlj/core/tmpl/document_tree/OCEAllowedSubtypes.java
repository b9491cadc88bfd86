package com.selraren.oce.xmlj.core.tmpl.document_tree;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for OCEAllowedSubtypes complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * <complexType name="OCEAllowedSubtypes">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element ref="type-name" maxOccurs="unbounded"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OCEAllowedSubtypes", propOrder = { "typeName" })
public class OCEAllowedSubtypes {

  // Plain strings, one type-name element each; nothing here ties them to any node type, and
  // duplicates are kept.
  @XmlElement(name = "type-name")
  protected List<String> typeName;

  /**
   * Gets the value of the typeName property.
   * 
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot.
   * Therefore any modification you make to the returned list will be present
   * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
   * for the typeName property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getTypeName().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list {@link String }
   * 
   * 
   */
  public List<String> getTypeName() {
    // Lazy creation keeps the getter from returning null; the live list is returned, so changes
    // show up when marshalled.
    if (typeName == null) {
      typeName = new ArrayList<String>();
    }
    return this.typeName;
  }

}
