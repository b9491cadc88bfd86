/*
 * Lifecycle TransactionalCommand drives: start, commit on success, then end.
 */
package com.selraren.oce.persistence.api;

public interface Transaction {
	
	public void start() throws PersistenceException;
	public void commit() throws PersistenceException;
	public void end();
}
