package com.selraren.oce.xmlj.core.categories;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for OCECategory complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * <complexType name="OCECategory">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element ref="name"/>
 *         <element ref="localized-name" maxOccurs="unbounded"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OCECategory", propOrder = { "name", "localizedName" })
public class OCECategory {

  // required only marks the element for schema generation; nothing here checks it, so name can
  // still be null after unmarshalling or before marshalling.
  @XmlElement(required = true)
  protected String name;
  // Each entry is written as its own localized-name element after name, in propOrder order;
  // renaming the field needs the same change in propOrder.
  @XmlElement(name = "localized-name")
  protected List<OCELocalizedName> localizedName;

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
    // The first call allocates the list and later calls return that same live list, so edits go
    // straight into what is marshalled.
    if (localizedName == null) {
      localizedName = new ArrayList<OCELocalizedName>();
    }
    return this.localizedName;
  }

}
