/*
 * Declares user account storage: insert, update and delete of a UserDTO, password change and read
 * by user id, lookup by id or by email, id resolution from a user name, listing all user names,
 * and the users subscribed to a document. Methods that take a user id and getId, which takes a
 * user name, all use plain Strings, so the compiler cannot catch a mix-up.
 */
package com.selraren.oce.persistence.spi;

import com.selraren.oce.persistence.api.PersistenceException;
import com.selraren.oce.persistence.model.UserDTO;

import java.util.List;

public interface UserDAM {
	
	public String insert(UserDTO user) throws PersistenceException;
	
	public int update(UserDTO user) throws PersistenceException;
	
	public int delete(UserDTO user) throws PersistenceException;
	
	/**
	 * Keyed by user id, like get.
	 */
	public int changePassword(String userId, String password) throws PersistenceException;
	
	public UserDTO get(String userId) throws PersistenceException;
	
	public String getId(String userName) throws PersistenceException;
	
	public String getPassword(String userId) throws PersistenceException;
	
	public UserDTO getByEmail(String email) throws PersistenceException;
	
	public List<String> getUserNames() throws PersistenceException;
	
	/**
	 * Users linked to a document by subscription.
	 */
	public List<UserDTO> getSubscribedUsers(String documentId) throws PersistenceException;
}
