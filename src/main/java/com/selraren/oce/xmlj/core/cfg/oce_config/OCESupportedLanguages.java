package com.selraren.oce.xmlj.core.cfg.oce_config;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for OCESupportedLanguages complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * <complexType name="OCESupportedLanguages">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element ref="supported-language" maxOccurs="unbounded"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OCESupportedLanguages", propOrder = { "supportedLanguage" })
public class OCESupportedLanguages {

  // One supported-language element per entry; the schema asks for at least one, but an empty list
  // is accepted here and marshals to an empty wrapper element.
  @XmlElement(name = "supported-language")
  protected List<OCESupportedLanguage> supportedLanguage;

  /**
   * Gets the value of the supportedLanguage property.
   * 
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot.
   * Therefore any modification you make to the returned list will be present
   * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
   * for the supportedLanguage property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getSupportedLanguage().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list {@link
   * OCESupportedLanguage }
   * 
   * 
   */
  public List<OCESupportedLanguage> getSupportedLanguage() {
    // Lazily created so the getter never returns null; the stored list itself is returned, so adds
    // and removes change what is marshalled.
    if (supportedLanguage == null) {
      supportedLanguage = new ArrayList<OCESupportedLanguage>();
    }
    return this.supportedLanguage;
  }

}
