/*
 * Declares preference storage per user and document, where delete and getPreferences both take the
 * userId and documentId pair. It covers insert, update, delete, a user's preferences as
 * UserPreferencesDTOE with document titles, favourites as Strings, and bulk removal by user or by
 * document. Every write returns void, so callers get no row count.
 */
package com.selraren.oce.persistence.spi;

import com.selraren.oce.persistence.api.PersistenceException;
import com.selraren.oce.persistence.model.UserPreferencesDTO;
import com.selraren.oce.persistence.model.UserPreferencesDTOE;

import java.util.List;

public interface UserPreferencesDAM {
	
	public void insert(UserPreferencesDTO userPreferencesDTO) throws PersistenceException;
	
	public void update(UserPreferencesDTO userPreferencesDTO) throws PersistenceException;
	
	public void delete(String userId, String documentId) throws PersistenceException;
	
	public List<UserPreferencesDTOE> findByUserID(String userId) throws PersistenceException;
	
	public UserPreferencesDTO getPreferences(String userId, String documentId) throws PersistenceException;
	
	public List<String> getFavourites(String userId) throws PersistenceException;
	
	public void deleteByUserID(String userId) throws PersistenceException;
	
	public void deleteByDocumentID(String documentId) throws PersistenceException;
}
