/*
 * Same shape as the document-tree OCELocalizedName but a distinct class of the votes package, made
 * by this package's ObjectFactory and bound within the votes JAXB context. JAXB fills value from
 * the element text and locale from the attribute by field access. The setters store any string
 * without checks, null included, and nothing ties this class to its document-tree twin.
 */
package com.selraren.oce.xmlj.core.votes;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>
 * Java class for OCELocalizedName complex type: a name in one language, written as
 * {@code <localized-name locale="es">Nombre</localized-name>}.
 * 
 * <pre>
 * <complexType name="OCELocalizedName">
 *   <simpleContent>
 *     <extension base="{http://www.w3.org/2001/XMLSchema}string">
 *       <attribute name="locale" use="required" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *     </extension>
 *   </simpleContent>
 * </complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OCELocalizedName", propOrder = { "value" })
public class OCELocalizedName {

    // The element text.
    @XmlValue
    protected String value;
    // The locale code the text is written in, such as "en" or "es"; callers compare it exactly.
    @XmlAttribute(required = true)
    protected String locale;

    /**
     * Gets the value of the value property.
     * 
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Gets the value of the locale property.
     * 
     */
    public String getLocale() {
        // Null on an object from the default constructor until JAXB or setLocale fills it.
        return locale;
    }

    /**
     * Sets the value of the locale property.
     * 
     */
    public void setLocale(String value) {
        this.locale = value;
    }

}
