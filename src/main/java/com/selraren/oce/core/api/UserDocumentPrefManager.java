package com.selraren.oce.core.api;

import java.util.List;

/**
 * Provides access to UserDocumentPrefEntity objects.
 */
public interface UserDocumentPrefManager {
    
    /**
     * Create and return new preferenses object.
     * 
     * @param userId user id
     * @param documentId document id
     * @return new preferenses object
     */
    EUserDocumentPrefEntity createPreferences(String userId, String documentId);
    
    /**
     * Add preferences to the database.
     * 
     * @param pref new preferences object
     * @throws com.selraren.oce.core.api.OCEException in case of error
     */
    void addPreferences(EUserDocumentPrefEntity pref) throws OCEException;

    /**
     * Save changes in preferences.
     * 
     * @param pref modified preferences object
     * @throws com.selraren.oce.core.api.OCEException in case of error
     */
    void updatePreferences(EUserDocumentPrefEntity pref) throws OCEException;
    
    /**
     * Return preferences of specified user on specified document.
     * 
     * @param userId user id
     * @param documentId document id
     * @return preferenses object
     * @throws com.selraren.oce.core.api.OCEException in case of error
     */
    UserDocumentPrefEntity getPreferences(String userId, String documentId) 
            throws OCEException;
    
    /**
     * Helper method to obtain modifiable copy of preferences object. 
     * 
     * @param prefs original non-modifiable object to copy data
     * @return modifiable object
     */
    EUserDocumentPrefEntity getEditablePreferences(
            UserDocumentPrefEntity prefs);
    
    /**
     * Get all user-document preferenses for particular user.
     * 
     * @param userId user's id for which preferences obtained.
     * @return List of user-document preferences 
     * @throws com.selraren.oce.core.api.OCEException in case of error
     */
    List<UserDocumentPrefEntity> getPreferences(String userId)
            throws OCEException;
    
    /**
     * Get user's favourites of specified user.
     * 
     * @param userId userid
     * @return List of user's favourite documents
     */
    List<DocumentEntity> getFavouriteDocuments(String userId)
            throws OCEException;
    
    /**
     * Get subscribed users of specified document.
     * 
     * <p>Return users whose chose subscription option for specified document.
     * 
     * @param docId Document id
     * @return list of subscribed users, or empty list if no one user do it
     */
    List<UserEntity> getSubscribedUsers(String docId)
            throws OCEException;
    
    /**
     * Remove user preferences from database.
     * 
     * @param pref preferences to remove.
     * @throws com.selraren.oce.core.api.OCEException in case of error
     */
    void removePreferences(UserDocumentPrefEntity pref)
            throws OCEException;
    
}
