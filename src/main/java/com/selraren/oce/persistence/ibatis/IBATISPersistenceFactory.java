/*
 * Builds one iBATIS SqlMapClient from an XML configuration on the classpath and gives it to a
 * transaction manager and to every data-access object this factory returns. init must run first,
 * because it fills the shared sqlMapClient and transactionManager fields, and each getter builds
 * its DAM from whatever sqlMapClient holds at that moment. Each getter creates its object on the
 * first call and returns the cached instance after that. All callers of one factory therefore
 * share one DAM per record type and one SqlMapClient, and the transactions handed out by the
 * manager start, commit and end on that same client.
 */
package com.selraren.oce.persistence.ibatis;

import com.ibatis.common.resources.Resources;
import com.ibatis.sqlmap.client.SqlMapClient;
import com.ibatis.sqlmap.client.SqlMapClientBuilder;
import com.selraren.oce.persistence.api.TransactionManager;
import com.selraren.oce.persistence.ibatis.dam.CommentDAMImpl;
import com.selraren.oce.persistence.ibatis.dam.DocumentDAMImpl;
import com.selraren.oce.persistence.ibatis.dam.NodeContentDAMImpl;
import com.selraren.oce.persistence.ibatis.dam.NodeDAMImpl;
import com.selraren.oce.persistence.ibatis.dam.NodeTreeDAMImpl;
import com.selraren.oce.persistence.ibatis.dam.NodeVariantDAMImpl;
import com.selraren.oce.persistence.ibatis.dam.NodeVersionDAMImpl;
import com.selraren.oce.persistence.ibatis.dam.UserDAMImpl;
import com.selraren.oce.persistence.ibatis.dam.UserNodeRoleRefDAMImpl;
import com.selraren.oce.persistence.ibatis.dam.UserPreferencesDAMImpl;
import com.selraren.oce.persistence.ibatis.dam.UserRoleRefDAMImpl;
import com.selraren.oce.persistence.ibatis.dam.VoteDAMImpl;
import com.selraren.oce.persistence.spi.CommentDAM;
import com.selraren.oce.persistence.spi.DocumentDAM;
import com.selraren.oce.persistence.spi.NodeContentDAM;
import com.selraren.oce.persistence.spi.NodeDAM;
import com.selraren.oce.persistence.spi.NodeTreeDAM;
import com.selraren.oce.persistence.spi.NodeVariantDAM;
import com.selraren.oce.persistence.spi.NodeVersionDAM;
import com.selraren.oce.persistence.spi.PersistenceFactory;
import com.selraren.oce.persistence.spi.UserDAM;
import com.selraren.oce.persistence.spi.UserNodeRoleRefDAM;
import com.selraren.oce.persistence.spi.UserPreferencesDAM;
import com.selraren.oce.persistence.spi.UserRoleRefDAM;
import com.selraren.oce.persistence.spi.VoteDAM;

import java.io.IOException;
import java.io.Reader;

import org.apache.log4j.Logger;

/**
 * IBatis specific implementation of the PersistenceFactory interface.
 *
 */
public class IBATISPersistenceFactory implements PersistenceFactory {
	/** The Constant LOGGER. */
	private static final Logger LOGGER = Logger
			.getLogger(IBATISPersistenceFactory.class);

	/** The Constant SQL_MAP_FILE. */
	private static final String SQL_MAP_FILE = "com/selraren/oce/persistence/ibatis/res/ibatis-config.xml";

	/** The sql map client. */
	private SqlMapClient sqlMapClient = null;

	/** The transaction manager. */
	private TransactionManager transactionManager = null;

	/** The comment dam. */
	private CommentDAM commentDAM = null;

	/** The document dam. */
	private DocumentDAM documentDAM = null;

	/** The node content dam. */
	private NodeContentDAM nodeContentDAM = null;

	/** The node dam. */
	private NodeDAM nodeDAM = null;

	/** The node tree dam. */
	private NodeTreeDAM nodeTreeDAM = null;

	/** The node version dam. */
	private NodeVersionDAM nodeVersionDAM = null;

	/** The node variant dam. */
	private NodeVariantDAM nodeVariantDAM = null;

	/** The user dam. */
	private UserDAM userDAM = null;

	/** The user node role ref dam. */
	private UserNodeRoleRefDAM userNodeRoleRefDAM = null;

	/** The user role ref dam. */
	private UserRoleRefDAM userRoleRefDAM = null;

	/** The vote dam. */
	private VoteDAM voteDAM = null;

	/** The user preferences dam. */
	private UserPreferencesDAM userPreferencesDAM = null;

