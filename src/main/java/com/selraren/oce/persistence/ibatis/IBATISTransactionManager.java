package com.selraren.oce.persistence.ibatis;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.selraren.oce.persistence.api.Transaction;
import com.selraren.oce.persistence.api.TransactionManager;

/**
 * IBatis specific implementation of the TransactionManager interface.
 *
 */
public class IBATISTransactionManager implements TransactionManager {
	/** The sql map client. */
	private SqlMapClient sqlMapClient = null;

	/**
	 * Default constructor.
	 *
	 * @param sqlMapClient
	 *            Reference to the associated SqlMapClient instance.
	 */
	public IBATISTransactionManager(SqlMapClient sqlMapClient) {
		this.sqlMapClient = sqlMapClient;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.selraren.oce.persistence.api.TransactionManager#getTransaction()
	 */
	public Transaction getTransaction() {
		// Each call returns a new wrapper over the shared client. iBATIS keeps transaction state
		// per thread on that client, so wrappers used on the same thread act on the same
		// transaction.
		return new IBATISTransaction(sqlMapClient);
	}
}
