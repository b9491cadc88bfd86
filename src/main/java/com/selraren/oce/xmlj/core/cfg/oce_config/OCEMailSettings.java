/*
 * JAXB binding for the configuration's mail server block. host is the only required element, while
 * port, protocol, user and password are optional and read as text. Field access binds each field
 * to the element of the same name. propOrder fixes the order of the elements when the block is
 * written back out.
 */
package com.selraren.oce.xmlj.core.cfg.oce_config;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for OCEMailSettings complex type: the mail server used to send
 * mail.
 * 
 * <pre>
 * <complexType name="OCEMailSettings">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element ref="host"/>
 *         <element ref="port" minOccurs="0"/>
 *         <element ref="protocol" minOccurs="0"/>
 *         <element ref="user" minOccurs="0"/>
 *         <element ref="password" minOccurs="0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OCEMailSettings", propOrder = { "host", "port", "protocol",
    "user", "password" })
public class OCEMailSettings {

  // required=true marks the element as mandatory in the schema and in the output. Unmarshalling
  // without a schema does not reject a missing host; it leaves the field null.
  @XmlElement(required = true)
  protected String host;
  // Kept as text, as MailSettings gives it; null when absent.
  protected String port;
  // No default protocol is set here, so the field is null when the element is absent.
  protected String protocol;
  // User and password stay null when the server needs no login.
  protected String user;
  protected String password;

  /**
   * Gets the value of the host property.
   * 
   */
  public String getHost() {
    return host;
  }

  /**
   * Sets the value of the host property.
   * 
   */
  public void setHost(String value) {
    this.host = value;
  }

  /**
   * Gets the value of the port property.
   * 
   */
  public String getPort() {
    // Returns the port as written, with no check that it is a number.
    return port;
  }

  /**
   * Sets the value of the port property.
   * 
   */
  public void setPort(String value) {
    this.port = value;
  }

  /**
   * Gets the value of the protocol property.
   * 
   */
  public String getProtocol() {
    return protocol;
  }

  /**
   * Sets the value of the protocol property.
   * 
   */
  public void setProtocol(String value) {
    this.protocol = value;
  }

  /**
   * Gets the value of the user property.
   * 
   */
  public String getUser() {
    return user;
  }

  /**
   * Sets the value of the user property.
   * 
   */
  public void setUser(String value) {
    this.user = value;
  }

  /**
   * Gets the value of the password property.
   * 
   */
  public String getPassword() {
    return password;
  }

  /**
   * Sets the value of the password property.
   * 
   */
  public void setPassword(String value) {
    this.password = value;
  }

}
