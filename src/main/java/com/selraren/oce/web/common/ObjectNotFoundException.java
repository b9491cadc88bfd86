/*
 * Action exception subtype that only passes its message key to ActionException.
 */
package com.selraren.oce.web.common;

public class ObjectNotFoundException extends ActionException {
	public static final long serialVersionUID = 6869745545700092302L;
	public ObjectNotFoundException(String messageKey) {
		super(messageKey);
	}
}
