/*
 * Not a subclass of OCEException, so callers must catch it separately; saves of users, documents,
 * variants and role bindings declare it.
 */
package com.selraren.oce.core.api;

public class ObjectExistsException extends Exception {
    
    public static final long serialVersionUID = 1598844477683410099L;
    
    public ObjectExistsException() {
        super();
    }
    
    public ObjectExistsException(String message) {
        super(message);
    }
    
    public ObjectExistsException(Exception cause) {
        super(cause);
    }
    
}
