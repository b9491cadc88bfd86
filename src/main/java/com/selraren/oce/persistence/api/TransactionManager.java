/*
 * Hands out the Transaction that TransactionalCommand.execute starts, commits and ends.
 */
package com.selraren.oce.persistence.api;

public interface TransactionManager {
	
	public Transaction getTransaction();
}
