package com.selraren.oce.web.common;

/**
 * Constantes del contexto com&uacute;n. Las etiquetas <code>&lt;c:out&gt;</code> deberan tener como
 * atributo <b>value</b> estas variables.
 * <br/>Esta variables se utilizaran dentro del JSP para mostrar los mensajes del sistema.<br/>
 * Por ejemplo: <code>&lt;c:out value="${message.globalMessage}" /&gt;</code>
 * 
 * 
 */
public class GlobalMessages {
   /**
    * These are request attribute names. Servlets and pages must use these exact strings to pass a
    * message key along.
    */
   public final static String GLOBAL_MESSAGE_KEY="oce.globalMessage.key";
   public final static String EXCEPTION_KEY="oce.exception";
}
