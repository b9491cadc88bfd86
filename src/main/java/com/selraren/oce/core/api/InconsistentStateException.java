package com.selraren.oce.core.api;

/**
 * Exception thrown in cases when inconsistent state of database is detected.
 */
public class InconsistentStateException extends RuntimeException {
    
    /**
     * Unchecked, unlike OCEException, so it can be thrown from methods that declare no exceptions.
     */
    public static final long serialVersionUID = 6391543005261757719L;
    
    public InconsistentStateException() {
        super();
    }
    
    public InconsistentStateException(String message) {
        super(message);
    }
    
}
