/**
 * Places the JAXB-mapped elements of this package, nested ones included, in the categories schema
 * namespace.
 */
@XmlSchema(namespace = "http://www.selraren.com/oce/xmlj/core/categories.xsd", elementFormDefault = XmlNsForm.QUALIFIED)
package com.selraren.oce.xmlj.core.categories;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
