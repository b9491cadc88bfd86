/*
 * Stores and reads node versions through the NODE_VERSION statements of an iBATIS SqlMapClient,
 * rethrowing each SQLException as PersistenceException. Insert stamps both a fresh UUID and the
 * current time on the DTO before writing, so the stored creation time comes from this JVM's clock
 * rather than from the caller. findByNodeId and findExtByNodeId run different statements and copy
 * the raw results into lists of the plain or the extended DTO type.
 */
package com.selraren.oce.persistence.ibatis.dam;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.selraren.oce.persistence.api.PersistenceException;
import com.selraren.oce.persistence.ibatis.UUIDGenerator;
import com.selraren.oce.persistence.model.NodeVersionDTO;
import com.selraren.oce.persistence.model.NodeVersionDTOE;
import com.selraren.oce.persistence.spi.NodeVersionDAM;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NodeVersionDAMImpl implements NodeVersionDAM {

	private SqlMapClient sqlMapClient = null;
	
	public NodeVersionDAMImpl(SqlMapClient sqlMapClient) {
		super();
		this.sqlMapClient = sqlMapClient;
	}

	/**
	 * Only the DTO's id is sent to the statement and its other fields play no part, so the DTO
	 * must be non-null and carry its id.
	 */
	public int delete(NodeVersionDTO nodeVersionDTO) throws PersistenceException {
		try {
			return sqlMapClient.delete("NODE_VERSION.delete", nodeVersionDTO.getId());
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	public int deleteByNodeId(String nodeId) throws PersistenceException {
		try {
			return sqlMapClient.delete("NODE_VERSION.deleteByNodeId", nodeId);
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	public List<NodeVersionDTO> findByNodeId(String nodeId) throws PersistenceException {
		try {
			List versions = sqlMapClient.queryForList("NODE_VERSION.selectByNodeId", nodeId);
			List<NodeVersionDTO> versionsList = new ArrayList<NodeVersionDTO>();
			
			Iterator versionsIt = versions.iterator();
			while (versionsIt.hasNext()) {
				versionsList.add((NodeVersionDTO) versionsIt.next());
			}
			return versionsList;
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	/**
	 * Each element is cast to NodeVersionDTOE, so selectExtByNodeId must map to that class. An
	 * empty result gives an empty list.
	 */
	public List<NodeVersionDTOE> findExtByNodeId(String nodeId) throws PersistenceException {
		try {
			List versions = sqlMapClient.queryForList("NODE_VERSION.selectExtByNodeId", nodeId);
			List<NodeVersionDTOE> versionsList = new ArrayList<NodeVersionDTOE>();
			
			Iterator versionsIt = versions.iterator();
			while (versionsIt.hasNext()) {
				versionsList.add((NodeVersionDTOE) versionsIt.next());
			}
			return versionsList;
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	

	public NodeVersionDTO getNodeVersion(String versionId) throws PersistenceException {
		try {
			return (NodeVersionDTO) sqlMapClient.queryForObject("NODE_VERSION.select", versionId);
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	public String insert(NodeVersionDTO nodeVersionDTO) throws PersistenceException {
		try {
			nodeVersionDTO.setId(UUIDGenerator.generateID());
			// Uses System.currentTimeMillis, so any createTime the caller set is replaced.
			nodeVersionDTO.setCreateTime(new Timestamp(System.currentTimeMillis()));
			sqlMapClient.insert("NODE_VERSION.insert", nodeVersionDTO);
			return nodeVersionDTO.getId();
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	/**
	 * Returns the highest version number that selectMaxNumber reports for the node, unboxed from
	 * the Integer the query yields.
	 */
	public int getMaxVersionNumber(String nodeId) throws PersistenceException {
		try {
			return (Integer) sqlMapClient.queryForObject("NODE_VERSION.selectMaxNumber", nodeId);
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	

}
