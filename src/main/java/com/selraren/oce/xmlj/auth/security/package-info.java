/**
 * Puts this package's types in the security namespace, with local elements qualified.
 */
@XmlSchema(namespace = "http://www.selraren.com/oce/xmlj/auth/security.xsd", elementFormDefault = XmlNsForm.QUALIFIED)
package com.selraren.oce.xmlj.auth.security;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
