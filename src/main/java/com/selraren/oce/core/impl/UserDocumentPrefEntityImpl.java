/*
 * Wraps a UserPreferencesDTO so that a user's settings for one document (the favourite flag and
 * change notification) can be read and edited through the entity interface. An instance is built
 * either fresh for a user and document pair, or around a DTO already loaded. The manager in this
 * package reaches the DTO through the protected getter and passes it to the persistence facade.
 * The document title is held outside the DTO and is filled in separately when a user's preferences
 * are listed.
 */
package com.selraren.oce.core.impl;

import com.selraren.oce.core.api.EUserDocumentPrefEntity;
import com.selraren.oce.persistence.model.UserPreferencesDTO;

/**
 * UserDocumentPrefEntity implementation
 * 
 * Serves user's preferences to a document.
 * 
 * 
 */
public class UserDocumentPrefEntityImpl implements EUserDocumentPrefEntity {

    public static final long serialVersionUID = 6094487567364811112L;

    /**
     * Holds all the persisted state: getters read from it and setters write into it, so the object
     * the manager sends to the facade carries every edit made here.
     */
    private UserPreferencesDTO userPreferencesDTO = null;

    /**
     * Not part of the DTO, and null unless setDocumentTitle is called; in the shown code that
     * happens only in the manager's per-user listing.
     */
    private String documentTitle = null;

    /**
     * To create a new preferences object
     * 
     * @param userId
     *            user's id who owns that preferences
     * @param documentId
     *            document's id related to that preferences
     */
    protected UserDocumentPrefEntityImpl(String userId, String documentId) {
        // Only the owning user and document are set here; the two flags keep whatever defaults the
        // DTO has.
        userPreferencesDTO = new UserPreferencesDTO();
        userPreferencesDTO.setUserId(userId);
        userPreferencesDTO.setDocumentId(documentId);
    }

    protected UserDocumentPrefEntityImpl(UserPreferencesDTO userPreferencesDTO) {
        this.userPreferencesDTO = userPreferencesDTO;
    }

    protected UserPreferencesDTO getUserPreferencesDTO() {
        return this.userPreferencesDTO;
    }

    protected void setDocumentTitle(String documentTitle) {
        this.documentTitle = documentTitle;
    }

    public String getDocumentId() {
        return userPreferencesDTO.getDocumentId();
    }

    public String getUserId() {
        return userPreferencesDTO.getUserId();
    }

    public boolean isFavourite() {
        return userPreferencesDTO.isFavourite();
    }

    public boolean isNotifyChanges() {
        return userPreferencesDTO.isNotifyChanges();
    }

    public String getDocumentTitle() {
        return this.documentTitle;
    }

    public void setFavourite(boolean favourite) {
        userPreferencesDTO.setFavourite(favourite);
        // The modified flag is set on every call, even when the value does not change, e.g.
        // setFavourite(true) on an entry that is already a favourite still marks it modified;
        // setNotifyChanges does the same.
        userPreferencesDTO.setModified(true);
    }

    public void setNotifyChanges(boolean notifyChanges) {
        userPreferencesDTO.setNotifyChanges(notifyChanges);
        userPreferencesDTO.setModified(true);
    }

}
