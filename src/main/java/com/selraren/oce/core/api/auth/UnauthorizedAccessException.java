/*
 * Subclass of OCEException, so handlers catching OCEException also receive denied access; only a
 * message constructor exists.
 */
package com.selraren.oce.core.api.auth;

import com.selraren.oce.core.api.OCEException;

public class UnauthorizedAccessException extends OCEException {
    
    public final static long serialVersionUID = 6931080118508548252L;
    
    public UnauthorizedAccessException(String message) {
        super(message);
    }
    
}
