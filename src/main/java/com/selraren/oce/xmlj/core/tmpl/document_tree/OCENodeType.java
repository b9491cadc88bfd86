package com.selraren.oce.xmlj.core.tmpl.document_tree;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for OCENodeType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * <complexType name="OCENodeType">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element ref="id"/>
 *         <element ref="name"/>
 *         <element ref="localized-name" maxOccurs="unbounded" minOccurs="0"/>
 *         <element ref="variants-enabled"/>
 *         <element ref="order"/>
 *         <element ref="allowed-subtypes" minOccurs="0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OCENodeType", propOrder = { "id", "name", "localizedName",
    "variantsEnabled", "order", "allowedSubtypes" })
public class OCENodeType {

  // int, not Integer: an absent id element leaves 0, which cannot be told apart from an explicit
  // 0, and the element is always written. No annotation, so it is named "id".
  protected int id;
  @XmlElement(required = true)
  protected String name;
  // Optional list here, unlike in OCECategory: zero localized-name elements is valid.
  @XmlElement(name = "localized-name")
  protected List<OCELocalizedName> localizedName;
  // Primitive boolean, so an absent element reads as false, and marshalling always writes it.
  @XmlElement(name = "variants-enabled")
  protected boolean variantsEnabled;
  // Same as id: an absent element reads as 0, the value is always written, and the element name
  // defaults to "order".
  protected int order;
  // Null when the element is absent; this differs from an empty OCEAllowedSubtypes, which still
  // writes an allowed-subtypes element.
  @XmlElement(name = "allowed-subtypes")
  protected OCEAllowedSubtypes allowedSubtypes;

  /**
   * Gets the value of the id property.
   * 
   */
  public int getId() {
    return id;
  }

  /**
   * Sets the value of the id property.
   * 
   */
  public void setId(int value) {
    this.id = value;
  }

  /**
   * Gets the value of the name property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getName() {
    return name;
  }

  /**
   * Sets the value of the name property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setName(String value) {
    this.name = value;
  }

  /**
   * Gets the value of the localizedName property.
   * 
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot.
   * Therefore any modification you make to the returned list will be present
   * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
   * for the localizedName property.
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
   * Objects of the following type(s) are allowed in the list {@link
   * OCELocalizedName }
   * 
   * 
   */
  public List<OCELocalizedName> getLocalizedName() {
    // Created on first call, so the getter never returns null; the same live list is returned
    // afterwards.
    if (localizedName == null) {
      localizedName = new ArrayList<OCELocalizedName>();
    }
    return this.localizedName;
  }

  /**
   * Gets the value of the variantsEnabled property.
   * 
   */
  public boolean isVariantsEnabled() {
    return variantsEnabled;
  }

  /**
   * Sets the value of the variantsEnabled property.
   * 
   */
  public void setVariantsEnabled(boolean value) {
    this.variantsEnabled = value;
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

  /**
   * Gets the value of the allowedSubtypes property.
   * 
   * @return possible object is {@link OCEAllowedSubtypes }
   * 
   */
  public OCEAllowedSubtypes getAllowedSubtypes() {
    return allowedSubtypes;
  }

  /**
   * Sets the value of the allowedSubtypes property.
   * 
   * @param value
   *          allowed object is {@link OCEAllowedSubtypes }
   * 
   */
  public void setAllowedSubtypes(OCEAllowedSubtypes value) {
    this.allowedSubtypes = value;
  }

}
