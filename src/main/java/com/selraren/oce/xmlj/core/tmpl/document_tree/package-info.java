/**
 * Qualifies the elements of this package's classes, local ones included, with the document-tree
 * schema namespace.
 */
@XmlSchema(namespace = "http://www.selraren.com/oce/xmlj/core/tmpl/document-tree.xsd", elementFormDefault = XmlNsForm.QUALIFIED)
package com.selraren.oce.xmlj.core.tmpl.document_tree;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
