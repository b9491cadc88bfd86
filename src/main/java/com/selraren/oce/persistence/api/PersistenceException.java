/*
 * Checked exception for persistence failures, carrying a message, a wrapped cause, or neither.
 */
package com.selraren.oce.persistence.api;

public class PersistenceException extends Exception {
	
    public static final long serialVersionUID = 3612005401457882520L;

	public PersistenceException() {
		
		super();
	}
	
	public PersistenceException(Exception cause){
	    
	    super(cause);
	}
	
	public PersistenceException(String message) {
	    
	    super(message);
	}

}
