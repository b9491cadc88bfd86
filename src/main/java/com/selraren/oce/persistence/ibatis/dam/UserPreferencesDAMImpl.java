/*
 * Saves and reads per-user, per-document preferences through the USER_PREFS statements of an
 * iBATIS SqlMapClient. Unlike the other access classes, insert assigns no id: rows are addressed
 * by the pair of user id and document id, which are passed as a map to delete and getPreferences.
 * Every write method is void, so the row counts the client returns are dropped and callers cannot
 * tell whether any row changed. SQLExceptions surface as PersistenceException.
 */
package com.selraren.oce.persistence.ibatis.dam;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.selraren.oce.persistence.api.PersistenceException;
import com.selraren.oce.persistence.model.UserPreferencesDTO;
import com.selraren.oce.persistence.model.UserPreferencesDTOE;
import com.selraren.oce.persistence.spi.UserPreferencesDAM;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class UserPreferencesDAMImpl implements UserPreferencesDAM {

	private SqlMapClient sqlMapClient = null;
	
	public UserPreferencesDAMImpl(SqlMapClient sqlMapClient) {
		this.sqlMapClient = sqlMapClient;
	}
	
	/**
	 * Nothing is generated here, so the DTO is written exactly as the caller filled it.
	 */
	public void insert(UserPreferencesDTO dto) throws PersistenceException {
		try {
			sqlMapClient.insert("USER_PREFS.insert", dto);
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	public void update(UserPreferencesDTO dto) throws PersistenceException {
		try {
			sqlMapClient.insert("USER_PREFS.update", dto);
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	/**
	 * Removes the preferences for one user on one document. No error is raised when no row
	 * matches.
	 */
	public void delete(String userId, String documentId) throws PersistenceException {
		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("userId", userId);
			params.put("documentId", documentId);
			sqlMapClient.delete("USER_PREFS.delete", params);
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	/**
	 * Each element is cast to UserPreferencesDTOE. An empty result yields an empty list.
	 */
	public List<UserPreferencesDTOE> findByUserID(String userId) throws PersistenceException {
		try {
			List prefs = sqlMapClient.queryForList("USER_PREFS.selectByUserID", userId);
			List<UserPreferencesDTOE> prefsList = new ArrayList<UserPreferencesDTOE>();
			
			Iterator prefsIt = prefs.iterator();
			while (prefsIt.hasNext()) {
				prefsList.add((UserPreferencesDTOE) prefsIt.next());
			}
			return prefsList;
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}
	
	/**
	 * Returns null when the user has no preferences stored for that document.
	 */
	public UserPreferencesDTO getPreferences(String userId, String documentId) throws PersistenceException {
		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("userId", userId);
			params.put("documentId", documentId);
			return (UserPreferencesDTO) sqlMapClient.queryForObject("USER_PREFS.select", params);
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	/**
	 * Returns document ids. No favourites gives an empty list.
	 */
	public List<String> getFavourites(String userId) throws PersistenceException {
		try {
			List documentIDs = sqlMapClient.queryForList("USER_PREFS.selectFavourites", userId);
			List<String> documentIDList = new ArrayList<String>();
			
			Iterator documentIDIt = documentIDs.iterator();
			while (documentIDIt.hasNext()) {
				documentIDList.add((String) documentIDIt.next());
			}
			return documentIDList;
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	/**
	 * Drops all of a user's preference rows across every document.
	 */
	public void deleteByUserID(String userId) throws PersistenceException {
		try {
			sqlMapClient.delete("USER_PREFS.deleteByUserId", userId);
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	/**
	 * Drops the preferences of every user for the document.
	 */
	public void deleteByDocumentID(String documentId) throws PersistenceException {
		try {
			sqlMapClient.delete("USER_PREFS.deleteByDocumentId", documentId);
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}
}
