/*
 * Maps comment operations onto named statements in the COMMENTS namespace of the shared
 * SqlMapClient, running exactly one statement per method and rethrowing each SQLException as
 * PersistenceException. The class holds no state beyond the client, so the transaction scope is
 * whatever the caller has started on that client.
 */
package com.selraren.oce.persistence.ibatis.dam;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.selraren.oce.persistence.api.PersistenceException;
import com.selraren.oce.persistence.ibatis.UUIDGenerator;
import com.selraren.oce.persistence.model.CommentDTO;
import com.selraren.oce.persistence.model.CommentDTOE;
import com.selraren.oce.persistence.spi.CommentDAM;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Persistence interface to operate on CommentT records.
 * 
 */
public class CommentDAMImpl implements CommentDAM {

	/** The sql map client. */
	private SqlMapClient sqlMapClient = null;

	/**
	 * Default constructor.
	 * 
	 * @param sqlMapClient
	 *                Reference to the SqlMapClient instance associated to this
	 *                transaction.
	 */
	public CommentDAMImpl(SqlMapClient sqlMapClient) {
		this.sqlMapClient = sqlMapClient;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.selraren.oce.persistence.spi.CommentDAM#insert(com.selraren.oce.persistence.model.CommentDTO)
	 */
	public String insert(CommentDTO commentDTO) throws PersistenceException {
		try {
			// A fresh id is generated and written into the caller's DTO before the insert,
			// replacing any id already set; the same value is returned, so the caller can read it
			// from either.
			commentDTO.setId(UUIDGenerator.generateID());
			sqlMapClient.insert("COMMENTS.insert", commentDTO);
			return commentDTO.getId();
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.selraren.oce.persistence.spi.CommentDAM#update(com.selraren.oce.persistence.model.CommentDTO)
	 */
	public int update(CommentDTO commentDTO) throws PersistenceException {
		try {
			// Returns the row count reported by iBATIS for the update statement; 0 means no row
			// matched.
			return sqlMapClient.update("COMMENTS.update", commentDTO);
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.selraren.oce.persistence.spi.CommentDAM#delete(java.lang.String)
	 */
	public int delete(String commentId) throws PersistenceException {
		try {
			return sqlMapClient.delete("COMMENTS.delete", commentId);
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.selraren.oce.persistence.spi.CommentDAM#deleteAll(java.lang.String)
	 */
	public int deleteAll(String nodeId) throws PersistenceException {
		try {
			// Returns the number of rows the by-node delete statement removed.
			return sqlMapClient.delete("COMMENTS.deleteByNodeId", nodeId);
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.selraren.oce.persistence.spi.CommentDAM#getCommentsCount(java.lang.String)
	 */
	public int getCommentsCount(String nodeId) throws PersistenceException {
		try {
			// The cast unboxes the result, so the count statement must return a row; a null result
			// throws NullPointerException here instead of being read as 0.
			return (Integer) sqlMapClient.queryForObject("COMMENTS.selectCountByNodeId", nodeId);
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.selraren.oce.persistence.spi.CommentDAM#getComments(java.lang.String)
	 */
	@SuppressWarnings("unchecked")
	public List<CommentDTOE> getComments(String nodeId)
			throws PersistenceException {
		try {
			// Each row is cast to CommentDTOE while it is copied into a typed list, so the
			// statement's result map must produce that type or a ClassCastException is thrown; no
			// rows give an empty list.
			List comments = sqlMapClient.queryForList("COMMENTS.selectByNodeId", nodeId);
			List<CommentDTOE> commentsList = new ArrayList<CommentDTOE>();
			Iterator commentsIt = comments.iterator();
			while (commentsIt.hasNext()) {
				commentsList.add((CommentDTOE) commentsIt.next());
			}
			return commentsList;
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}
}
