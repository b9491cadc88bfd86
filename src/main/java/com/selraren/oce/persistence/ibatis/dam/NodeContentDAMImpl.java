/*
 * Wraps the NODE_CONTENT statements of the shared SqlMapClient: an existence check, a lookup, an
 * insert with a generated id, an update, a delete by id and a bulk delete. Every SQLException
 * becomes a PersistenceException. The class holds no state beyond the client, so each call runs
 * its statement.
 */
package com.selraren.oce.persistence.ibatis.dam;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.selraren.oce.persistence.api.PersistenceException;
import com.selraren.oce.persistence.ibatis.UUIDGenerator;
import com.selraren.oce.persistence.model.NodeContentDTO;
import com.selraren.oce.persistence.spi.NodeContentDAM;

import java.sql.SQLException;

/**
 * Persistence interface to operate on NodeContentT records.
 * 
 */
public class NodeContentDAMImpl implements NodeContentDAM {

	/** The sql map client. */
	private SqlMapClient sqlMapClient = null;

	/**
	 * Default constructor.
	 * 
	 * @param sqlMapClient
	 *                Reference to the SqlMapClient instance associated to this
	 *                transaction.
	 */
	public NodeContentDAMImpl (SqlMapClient sqlMapClient) {
		this.sqlMapClient = sqlMapClient;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.selraren.oce.persistence.spi.NodeContentDAM#exists(java.lang.String)
	 */
	public boolean exists(String id) throws PersistenceException {
		try {
			// Only whether a row came back matters; the value itself is ignored, so any non-null
			// result counts as true.
			Object result = sqlMapClient.queryForObject("NODE_CONTENT.exists", id);
			if (result != null) {
				return true;
			}
			return false;
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.selraren.oce.persistence.spi.NodeContentDAM#get(java.lang.String)
	 */
	public NodeContentDTO get(String id) throws PersistenceException {
		try {
			// Returns null when no row matches, as queryForObject does for an empty result.
			return (NodeContentDTO) sqlMapClient.queryForObject("NODE_CONTENT.select", id);
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.selraren.oce.persistence.spi.NodeContentDAM#insert(com.selraren.oce.persistence.model.NodeContentDTO)
	 */
	public String insert(NodeContentDTO nodeContentDTO)
			throws PersistenceException {
		try {
			// The id is generated here and set on the caller's DTO before the row is written,
			// overwriting any id it already had.
			nodeContentDTO.setId(UUIDGenerator.generateID());
			sqlMapClient.insert("NODE_CONTENT.insert", nodeContentDTO);
			return nodeContentDTO.getId();
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.selraren.oce.persistence.spi.NodeContentDAM#update(com.selraren.oce.persistence.model.NodeContentDTO)
	 */
	public int update(NodeContentDTO nodeContentDTO) throws PersistenceException {
		try {
			return sqlMapClient.update("NODE_CONTENT.update", nodeContentDTO);
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.selraren.oce.persistence.spi.NodeContentDAM#delete(java.lang.String)
	 */
	public int delete(String id) throws PersistenceException {
		try {
			return sqlMapClient.delete("NODE_CONTENT.delete", id);
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.selraren.oce.persistence.spi.NodeContentDAM#deleteUnreferenced()
	 */
	public int deleteUnreferenced() throws PersistenceException {
		try {
			// Takes no parameter: which rows count as unreferenced is decided entirely by the
			// mapped statement, and the return value is how many rows it removed.
			return sqlMapClient.delete("NODE_CONTENT.deleteUnreferenced");
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}
}
