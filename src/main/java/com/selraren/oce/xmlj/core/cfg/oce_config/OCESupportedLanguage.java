/*
 * Holds one supported language read by JAXB from the configuration XML: its own name, its locale
 * code, and the names it has in other locales. JAXB fills the three fields directly, in the order
 * name, locale, localized-name, so the accessors serve Java code only and are not called while
 * unmarshalling.
 */
package com.selraren.oce.xmlj.core.cfg.oce_config;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for OCESupportedLanguage complex type.
 * 
 * <pre>
 * <complexType name="OCESupportedLanguage">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element ref="name"/>
 *         <element ref="locale"/>
 *         <element ref="localized-name" type="OCELocalizedValue" maxOccurs="unbounded"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OCESupportedLanguage", propOrder = { "name", "locale",
    "localizedName" })
public class OCESupportedLanguage {

  // The language's own name, the fallback when no localized name matches.
  @XmlElement(required = true)
  protected String name;
  // The locale code, such as "en" or "de_CH"; OCEConfiguratorImpl.getLocale splits it at "_".
  @XmlElement(required = true)
  protected String locale;
  // The language's name in each locale, one localized-name element per entry.
  @XmlElement(name = "localized-name")
  protected List<OCELocalizedValue> localizedName;

  /**
   * Gets the value of the name property.
   * 
   */
  public String getName() {
    return name;
  }

  /**
   * Sets the value of the name property.
   * 
   */
  public void setName(String value) {
    this.name = value;
  }

  /**
   * Gets the value of the locale property.
   * 
   */
  public String getLocale() {
    return locale;
  }

  /**
   * Sets the value of the locale property.
   * 
   */
  public void setLocale(String value) {
    this.locale = value;
  }

  /**
   * Gets the live list of the localizedName property; never null.
   * 
   */
  public List<OCELocalizedValue> getLocalizedName() {
    // The list is created on first request, so a language read without any localized-name element
    // still yields an empty list rather than null. There is no setter, so callers add or remove
    // entries on the returned list itself, and JAXB writes those entries out on marshal.
    if (localizedName == null) {
      localizedName = new ArrayList<OCELocalizedValue>();
    }
    return this.localizedName;
  }

}
