/**
 * Puts this package's JAXB classes in one XML namespace, with namespace-qualified local elements.
 */
@XmlSchema(namespace = "http://www.vendor.example/oce/xmlj/core/votes.xsd", elementFormDefault = XmlNsForm.QUALIFIED)
package com.selraren.oce.xmlj.core.votes;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
