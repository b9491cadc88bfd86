/**
 * Binds this package's types to the document-groups namespace, with local elements
 * namespace-qualified.
 */
@XmlSchema(namespace = "http://www.selraren.com/oce/xmlj/auth/document-groups.xsd", elementFormDefault = XmlNsForm.QUALIFIED)
package com.selraren.oce.xmlj.auth.document_groups;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
