/*
 * Manages user records through the OCE_USER statements of an iBATIS SqlMapClient, wrapping every
 * SQLException in PersistenceException. Users can be looked up by id, name or email. Insert
 * assigns a UUID before writing, and changePassword updates through a two-key map. getUserNames
 * sorts all names in Java, and getSubscribedUsers lists the users tied to one document.
 */
package com.selraren.oce.persistence.ibatis.dam;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.selraren.oce.persistence.api.PersistenceException;
import com.selraren.oce.persistence.ibatis.UUIDGenerator;
import com.selraren.oce.persistence.model.UserDTO;
import com.selraren.oce.persistence.spi.UserDAM;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class UserDAMImpl implements UserDAM {

	private SqlMapClient sqlMapClient = null;
	
	public UserDAMImpl(SqlMapClient sqlMapClient) {
		super();
		this.sqlMapClient = sqlMapClient;
	}

	public String insert(UserDTO userDTO) throws PersistenceException {
		try {
			userDTO.setId(UUIDGenerator.generateID());
			// The write happens after the id is set so the statement can bind it; the same id is
			// returned and stays on the DTO.
			sqlMapClient.insert("OCE_USER.insert", userDTO);
			return userDTO.getId();
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	public int update(UserDTO userDTO) throws PersistenceException {
		
		try {
			return sqlMapClient.update("OCE_USER.update", userDTO);
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	public int delete(UserDTO userDTO) throws PersistenceException {
		throw new UnsupportedOperationException();
	}

	/**
	 * Binds the keys id and password to the statement, passing the password string on exactly as
	 * given. Returns the rows updated, zero when the statement matched no row.
	 */
	public int changePassword(String userId, String password) throws PersistenceException {
		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("id", userId);
			params.put("password", password);
			
			return sqlMapClient.update("OCE_USER.changePassword", params);
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	public UserDTO get(String userId) throws PersistenceException {
		try {
			return (UserDTO) sqlMapClient.queryForObject("OCE_USER.select", userId);
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	/**
	 * Returns null when no user has the given name, because queryForObject gives null for an empty
	 * result.
	 */
	public String getId(String userName) throws PersistenceException {
		try {
			return (String) sqlMapClient.queryForObject("OCE_USER.selectId", userName);
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	/**
	 * Returns the stored password value for the user, or null when no row matches.
	 */
	public String getPassword(String userId) throws PersistenceException {
		try {
			return (String) sqlMapClient.queryForObject("OCE_USER.selectPasswordByUserId", userId);
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	public UserDTO getByEmail(String email) throws PersistenceException {
		try {
			return (UserDTO) sqlMapClient.queryForObject("OCE_USER.selectByEmail", email);
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	/**
	 * Collects every name from selectAll, then sorts them in String natural order, which is
	 * case-sensitive. For example "Zoe" sorts before "adam" because uppercase letters come first.
	 */
	public List<String> getUserNames() throws PersistenceException {
		try {
			List users = sqlMapClient.queryForList("OCE_USER.selectAll");
			List<String> userList = new ArrayList<String>();
			
			Iterator userIt = users.iterator();
			while (userIt.hasNext()) {
				userList.add((String) userIt.next());
			}
			Collections.sort(userList);
			return userList;
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	/**
	 * Returns an empty list, not null, when no users are subscribed to the document.
	 */
	public List<UserDTO> getSubscribedUsers(String documentId) throws PersistenceException {
		try {
			List users = sqlMapClient.queryForList("OCE_USER.selectSubscribedUsers", documentId);
			List<UserDTO> userList = new ArrayList<UserDTO>();
			
			Iterator usersIt = users.iterator();
			while (usersIt.hasNext()) {
				userList.add((UserDTO) usersIt.next());
			}
			return userList;
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}
}
