/*
 * Signals a uniqueness clash; as a PersistenceException subclass, any handler catching
 * PersistenceException also catches it.
 */
package com.selraren.oce.persistence.api;

public class ObjectAlreadyExistsException extends PersistenceException {

    public static final long serialVersionUID = 5064402903043576218L;

    public ObjectAlreadyExistsException() {
        super();
    }

    public ObjectAlreadyExistsException(String message) {
        super(message);
    }

}
