/*
 * A bean for one user row. UserManagerImpl wraps it in UserEntityImpl or UserImpl and hands it to
 * the UserFacade to save or update.
 */
package com.selraren.oce.persistence.model;

/**
 * A user account.
 */
public class UserDTO extends PersistenceEntity {

	public static final long serialVersionUID = 676896183560867500L;

	private String id = null;
	private String userName = null;
	/**
	 * Password checks and changes go through the facade, not through this field.
	 */
	private String password = null;
	private String email = null;
	private String fullName = null;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}
}
