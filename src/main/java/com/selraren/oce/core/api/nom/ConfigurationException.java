/*
 * Signals a configuration problem as an OCEException, built either from a message or by wrapping a
 * causing exception.
 */
package com.selraren.oce.core.api.nom;

import com.selraren.oce.core.api.OCEException;

public class ConfigurationException extends OCEException {

    public static final long serialVersionUID = 3959393842243957935L;

    public ConfigurationException(String message) {
        super(message);
    }

    public ConfigurationException(Exception cause) {
        super(cause);
    }
}
