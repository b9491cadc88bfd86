/*
 * Pairs a user-node role entity with a display name for listing, and orders items by that display
 * name.
 */
package com.selraren.oce.web.model;

import com.selraren.oce.core.api.UserNodeRoleEntity;

import java.io.Serializable;

public class UserNodeRoleItem implements Serializable, Comparable<UserNodeRoleItem> {
	
	public static final long serialVersionUID=6958566734287918380L;
	private UserNodeRoleEntity userNodeRole = null;
	/**
	 * Null until setRoleDisplayName is called; compareTo needs it set on both items, for example
	 * before sorting, or String.compareTo throws.
	 */
	private String roleDisplayName = null;
	
	public UserNodeRoleItem(final UserNodeRoleEntity userNodeRole) {
		this.userNodeRole = userNodeRole;
	}
	
	public int compareTo(final UserNodeRoleItem obj) {
		return roleDisplayName.compareTo(obj.getRoleDisplayName());
	}

	public String getId() {
		return userNodeRole.getId();
	}

	public String getRoleDisplayName() {
		return roleDisplayName;
	}

	public void setRoleDisplayName(String roleDisplayName) {
		this.roleDisplayName = roleDisplayName;
	}

	public UserNodeRoleEntity getUserNodeRole() {
		return userNodeRole;
	}
}
