/*
 * Checked exception that the manager and document interfaces declare for failed operations.
 */
package com.selraren.oce.core.api;

/**
 * Generic exception class.
 */
public class OCEException extends Exception {
    
    public static final long serialVersionUID = -1935175418176180988L;
    
    public OCEException() {
        super();
    }
    
    public OCEException(String message) {
        super(message);
    }
    
    /**
     * Keeps root as the cause; the message becomes root's toString.
     */
    public OCEException(Exception root) {
        super(root);
    }
    
}
