/*
 * Returned by UserRoleStore.getUserNodeRoles. The extra userName starts null.
 */
package com.selraren.oce.persistence.model;

/**
 * A role reference plus the user's name.
 */
public class UserNodeRoleRefDTOE extends UserNodeRoleRefDTO {

	public static final long serialVersionUID = 1536575334521135670L;

	private String userName = null;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
