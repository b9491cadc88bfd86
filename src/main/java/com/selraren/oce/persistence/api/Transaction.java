package com.selraren.oce.persistence.api;

/**
 * TransactionalCommand calls start, then commit only on success, then always end.
 */
public interface Transaction {
	
	public void start();
	public void commit();
	public void end();
}
