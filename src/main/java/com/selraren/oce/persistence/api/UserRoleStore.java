/*
 * A thin wrapper that hands each call to a DAM object from the PersistenceFactory. Node role
 * references go to the user-node-role DAM and global roles go to the user-role DAM. Results and
 * PersistenceExceptions reach the caller unchanged, and the DAMs are fetched again on every call.
 */
package com.selraren.oce.persistence.api;

import com.selraren.oce.persistence.model.UserNodeRoleRefDTO;
import com.selraren.oce.persistence.model.UserNodeRoleRefDTOE;
import com.selraren.oce.persistence.spi.PersistenceFactory;

import java.util.List;

/**
 * Roles of users: global ones and those given on single nodes. No transaction is started here.
 */
public class UserRoleStore {

	private PersistenceFactory factory = null;
	
	public UserRoleStore(PersistenceFactory persistenceFactory) {
		factory = persistenceFactory;
	}
	
	/**
	 * @return id of the reference with the same user, node and role, or null when there is none
	 */
	public String getUserNodeRoleRefId(UserNodeRoleRefDTO refDTO) throws PersistenceException {
		// Matches on user, node and role. addUserNodeRole below inserts without running this check
		// itself.
		return factory.getUserNodeRoleRefDAM().getRefId(refDTO);
	}
	
	/**
	 * @return id of the new reference
	 */
	public String addUserNodeRole(UserNodeRoleRefDTO refDTO) throws PersistenceException {
		return factory.getUserNodeRoleRefDAM().insert(refDTO);
	}
	
	/**
	 * Takes the reference id, not user or node ids. The int comes straight from the DAM's delete.
	 */
	public int removeUserNodeRole(String refId) throws PersistenceException {
		return factory.getUserNodeRoleRefDAM().delete(refId);
	}
	
	/**
	 * Returns the extended references, which also carry the user name.
	 */
	public List<UserNodeRoleRefDTOE> getUserNodeRoles(String nodeId) throws PersistenceException {
		return factory.getUserNodeRoleRefDAM().getRefs(nodeId);
	}
	
	public List<String> getUserRoles(String userId) throws PersistenceException {
		return factory.getUserRoleRefDAM().getRoles(userId);
	}
}
