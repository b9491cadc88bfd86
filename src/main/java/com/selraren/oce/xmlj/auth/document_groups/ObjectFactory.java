package com.selraren.oce.xmlj.auth.document_groups;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.selraren.oce.xmlj.auth.document_groups package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * This namespace must stay identical to the one in package-info, or document-groups roots are
     * not matched when unmarshalling.
     */
    private final static QName _DocumentGroups_QNAME = new QName("http://www.selraren.com/oce/xmlj/auth/document-groups.xsd", "document-groups");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.selraren.oce.xmlj.auth.document_groups
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link OCEDocumentGroup }
     * 
     */
    public OCEDocumentGroup createOCEDocumentGroup() {
        return new OCEDocumentGroup();
    }

    /**
     * Create an instance of {@link OCERolesSet }
     * 
     */
    public OCERolesSet createOCERolesSet() {
        return new OCERolesSet();
    }

    /**
     * Create an instance of {@link OCEDocumentGroups }
     * 
     */
    public OCEDocumentGroups createOCEDocumentGroups() {
        return new OCEDocumentGroups();
    }

    /**
     * Create an instance of {@link OCELocalizedName }
     * 
     */
    public OCELocalizedName createOCELocalizedName() {
        return new OCELocalizedName();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link OCEDocumentGroups }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.selraren.com/oce/xmlj/auth/document-groups.xsd", name = "document-groups")
    public JAXBElement<OCEDocumentGroups> createDocumentGroups(OCEDocumentGroups value) {
        // OCEDocumentGroups has no root element annotation, so it is marshalled as a document root
        // through this wrapper. The null scope declares a global element.
        return new JAXBElement<OCEDocumentGroups>(_DocumentGroups_QNAME, OCEDocumentGroups.class, null, value);
    }

}
