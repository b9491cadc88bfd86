package com.selraren.oce.xmlj.auth.user_roles;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for OCERoleType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * <simpleType name="OCERoleType">
 *   <restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     <enumeration value="system"/>
 *     <enumeration value="global"/>
 *     <enumeration value="node"/>
 *   </restriction>
 * </simpleType>
 * </pre>
 * 
 */
@XmlType(name = "OCERoleType")
@XmlEnum
public enum OCERoleType {

    /**
     * The annotation text is the XML value and must stay equal to the constructor argument that
     * fromValue matches against.
     */
    @XmlEnumValue("system")
    SYSTEM("system"),
    @XmlEnumValue("global")
    GLOBAL("global"),
    @XmlEnumValue("node")
    NODE("node");
    private final String value;

    OCERoleType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The match is exact and case-sensitive: "Node", or null, throws IllegalArgumentException.
     */
    public static OCERoleType fromValue(String v) {
        for (OCERoleType c: OCERoleType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
