/*
 * Declares storage of role links per node: insert, delete by link id, and lookup of a link's id
 * from its DTO values. It also covers deleting all links of a user on a node or all links on a
 * node, the role names of a user on a node, and the extended links on a node. The two deleteAll
 * overloads differ only in arity: one String deletes by node, and two Strings delete for a user on
 * a node.
 */
package com.selraren.oce.persistence.spi;

import com.selraren.oce.persistence.api.PersistenceException;
import com.selraren.oce.persistence.model.UserNodeRoleRefDTO;
import com.selraren.oce.persistence.model.UserNodeRoleRefDTOE;

import java.util.List;

public interface UserNodeRoleRefDAM {

	public String insert(UserNodeRoleRefDTO userNodeRoleRefDTO)
			throws PersistenceException;

	public int delete(String id) throws PersistenceException;

	public int deleteAll(String userId, String nodeId)
			throws PersistenceException;

	public int deleteAll(String nodeId) throws PersistenceException;

	public List<String> getRoles(String sessionUserId, String nodeId)
			throws PersistenceException;

	public List<UserNodeRoleRefDTOE> getRefs(String nodeId)
			throws PersistenceException;

	public String getRefId(UserNodeRoleRefDTO userNodeRoleRefDTO)
			throws PersistenceException;
}
