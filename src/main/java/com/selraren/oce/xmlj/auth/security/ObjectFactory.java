package com.selraren.oce.xmlj.auth.security;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.selraren.oce.xmlj.auth.security package. 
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
     * This namespace must equal the one in this package's package-info; a mismatch leaves
     * security-constraints documents unmatched on unmarshal.
     */
    private final static QName _SecurityConstraints_QNAME = new QName("http://www.selraren.com/oce/xmlj/auth/security.xsd", "security-constraints");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.selraren.oce.xmlj.auth.security
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link OCESecurityConstraints }
     * 
     */
    public OCESecurityConstraints createOCESecurityConstraints() {
        return new OCESecurityConstraints();
    }

    /**
     * Create an instance of {@link OCERequiredRoles }
     * 
     */
    public OCERequiredRoles createOCERequiredRoles() {
        return new OCERequiredRoles();
    }

    /**
     * Create an instance of {@link OCESecurityConstraint }
     * 
     */
    public OCESecurityConstraint createOCESecurityConstraint() {
        return new OCESecurityConstraint();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link OCESecurityConstraints }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.selraren.com/oce/xmlj/auth/security.xsd", name = "security-constraints")
    public JAXBElement<OCESecurityConstraints> createSecurityConstraints(OCESecurityConstraints value) {
        // Needed to marshal the constraints as a document root, since the class has no root
        // element annotation. The null scope marks a global element.
        return new JAXBElement<OCESecurityConstraints>(_SecurityConstraints_QNAME, OCESecurityConstraints.class, null, value);
    }

}
