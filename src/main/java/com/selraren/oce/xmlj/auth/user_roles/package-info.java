/**
 * Places this package's types in the user-roles namespace, with local elements
 * namespace-qualified.
 */
@XmlSchema(namespace = "http://www.selraren.com/oce/xmlj/auth/user-roles.xsd", elementFormDefault = XmlNsForm.QUALIFIED)
package com.selraren.oce.xmlj.auth.user_roles;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
