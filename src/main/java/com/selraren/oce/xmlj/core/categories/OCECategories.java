package com.selraren.oce.xmlj.core.categories;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for OCECategories complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * <complexType name="OCECategories">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element ref="category"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OCECategories", propOrder = { "category" })
public class OCECategories {

  // With no XmlElement annotation the element name defaults to the field name, "category", in the
  // package namespace, one element per entry. Field access lets JAXB write this field directly, so
  // it stays null when no category element is read.
  protected List<com.selraren.oce.xmlj.core.categories.OCECategory> category;

  /**
   * Gets the value of the category property.
   * 
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot.
   * Therefore any modification you make to the returned list will be present
   * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
   * for the category property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getCategory().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list {@link
   * OCECategory }
   * 
   * 
   */
  public List<com.selraren.oce.xmlj.core.categories.OCECategory> getCategory() {
    // Lazy creation means callers never get null; an absent list reads as empty, and later calls
    // return this same live list.
    if (category == null) {
      category = new ArrayList<com.selraren.oce.xmlj.core.categories.OCECategory>();
    }
    return this.category;
  }

}
