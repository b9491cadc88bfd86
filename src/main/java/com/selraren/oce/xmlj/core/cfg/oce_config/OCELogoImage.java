package com.selraren.oce.xmlj.core.cfg.oce_config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for OCELogoImage complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * <complexType name="OCELogoImage">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element ref="content-type"/>
 *         <element ref="file-name"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OCELogoImage", propOrder = { "contentType", "fileName" })
public class OCELogoImage {

  // Both elements are required by the schema and are written in this order, content-type before
  // file-name; neither is checked here, so either can be null.
  @XmlElement(name = "content-type", required = true)
  protected String contentType;
  // Kept as the plain string read from the document; nothing in this class checks or resolves it.
  @XmlElement(name = "file-name", required = true)
  protected String fileName;

  /**
   * Gets the value of the contentType property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getContentType() {
    return contentType;
  }

  /**
   * Sets the value of the contentType property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setContentType(String value) {
    this.contentType = value;
  }

  /**
   * Gets the value of the fileName property.
   * 
   * @return possible object is {@link String }
   * 
   */
  public String getFileName() {
    return fileName;
  }

  /**
   * Sets the value of the fileName property.
   * 
   * @param value
   *          allowed object is {@link String }
   * 
   */
  public void setFileName(String value) {
    this.fileName = value;
  }

}
