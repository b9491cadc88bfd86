package com.selraren.oce.xmlj.core.cfg.oce_config;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for OCETitle complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * <complexType name="OCETitle">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element ref="localized-value" maxOccurs="unbounded"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OCETitle", propOrder = { "localizedValue" })
public class OCETitle {

  // One localized-value element per entry; the schema needs at least one, yet an empty list is
  // neither rejected nor filled in here.
  @XmlElement(name = "localized-value")
  protected List<OCELocalizedValue> localizedValue;

  /**
   * Gets the value of the localizedValue property.
   * 
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot.
   * Therefore any modification you make to the returned list will be present
   * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
   * for the localizedValue property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getLocalizedValue().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list {@link
   * OCELocalizedValue }
   * 
   * 
   */
  public List<OCELocalizedValue> getLocalizedValue() {
    // Never returns null; the live list is returned, so edits go straight into the object that
    // gets marshalled.
    if (localizedValue == null) {
      localizedValue = new ArrayList<OCELocalizedValue>();
    }
    return this.localizedValue;
  }

}