	/**
	 * Create the SqlMapClient instance and the corresponding
	 * TransactionManager.
	 */
	public void init() {
		// Declared outside the try so the finally block can close it; it stays null if the
		// resource cannot be opened, and the finally block then skips the close.
		Reader reader = null;

		try {
			// The configuration is read through the class loader by classpath path rather than
			// from the file system, so it must be packaged with the classes.
			reader = Resources.getResourceAsReader(SQL_MAP_FILE);
			// The reader is only needed while the client is built, which is why closing it in the
			// finally block is enough.
			sqlMapClient = SqlMapClientBuilder.buildSqlMapClient(reader);
			// Wraps the same client, so transactions from this manager cover the statements run
			// through the DAMs returned below.
			transactionManager = new IBATISTransactionManager(sqlMapClient);
		} catch (Exception e) {
			// Any failure, such as a missing resource or a malformed mapping, is logged and
			// rethrown as an unchecked RuntimeException that wraps the cause, so callers of init
			// need no throws clause.
			LOGGER.error(e.getMessage(), e);
			throw new RuntimeException("Error building the SqlMapClient instance", e);
		} finally {
			if (reader != null) {
				try {
					// A close failure is only logged, so it cannot replace an exception from the
					// try block or undo a client that was built successfully.
					reader.close();
				} catch (IOException e) {
					LOGGER.error(e.getMessage(), e);
				}
			}
		}
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.selraren.oce.persistence.spi.PersistenceFactory#getTransactionManager()
	 */
	public TransactionManager getTransactionManager() {
		// Null until init has completed successfully.
		return transactionManager;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.selraren.oce.persistence.spi.PersistenceFactory#getUserDAM()
	 */
	public UserDAM getUserDAM() {
		// Lazy creation: the first call builds the DAM around the current sqlMapClient, and later
		// calls return that same instance. If a getter runs before init, the cached DAM keeps a
		// null client even after init runs, so init must be called before any getter.
		if (userDAM == null) {
			userDAM = new UserDAMImpl(sqlMapClient);
		}
		return userDAM;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.selraren.oce.persistence.spi.PersistenceFactory#getDocumentDAM()
	 */
	public DocumentDAM getDocumentDAM() {
		if (documentDAM == null) {
			// Shares sqlMapClient with every other DAM from this factory, so all of them run their
			// statements on one client.
			documentDAM = new DocumentDAMImpl(sqlMapClient);
		}
		return documentDAM;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.selraren.oce.persistence.spi.PersistenceFactory#getUserNodeRoleRefDAM()
	 */
	public UserNodeRoleRefDAM getUserNodeRoleRefDAM() {
		if (userNodeRoleRefDAM == null) {
			userNodeRoleRefDAM = new UserNodeRoleRefDAMImpl(sqlMapClient);
		}
		return userNodeRoleRefDAM;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.selraren.oce.persistence.spi.PersistenceFactory#getUserRoleRefDAM()
	 */
	public UserRoleRefDAM getUserRoleRefDAM() {
		if (userRoleRefDAM == null) {
			userRoleRefDAM = new UserRoleRefDAMImpl(sqlMapClient);
		}
		return userRoleRefDAM;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.selraren.oce.persistence.spi.PersistenceFactory#getCommentDAM()
	 */
	public CommentDAM getCommentDAM() {
		if (commentDAM == null) {
			commentDAM = new CommentDAMImpl(sqlMapClient);
		}

		return commentDAM;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.selraren.oce.persistence.spi.PersistenceFactory#getVoteDAM()
	 */
	public VoteDAM getVoteDAM() {
		if (voteDAM == null) {
			voteDAM = new VoteDAMImpl(sqlMapClient);
		}
		return voteDAM;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.selraren.oce.persistence.spi.PersistenceFactory#getUserPreferencesDAM
	 * ()
	 */
	public UserPreferencesDAM getUserPreferencesDAM() {
		if (userPreferencesDAM == null) {
			userPreferencesDAM = new UserPreferencesDAMImpl(sqlMapClient);
		}
		return userPreferencesDAM;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.selraren.oce.persistence.spi.PersistenceFactory#getNodeContentDAM()
	 */
	public NodeContentDAM getNodeContentDAM() {
		if (nodeContentDAM == null) {
			nodeContentDAM = new NodeContentDAMImpl(sqlMapClient);
		}
		return nodeContentDAM;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.selraren.oce.persistence.spi.PersistenceFactory#getNodeDAM()
	 */
	public NodeDAM getNodeDAM() {
		if (nodeDAM == null) {
			nodeDAM = new NodeDAMImpl(sqlMapClient);
		}
		return nodeDAM;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.selraren.oce.persistence.spi.PersistenceFactory#getNodeTreeDAM()
	 */
	public NodeTreeDAM getNodeTreeDAM() {
		if (nodeTreeDAM == null) {
			nodeTreeDAM = new NodeTreeDAMImpl(sqlMapClient);
		}
		return nodeTreeDAM;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.selraren.oce.persistence.spi.PersistenceFactory#getNodeVersionDAM()
	 */
	public NodeVersionDAM getNodeVersionDAM() {
		if (nodeVersionDAM == null) {
			nodeVersionDAM = new NodeVersionDAMImpl(sqlMapClient);
		}
		return nodeVersionDAM;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.selraren.oce.persistence.spi.PersistenceFactory#getNodeVariantDAM()
	 */
	public NodeVariantDAM getNodeVariantDAM() {
		if (nodeVariantDAM == null) {
			// Each getter caches into its own field, so a new record type needs both a new field
			// and a getter written in this pattern.
			nodeVariantDAM = new NodeVariantDAMImpl(sqlMapClient);
		}
		return nodeVariantDAM;
	}
}
