/*
 * Maps node-tree rows to the NODE_TREE statements of an iBATIS SqlMapClient, one statement per
 * method, and rethrows any SQLException as PersistenceException so callers see one exception type.
 * Insert is the only method that adds data of its own: it stamps a fresh id from UUIDGenerator on
 * the DTO before writing.
 */
package com.selraren.oce.persistence.ibatis.dam;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.selraren.oce.persistence.api.PersistenceException;
import com.selraren.oce.persistence.ibatis.UUIDGenerator;
import com.selraren.oce.persistence.model.NodeTreeDTO;
import com.selraren.oce.persistence.spi.NodeTreeDAM;

import java.sql.SQLException;

public class NodeTreeDAMImpl implements NodeTreeDAM {

	/**
	 * The only state; every method runs its statement through this client.
	 */
	private SqlMapClient sqlMapClient = null;
	
	public NodeTreeDAMImpl(SqlMapClient sqlMapClient) {
		super();
		this.sqlMapClient = sqlMapClient;
	}

	public int delete(String id) throws PersistenceException {
		try {
			return sqlMapClient.delete("NODE_TREE.delete", id);
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	/**
	 * Takes no argument: which rows count as unreferenced is decided entirely by the mapped
	 * statement. Returns how many rows were removed.
	 */
	public int deleteUnreferenced() throws PersistenceException {
		try {
			return sqlMapClient.delete("NODE_TREE.deleteUnreferenced");
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	/**
	 * Reports presence only: any non-null result from the exists statement means true, whatever
	 * value it holds.
	 */
	public boolean exists(String id) throws PersistenceException {
		try {
			Object result = sqlMapClient.queryForObject("NODE_TREE.exists", id);
			if (result != null) {
				return true;
			}
			return false;
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	public NodeTreeDTO get(String id) throws PersistenceException {
		try {
			return (NodeTreeDTO) sqlMapClient.queryForObject("NODE_TREE.select", id);
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	public String insert(NodeTreeDTO nodeTreeDTO) throws PersistenceException {
		try {
			// Any id already on the DTO is overwritten, and the caller's object keeps the new id
			// after the call.
			nodeTreeDTO.setId(UUIDGenerator.generateID());
			sqlMapClient.insert("NODE_TREE.insert", nodeTreeDTO);
			return nodeTreeDTO.getId();
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	public int update(NodeTreeDTO nodeTreeDTO) throws PersistenceException {
		try {
			return sqlMapClient.update("NODE_TREE.update", nodeTreeDTO);
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

}
