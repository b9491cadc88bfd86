package com.selraren.oce.xmlj.core.cfg.oce_config;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * com.selraren.oce.xmlj.core.cfg.oce_config package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

  /**
   * Marshalling writes the root element under this exact QName; it has to stay equal to the
   * namespace and name in the XmlElementDecl on createOceConfig and to the package-info namespace.
   */
  private final static QName _OceConfig_QNAME = new QName(
      "http://www.selraren.com/oce/xmlj/core/cfg/oce-config.xsd", "oce-config");

  /**
   * Create a new ObjectFactory that can be used to create new instances of
   * schema derived classes for package:
   * com.selraren.oce.xmlj.core.cfg.oce_config
   * 
   */
  public ObjectFactory() {
  
  }


  /**
   * Create an instance of {@link OCESupportedLanguage }
   * 
   *
   * Creates a new OCESupportedLanguage instance. 
   * @return a new OCESupportedLanguage instance. 
   */
  public OCESupportedLanguage createOCESupportedLanguage() {
    return new OCESupportedLanguage();
  }

  /**
   * Create an instance of {@link OCESupportedLanguages }
   * 
   *
   * Creates a new OCESupportedLanguages instance. 
   * @return a new OCESupportedLanguages instance. 
   */
  public OCESupportedLanguages createOCESupportedLanguages() {
    return new OCESupportedLanguages();
  }

  /**
   * Create an instance of {@link OCEConfig }
   * 
   *
   * Creates a new OCEConfig instance. 
   * @return a new OCEConfig instance. 
   */
  public OCEConfig createOCEConfig() {
    // Only the no-argument constructor runs, so required fields such as default-locale and
    // mail-settings start as null and have to be set before a complete document can be written.
    return new OCEConfig();
  }

  /**
   * Create an instance of {@link OCELocalizedValue }
   * 
   *
   * Creates a new OCELocalizedValue instance. 
   * @return a new OCELocalizedValue instance. 
   */
  public OCELocalizedValue createOCELocalizedValue() {
    return new OCELocalizedValue();
  }

  /**
   * Create an instance of {@link OCELogoImage }
   * 
   *
   * Creates a new OCELogoImage instance. 
   * @return a new OCELogoImage instance. 
   */
  public OCELogoImage createOCELogoImage() {
    return new OCELogoImage();
  }

  /**
   * Create an instance of {@link OCETitle }
   * 
   *
   * Creates a new OCETitle instance. 
   * @return a new OCETitle instance. 
   */
  public OCETitle createOCETitle() {
    return new OCETitle();
  }

  /**
   * Create an instance of {@link OCEMailSettings }
   * 
   *
   * Creates a new OCEMailSettings instance. 
   * @return a new OCEMailSettings instance. 
   */
  public OCEMailSettings createOCEMailSettings() {
    return new OCEMailSettings();
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link OCEConfig }
   * {@code >}
   * 
   *
   * Creates a new JAXBElement instance of OCEConfig. 
   * @param value init value.
   * @return a new JAXBElement instance of OCEConfig. 
   */
  @XmlElementDecl(namespace = "http://www.selraren.com/oce/xmlj/core/cfg/oce-config.xsd", name = "oce-config")
  public JAXBElement<OCEConfig> createOceConfig(OCEConfig value) {
    // OCEConfig has no XmlRootElement, so an oce-config root element is written by wrapping it
    // here; the null scope declares a global element rather than one local to another type.
    return new JAXBElement<OCEConfig>(_OceConfig_QNAME, OCEConfig.class, null,
        value);
  }

}
