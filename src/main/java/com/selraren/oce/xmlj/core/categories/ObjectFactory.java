package com.selraren.oce.xmlj.core.categories;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * com.selraren.oce.xmlj.core.categories package.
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
   * Marshalling writes the root element under this exact QName, so it has to stay equal to the
   * namespace and name in the XmlElementDecl on createCategories.
   */
  private final static QName _Categories_QNAME = new QName(
      "http://www.selraren.com/oce/xmlj/core/categories.xsd", "categories");

  /**
   * Create a new ObjectFactory that can be used to create new instances of
   * schema derived classes for package:
   * com.selraren.oce.xmlj.core.categories
   * 
   */
  public ObjectFactory() {
  
  }

  /**
   * Create an instance of {@link OCECategories }
   * 
   */
  public OCECategories createOCECategories() {
    return new OCECategories();
  }

  /**
   * Create an instance of {@link OCELocalizedName }
   * 
   */
  public OCELocalizedName createOCELocalizedName() {
    return new OCELocalizedName();
  }

  /**
   * Create an instance of {@link OCECategory }
   * 
   */
  public OCECategory createOCECategory() {
    return new OCECategory();
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link OCECategories }
   * {@code >}
   * 
   */
  @XmlElementDecl(namespace = "http://www.selraren.com/oce/xmlj/core/categories.xsd", name = "categories")
  public JAXBElement<OCECategories> createCategories(OCECategories value) {
    // OCECategories carries no XmlRootElement, so a categories root element is written by wrapping
    // it here; the null scope makes it a global element.
    return new JAXBElement<OCECategories>(_Categories_QNAME,
        OCECategories.class, null, value);
  }

}
