package com.selraren.oce.persistence.ibatis;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.selraren.oce.persistence.api.PersistenceException;
import com.selraren.oce.persistence.api.Transaction;

import java.sql.SQLException;

import org.apache.log4j.Logger;

/**
 * IBatis specific implementation of the Transaction interface.
 *
 */
public class IBATISTransaction implements Transaction {
	/** The Constant LOGGER. */
	private static final Logger LOGGER = Logger
			.getLogger(IBATISTransaction.class);

	/** The sql map client. */
	private SqlMapClient sqlMapClient = null;

	/**
	 * Default constructor.
	 *
	 * @param sqlMapClient
	 *            Reference to the SqlMapClient instance associated to this
	 *            transaction.
	 */
	public IBATISTransaction(SqlMapClient sqlMapClient) {
		this.sqlMapClient = sqlMapClient;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.selraren.oce.persistence.api.Transaction#commit()
	 */
	public void commit() throws PersistenceException {
		// A failed commit is logged and thrown, so the caller does not go on as if the data were
		// committed.
		try {
			sqlMapClient.commitTransaction();
		} catch (SQLException e) {
			LOGGER.error(e.getMessage(), e);
			throw new PersistenceException(e);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.selraren.oce.persistence.api.Transaction#end()
	 */
	public void end() {
		// Call this in a finally block after start. In iBATIS, ending a transaction that was not
		// committed rolls its work back.
		try {
			sqlMapClient.endTransaction();
		} catch (SQLException e) {
			LOGGER.error(e.getMessage(), e);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.selraren.oce.persistence.api.Transaction#start()
	 */
	public void start() throws PersistenceException {
		// A failed start is logged and thrown, so no statement runs outside the transaction.
		try {
			sqlMapClient.startTransaction();
		} catch (SQLException e) {
			LOGGER.error(e.getMessage(), e);
			throw new PersistenceException(e);
		}
	}

}
