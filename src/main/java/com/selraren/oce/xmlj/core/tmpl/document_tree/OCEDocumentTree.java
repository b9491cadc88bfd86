package com.selraren.oce.xmlj.core.tmpl.document_tree;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for OCEDocumentTree complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * <complexType name="OCEDocumentTree">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element ref="root-node-type"/>
 *         <element ref="node-type" maxOccurs="unbounded" minOccurs="0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OCEDocumentTree", propOrder = { "rootNodeType", "nodeType" })
public class OCEDocumentTree {

  // The root node type is held apart from the node-type list and written first; the schema
  // requires it, but nothing here stops it being null.
  @XmlElement(name = "root-node-type", required = true)
  protected OCENodeType rootNodeType;
  // Optional and unbounded: zero node-type elements is valid, and entries are written after the
  // root in list order.
  @XmlElement(name = "node-type")
  protected List<OCENodeType> nodeType;

  /**
   * Gets the value of the rootNodeType property.
   * 
   * @return possible object is {@link OCENodeType }
   * 
   */
  public OCENodeType getRootNodeType() {
    return rootNodeType;
  }

  /**
   * Sets the value of the rootNodeType property.
   * 
   * @param value
   *          allowed object is {@link OCENodeType }
   * 
   */
  public void setRootNodeType(OCENodeType value) {
    this.rootNodeType = value;
  }

  /**
   * Gets the value of the nodeType property.
   * 
   * <p>
   * This accessor method returns a reference to the live list, not a snapshot.
   * Therefore any modification you make to the returned list will be present
   * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
   * for the nodeType property.
   * 
   * <p>
   * For example, to add a new item, do as follows:
   * 
   * <pre>
   * getNodeType().add(newItem);
   * </pre>
   * 
   * 
   * <p>
   * Objects of the following type(s) are allowed in the list {@link OCENodeType
   * }
   * 
   * 
   */
  public List<OCENodeType> getNodeType() {
    // Absent node-type elements leave the field null, so the first call creates the empty list and
    // later calls return that same live list.
    if (nodeType == null) {
      nodeType = new ArrayList<OCENodeType>();
    }
    return this.nodeType;
  }

}
