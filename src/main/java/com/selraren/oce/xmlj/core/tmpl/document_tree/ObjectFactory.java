package com.selraren.oce.xmlj.core.tmpl.document_tree;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * com.selraren.oce.xmlj.core.tmpl.document_tree package.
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
   * Marshalling uses this exact QName for the root element, so it has to match the XmlElementDecl
   * on createDocumentTree and the package-info namespace.
   */
  private final static QName _DocumentTree_QNAME = new QName(
      "http://www.selraren.com/oce/xmlj/core/tmpl/document-tree.xsd",
      "document-tree");

  /**
   * Create a new ObjectFactory that can be used to create new instances of
   * schema derived classes for package:
   * com.selraren.oce.xmlj.core.tmpl.document_tree
   * 
   */
  public ObjectFactory() {
  
  }


  /**
   * Create an instance of {@link OCELocalizedName }
   * 
   *
   * Creates a new OCELocalizedName instance. 
   * @return a new OCELocalizedName instance. 
   */
  public OCELocalizedName createOCELocalizedName() {
    return new OCELocalizedName();
  }

  /**
   * Create an instance of {@link OCEDocumentTree }
   * 
   *
   * Creates a new OCEDocumentTree instance. 
   * @return a new OCEDocumentTree instance. 
   */
  public OCEDocumentTree createOCEDocumentTree() {
    return new OCEDocumentTree();
  }

  /**
   * Create an instance of {@link OCENodeType }
   * 
   *
   * Creates a new OCENodeType instance. 
   * @return a new OCENodeType instance. 
   */
  public OCENodeType createOCENodeType() {
    // Only the no-argument constructor runs; id and order start at 0 and variants-enabled at
    // false, while name stays null until set.
    return new OCENodeType();
  }

  /**
   * Create an instance of {@link OCEAllowedSubtypes }
   * 
   *
   * Creates a new OCEAllowedSubtypes instance. 
   * @return a new OCEAllowedSubtypes instance. 
   */
  public OCEAllowedSubtypes createOCEAllowedSubtypes() {
    return new OCEAllowedSubtypes();
  }

  /**
   * Create an instance of {@link JAXBElement }{@code <}{@link OCEDocumentTree }
   * {@code >}
   * 
   *
   * Creates a new JAXBElement instance of OCEDocumentTree. 
   * @param value init value.
   * @return a new JAXBElement instance of OCEDocumentTree. 
   */
  @XmlElementDecl(namespace = "http://www.selraren.com/oce/xmlj/core/tmpl/document-tree.xsd", name = "document-tree")
  public JAXBElement<OCEDocumentTree> createDocumentTree(OCEDocumentTree value) {
    // OCEDocumentTree has no XmlRootElement; wrapping it here is how a document-tree root element
    // is written, and the null scope marks a global element.
    return new JAXBElement<OCEDocumentTree>(_DocumentTree_QNAME,
        OCEDocumentTree.class, null, value);
  }

}
