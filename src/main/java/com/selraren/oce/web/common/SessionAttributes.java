package com.selraren.oce.web.common;

/**
 * Holds session attribute names. Changing a string renames the attribute for every reader.
 */
public class SessionAttributes {
   /**
    * Nombre del atributo de sesi&oacute;n que contiene el locale actual.
    */
   public static final String CURRENT_LOCALE="oce.locale";
   
}
