/*
 * Unchecked exception that the ServiceLocator getters throw when asked for a service not yet
 * registered.
 */
package com.selraren.oce.core.service;

public class ServiceNotFoundException extends RuntimeException {
    public static final long serialVersionUID = 1246964705070935864L;

    /**
     * Constructor
     * 
     * @param string
     */
    public ServiceNotFoundException(String string) {
        super(string);
    }

}
