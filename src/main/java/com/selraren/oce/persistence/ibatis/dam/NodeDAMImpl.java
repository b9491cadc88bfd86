/*
 * Persists node records through the NODE statements of the shared SqlMapClient, and also keeps
 * each node's current-version reference through the NODE_VERSION_REF statements. The node methods
 * here issue no NODE_VERSION_REF statement. The reference is handled only by setCurrentVersion,
 * updateCurrentVersion, getCurrentVersion and deleteCurrentVersion. Every SQLException is rethrown
 * as PersistenceException.
 */
package com.selraren.oce.persistence.ibatis.dam;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.selraren.oce.persistence.api.PersistenceException;
import com.selraren.oce.persistence.ibatis.UUIDGenerator;
import com.selraren.oce.persistence.model.NodeDTO;
import com.selraren.oce.persistence.spi.NodeDAM;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Persistence interface to operate on NodeT records.
 * 
 */
public class NodeDAMImpl implements NodeDAM {

	/** The sql map client. */
	private SqlMapClient sqlMapClient = null;

	/**
	 * Default constructor.
	 * 
	 * @param sqlMapClient
	 *                Reference to the SqlMapClient instance associated to this
	 *                transaction.
	 */
	public NodeDAMImpl (SqlMapClient sqlMapClient) {
		this.sqlMapClient = sqlMapClient;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.selraren.oce.persistence.spi.NodeDAM#insert(com.selraren.oce.persistence.model.NodeDTO)
	 */
	public String insert(NodeDTO nodeDTO) throws PersistenceException {
		try {
			// A new id replaces any id on the caller's DTO before the insert and is returned as
			// the node id.
			nodeDTO.setId(UUIDGenerator.generateID());
			sqlMapClient.insert("NODE.insert", nodeDTO);
			return nodeDTO.getId();
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.selraren.oce.persistence.spi.NodeDAM#updateProperties(com.selraren.oce.persistence.model.NodeDTO)
	 */
	public int updateProperties(NodeDTO nodeDTO) throws PersistenceException {
		try {
			// Uses a separate statement from update below; which columns each one writes is set in
			// the mapping, not here.
			return sqlMapClient.update("NODE.updateProperties", nodeDTO);
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.selraren.oce.persistence.spi.NodeDAM#update(com.selraren.oce.persistence.model.NodeDTO)
	 */
	public int update(NodeDTO nodeDTO) throws PersistenceException {
		try {
			return sqlMapClient.update("NODE.update", nodeDTO);
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.selraren.oce.persistence.spi.NodeDAM#delete(java.lang.String)
	 */
	public int delete(String nodeId) throws PersistenceException {
		try {
			return sqlMapClient.delete("NODE.delete", nodeId);
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.selraren.oce.persistence.spi.NodeDAM#get(java.lang.String)
	 */
	public NodeDTO get(String nodeId) throws PersistenceException {
		try {
			return (NodeDTO) sqlMapClient.queryForObject("NODE.select", nodeId);
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.selraren.oce.persistence.spi.NodeDAM#findByBaseId(java.lang.String)
	 */
	@SuppressWarnings("unchecked")
	public List<NodeDTO> findByBaseId(String baseNodeId)
			throws PersistenceException {
		try {
			// Rows are cast to NodeDTO while they are copied into a typed list; an empty result
			// gives an empty list rather than null.
			List nodes = sqlMapClient.queryForList("NODE.selectByBaseId", baseNodeId);
			List<NodeDTO> nodeList = new ArrayList<NodeDTO>();
			Iterator nodeIt = nodes.iterator();
			while (nodeIt.hasNext()) {
				nodeList.add((NodeDTO) nodeIt.next());
			}
			return nodeList;
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.selraren.oce.persistence.spi.NodeDAM#findByRootId(java.lang.String)
	 */
	@SuppressWarnings("unchecked")
	public List<NodeDTO> findByRootId(String rootNodeId)
			throws PersistenceException {
		try {
			// Same copying as findByBaseId, keyed by the root node id instead.
			List nodes = sqlMapClient.queryForList("NODE.selectByRootId", rootNodeId);
			List<NodeDTO> nodeList = new ArrayList<NodeDTO>();
			Iterator nodeIt = nodes.iterator();
			while (nodeIt.hasNext()) {
				nodeList.add((NodeDTO) nodeIt.next());
			}
			return nodeList;
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.selraren.oce.persistence.spi.NodeDAM#getVariantsCount(java.lang.String)
	 */
	public int getVariantsCount(String baseNodeId) throws PersistenceException {
		try {
			Object res = sqlMapClient.queryForObject("NODE.selectVariantsCount", baseNodeId);
			// A null result is read as 0 variants, so a missing count row never reaches the
			// unboxing cast below.
			if (res == null) {
				return 0;
			} else {
				return (Integer) res;
			}
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.selraren.oce.persistence.spi.NodeDAM#deleteCurrentVersion(java.lang.String)
	 */
	public int deleteCurrentVersion(String nodeId) throws PersistenceException {
		try {
			// Only the NODE_VERSION_REF statement runs, keyed by node id; removing the node row is
			// left to delete.
			return sqlMapClient.delete("NODE_VERSION_REF.delete", nodeId);
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.selraren.oce.persistence.spi.NodeDAM#getCurrentVersion(java.lang.String)
	 */
	public String getCurrentVersion(String nodeId) throws PersistenceException {
		try {
			// Returns the version id stored for the node, or null when there is no reference row.
			return (String) sqlMapClient.queryForObject("NODE_VERSION_REF.select", nodeId);
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.selraren.oce.persistence.spi.NodeDAM#setCurrentVersion(java.lang.String, java.lang.String)
	 */
	public void setCurrentVersion(String nodeId, String versionId)
			throws PersistenceException {
		try {
			// The map keys nodeId and currentVersionId are the property names the statement reads,
			// so renaming either one breaks the binding.
			Map<String, String> params = new HashMap<String, String>();
			params.put("nodeId", nodeId);
			params.put("currentVersionId", versionId);
			// Adds a reference row; the method returns nothing, so success is signalled only by
			// the absence of an exception.
			sqlMapClient.insert("NODE_VERSION_REF.insert", params);
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.selraren.oce.persistence.spi.NodeDAM#updateCurrentVersion(java.lang.String, java.lang.String)
	 */
	public void updateCurrentVersion(String nodeId, String versionId)
			throws PersistenceException {
		try {
			// Same parameter map as setCurrentVersion, so both statements bind the same two keys.
			Map<String, String> params = new HashMap<String, String>();
			params.put("nodeId", nodeId);
			params.put("currentVersionId", versionId);
			// Runs the NODE_VERSION_REF.update statement through insert and discards the return
			// value, so this method reports no count of changed rows.
			sqlMapClient.insert("NODE_VERSION_REF.update", params);
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}
}
