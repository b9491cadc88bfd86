package com.selraren.oce.web.common;

import com.selraren.oce.core.api.OCEException;

/**
 * Carries only a message key, never a message text. The key is stored as given, and null is
 * accepted.
 */
public class ActionException extends OCEException{

	/**
	 * Clase base para las excepciones que se produzcan durante la ejecuci&oacute;n de acciones sobre el modelo.<p/>
	 * Todas las excepciones pueden considerarse como excepciones causadas por la capa modelo (Capa de servicios).<br/>
	 * Las excepciones internas (Por ejemplo las que se producen por problemas de cualquier tipo de comunicaci&oacute;n
	 * con el cliente) quedan fuera de esta definici&oacute;n.
	 * 
	 */
	public static final long serialVersionUID = 4536228478030139258L;
	private String messageKey=null;
	/**
	 * The parent is built with no message and no cause.
	 */
	public ActionException(String messageKey) {
		super();
		this.messageKey=messageKey;
	}

	public String getMessageKey() {
		return messageKey;
	}

}
