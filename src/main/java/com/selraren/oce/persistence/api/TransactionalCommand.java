/*
 * Runs the subclass's run body between transaction start and commit, and ends the transaction in
 * every case once it was obtained.
 */
package com.selraren.oce.persistence.api;

public abstract class TransactionalCommand<E> {
	
	public abstract E run(PersistenceService service) throws PersistenceException;
	
	public E execute(PersistenceService service) throws PersistenceException {
		
		TransactionManager transactionManager = service.getTransactionManager();
		Transaction transaction = null;
		try {
			transaction = transactionManager.getTransaction();
			transaction.start();
			E result = run(service);
			// Skipped when run throws, so failed work is not committed; the exception still
			// propagates after end.
			transaction.commit();
			return result;  
			
		}finally {
			if (transaction != null) {
				transaction.end();
			}
		}
		
	}

}
