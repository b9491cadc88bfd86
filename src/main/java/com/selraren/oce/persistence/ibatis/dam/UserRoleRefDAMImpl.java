/*
 * Stores and reads links between a user id and role names through mapped statements in the
 * USER_ROLE_REF namespace, all run on the SqlMapClient passed to the constructor. Insert and
 * delete of a single pair pass a map of userId and roleName, while getRoles and deleteAll pass the
 * bare user id. Every SQLException is wrapped in a PersistenceException.
 */
package com.selraren.oce.persistence.ibatis.dam;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.selraren.oce.persistence.api.PersistenceException;
import com.selraren.oce.persistence.spi.UserRoleRefDAM;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class UserRoleRefDAMImpl implements UserRoleRefDAM {

	private SqlMapClient sqlMapClient = null;

	public UserRoleRefDAMImpl(SqlMapClient sqlMapClient) {
		this.sqlMapClient = sqlMapClient;
	}

	public void insert(String userId, String roleName)
			throws PersistenceException {
		try {
			// The keys userId and roleName are the names the mapped statement reads from the map,
			// so renaming either one here means changing the mapping as well.
			Map<String, String> params = new HashMap<String, String>();
			params.put("userId", userId);
			params.put("roleName", roleName);
			sqlMapClient.insert("USER_ROLE_REF.insert", params);
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	public void delete(String userId, String roleName)
			throws PersistenceException {
		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("userId", userId);
			params.put("roleName", roleName);
			sqlMapClient.delete("USER_ROLE_REF.delete", params);
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	public List<String> getRoles(String userId) throws PersistenceException {
		try {
			// The raw list is copied into a List<String> with one cast per element, so each row
			// must map to a single String or a ClassCastException escapes unwrapped; an empty
			// result gives an empty list.
			List roles = sqlMapClient.queryForList(
					"USER_ROLE_REF.selectByUserId", userId);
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

	public void deleteAll(String userId) throws PersistenceException {
		try {
			sqlMapClient.delete("USER_ROLE_REF.deleteByUserId", userId);
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

}
