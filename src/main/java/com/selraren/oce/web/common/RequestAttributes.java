package com.selraren.oce.web.common;

/**
 * Holds request attribute names. Changing a string renames the attribute for every reader.
 */
public class RequestAttributes {
   /**
    * El valor almacenado en este atributo indica si debe o no aplicar una acci&oacute;n de refresco en el frame superior,
    * para actualizar la informaci&oacute;n del men&uacute; de opciones.
    */
   public final static String RELOAD_TOP_FRAME="frame.top.reload";

}
