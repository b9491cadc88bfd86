/*
 * Declares links between users and role names, which UserRoleRefDAMImpl stores: add or remove one
 * pair, remove all roles of a user, and list a user's role names.
 */
package com.selraren.oce.persistence.spi;

import com.selraren.oce.persistence.api.PersistenceException;

import java.util.List;

public interface UserRoleRefDAM {
	
	public void insert(String userId, String roleName) throws PersistenceException;
	
	public void delete(String userId, String roleName) throws PersistenceException;
	
	public void deleteAll(String userId) throws PersistenceException;
	
	public List<String> getRoles(String userId) throws PersistenceException;
}
