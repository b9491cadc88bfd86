package com.selraren.oce.xmlj.core.cfg.oce_config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for OCEConfig complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * <complexType name="OCEConfig">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element ref="admin-user-name" minOccurs="0"/>
 *         <element ref="voting-time-frame" minOccurs="0"/>
 *         <element ref="default-locale"/>
 *         <element ref="supported-languages" minOccurs="0"/>
 *         <element ref="title" minOccurs="0"/>
 *         <element ref="logo-image" minOccurs="0"/>
 *         <element ref="mail-settings"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OCEConfig", propOrder = { "adminUserName", "votingTimeFrame",
    "defaultLocale", "supportedLanguages", "title", "logoImage", "mailSettings" })
public class OCEConfig {

  // propOrder fixes the element order on output; a renamed field must be renamed there as well.
  // Fields without XmlElement, such as title, take the field name as element name.
  @XmlElement(name = "admin-user-name")
  protected String adminUserName;
  // Integer rather than int, so an absent voting-time-frame stays null instead of reading as 0.
  @XmlElement(name = "voting-time-frame")
  protected Integer votingTimeFrame;
  // default-locale and mail-settings are the only elements the schema requires; required is not
  // checked by this class, so both can still be null.
  @XmlElement(name = "default-locale", required = true)
  protected String defaultLocale;
  // Optional; null when the supported-languages element is absent, which differs from present but
  // empty.
  @XmlElement(name = "supported-languages")
  protected OCESupportedLanguages supportedLanguages;
  // No annotation, so the element is named "title" in the package namespace.
  protected OCETitle title;
  @XmlElement(name = "logo-image")
  protected OCELogoImage logoImage;
  @XmlElement(name = "mail-settings", required = true)
  protected OCEMailSettings mailSettings;

  /**
   * Gets the value of the adminUserName property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getAdminUserName() {
    return adminUserName;
  }

  /**
   * Sets the value of the adminUserName property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setAdminUserName(String value) {
    this.adminUserName = value;
  }

  /**
   * Gets the value of the votingTimeFrame property.
   * 
   * @return possible object is {@link Integer }
   * 
   */
  public Integer getVotingTimeFrame() {
    // Null when the element was absent; unboxing to int without a check throws
    // NullPointerException.
    return votingTimeFrame;
  }

  /**
   * Sets the value of the votingTimeFrame property.
   * 
   * @param value
   *          allowed object is {@link Integer }
   * 
   */
  public void setVotingTimeFrame(Integer value) {
    this.votingTimeFrame = value;
  }

  /**
   * Gets the value of the defaultLocale property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getDefaultLocale() {
    return defaultLocale;
  }

  /**
   * Sets the value of the defaultLocale property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setDefaultLocale(String value) {
    this.defaultLocale = value;
  }

  /**
   * Gets the value of the supportedLanguages property.
   * 
   * @return possible object is {@link OCESupportedLanguages }
   * 
   */
  public OCESupportedLanguages getSupportedLanguages() {
    return supportedLanguages;
  }

  /**
   * Sets the value of the supportedLanguages property.
   * 
   * @param value
   *          allowed object is {@link OCESupportedLanguages }
   * 
   */
  public void setSupportedLanguages(OCESupportedLanguages value) {
    this.supportedLanguages = value;
  }

  /**
   * Gets the value of the title property.
   * 
   * @return possible object is {@link OCETitle }
   * 
   */
  public OCETitle getTitle() {
    return title;
  }

  /**
   * Sets the value of the title property.
   * 
   * @param value
   *          allowed object is {@link OCETitle }
   * 
   */
  public void setTitle(OCETitle value) {
    this.title = value;
  }

  /**
   * Gets the value of the logoImage property.
   * 
   * @return possible object is {@link OCELogoImage }
   * 
   */
  public OCELogoImage getLogoImage() {
    return logoImage;
  }

  /**
   * Sets the value of the logoImage property.
   * 
   * @param value
   *          allowed object is {@link OCELogoImage }
   * 
   */
  public void setLogoImage(OCELogoImage value) {
    this.logoImage = value;
  }

  /**
   * Gets the value of the mailSettings property.
   * 
   * @return possible object is {@link OCEMailSettings }
   * 
   */
  public OCEMailSettings getMailSettings() {
    return mailSettings;
  }

  /**
   * Sets the value of the mailSettings property.
   * 
   * @param value
   *          allowed object is {@link OCEMailSettings }
   * 
   */
  public void setMailSettings(OCEMailSettings value) {
    this.mailSettings = value;
  }

}
