/*
 * Unchecked exception that OCEService.init throws when a definition file fails to load, carrying
 * either a message or the original exception as its cause.
 */
package com.selraren.oce.core.service;

public class ServiceInitializationException extends RuntimeException {
    public static final long serialVersionUID = -3927026708892069464L;

    /**
     * Constructor
     * 
     * @param message
     */
    public ServiceInitializationException(String message) {
        super(message);
    }

    /**
     * Constructor
     * 
     * @param e
     */
    public ServiceInitializationException(Exception e) {
        super(e);
    }

}
