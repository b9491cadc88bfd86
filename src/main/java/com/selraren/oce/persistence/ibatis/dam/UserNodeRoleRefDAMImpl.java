/*
 * Keeps the links between users, nodes and roles through the USER_NODE_ROLE_REF statements of an
 * iBATIS SqlMapClient. Each link row gets a UUID on insert, and getRefId finds the id of a stored
 * link matching a DTO's fields. Deletes work on one link id, on all links of one user on a node,
 * or on all links of a node. SQLExceptions are rethrown as PersistenceException.
 */
package com.selraren.oce.persistence.ibatis.dam;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.selraren.oce.persistence.api.PersistenceException;
import com.selraren.oce.persistence.ibatis.UUIDGenerator;
import com.selraren.oce.persistence.model.UserNodeRoleRefDTO;
import com.selraren.oce.persistence.model.UserNodeRoleRefDTOE;
import com.selraren.oce.persistence.spi.UserNodeRoleRefDAM;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class UserNodeRoleRefDAMImpl implements UserNodeRoleRefDAM {
	
	private SqlMapClient sqlMapClient = null;
	
	public UserNodeRoleRefDAMImpl(SqlMapClient sqlMapClient) {
		super();
		this.sqlMapClient = sqlMapClient;
	}
	
	public String insert(UserNodeRoleRefDTO refDTO) throws PersistenceException {
		try {
			refDTO.setId(UUIDGenerator.generateID());
			sqlMapClient.insert("USER_NODE_ROLE_REF.insert", refDTO);
			return refDTO.getId();
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}
	
	public int delete(String id) throws PersistenceException {
		try {
			return sqlMapClient.delete("USER_NODE_ROLE_REF.delete", id);
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	/**
	 * Narrower overload: removes only this user's links on the node, leaving other users' roles
	 * there untouched. Returns the number of rows removed.
	 */
	public int deleteAll(String userId, String nodeId) throws PersistenceException {
		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("userId", userId);
			params.put("nodeId", nodeId);
			return sqlMapClient.delete("USER_NODE_ROLE_REF.deleteByUserIdAndNodeId", params);
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}
	
	/**
	 * Removes the links of every user on the node and returns how many rows were removed.
	 */
	public int deleteAll(String nodeId) throws PersistenceException {
		try {
			return sqlMapClient.delete("USER_NODE_ROLE_REF.deleteByNodeId", nodeId);
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	/**
	 * Returns the role values the user holds on that node, as strings. The list is empty when the
	 * user has none there.
	 */
	public List<String> getRoles(String userId, String nodeId) throws PersistenceException {
		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("userId", userId);
			params.put("nodeId", nodeId);
			List roles = sqlMapClient.queryForList("USER_NODE_ROLE_REF.selectByUserIdAndNodeId", params);
			List<String> roleList = new ArrayList<String>();
			
			Iterator roleIt = roles.iterator();
			while (roleIt.hasNext()) {
				roleList.add((String) roleIt.next());
			}
			return roleList;
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	/**
	 * Unlike getRoles, this returns whole extended link rows for all users on the node.
	 */
	public List<UserNodeRoleRefDTOE> getRefs(String nodeId) throws PersistenceException {
		try {
			List roles = sqlMapClient.queryForList("USER_NODE_ROLE_REF.selectByNodeId", nodeId);
			List<UserNodeRoleRefDTOE> roleList = new ArrayList<UserNodeRoleRefDTOE>();
			
			Iterator roleIt = roles.iterator();
			while (roleIt.hasNext()) {
				roleList.add((UserNodeRoleRefDTOE) roleIt.next());
			}
			return roleList;
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	/**
	 * Matches on the DTO's fields as the selectId statement uses them. Returns null when no such
	 * link exists.
	 */
	public String getRefId(UserNodeRoleRefDTO refDTO) throws PersistenceException {
		try {
			return (String) sqlMapClient.queryForObject("USER_NODE_ROLE_REF.selectId", refDTO);
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

}
