/**
 * Puts every element mapped by this package, nested elements too, in the oce-config schema
 * namespace.
 */
@XmlSchema(namespace = "http://www.selraren.com/oce/xmlj/core/cfg/oce-config.xsd", elementFormDefault = XmlNsForm.QUALIFIED)
package com.selraren.oce.xmlj.core.cfg.oce_config;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
