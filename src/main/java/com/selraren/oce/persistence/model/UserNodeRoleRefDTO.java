/*
 * A row linking a user, a node and a role name. UserRoleStore looks up its id by those three
 * fields and removes it by that id.
 */
package com.selraren.oce.persistence.model;

/**
 * Gives a user a role on one node.
 */
public class UserNodeRoleRefDTO extends PersistenceEntity {

	public static final long serialVersionUID = -3020732526526674372L;

	/**
	 * Null until inserted; addUserNodeRole returns the new id.
	 */
	private String id = null;
	private String userId = null;
	private String nodeId = null;
	private String roleName = null;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getNodeId() {
		return nodeId;
	}

	public void setNodeId(String nodeId) {
		this.nodeId = nodeId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}
}
