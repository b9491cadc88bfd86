package com.selraren.oce.xmlj.auth.user_roles;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.selraren.oce.xmlj.auth.user_roles package. 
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
     * Must match the namespace in this package's package-info, or user-roles documents are not
     * recognised as the root.
     */
    private final static QName _UserRoles_QNAME = new QName("http://www.selraren.com/oce/xmlj/auth/user-roles.xsd", "user-roles");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.selraren.oce.xmlj.auth.user_roles
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link OCELocalizedName }
     * 
     */
    public OCELocalizedName createOCELocalizedName() {
        return new OCELocalizedName();
    }

    /**
     * Create an instance of {@link OCEUserRole }
     * 
     */
    public OCEUserRole createOCEUserRole() {
        return new OCEUserRole();
    }

    /**
     * Create an instance of {@link OCEImplies }
     * 
     */
    public OCEImplies createOCEImplies() {
        return new OCEImplies();
    }

    /**
     * Create an instance of {@link OCEUserRoles }
     * 
     */
    public OCEUserRoles createOCEUserRoles() {
        return new OCEUserRoles();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link OCEUserRoles }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.selraren.com/oce/xmlj/auth/user-roles.xsd", name = "user-roles")
    public JAXBElement<OCEUserRoles> createUserRoles(OCEUserRoles value) {
        // Wraps the roles for marshalling as the user-roles root, since the class has no root
        // element annotation. The null scope marks a global element.
        return new JAXBElement<OCEUserRoles>(_UserRoles_QNAME, OCEUserRoles.class, null, value);
    }

}
