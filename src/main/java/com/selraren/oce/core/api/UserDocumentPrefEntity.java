package com.selraren.oce.core.api;

import java.io.Serializable;

/**
 * Non-modifiable representation of document prefernces.
 * 
 * UserDocumentPreferences store preferences relative to particular
 * users and documents. Such preferences include lists of favourites and 
 * subscribe options.
 * 
 * <p>Caller can obtain modifiable copy of preferences using
 * UserDocumentPrefManager.
 */
public interface UserDocumentPrefEntity extends Serializable {
    
    /**
     * Get id of user who made the choice
     * 
     * @return user id
     */
    String getUserId();
    
    /**
     * Return id of document affected 
     * 
     * @return document id
     */
    String getDocumentId();
    
    /**
     * User adds document to favourites.
     * 
     * @return true if user has document in favourites, false otherwise
     */
    boolean isFavourite();
    
    /**
     * Subscription option set through EUserDocumentPrefEntity.setNotifyChanges.
     * UserDocumentPrefManager.getSubscribedUsers lists the users who chose subscription for a
     * document.
     */
    boolean isNotifyChanges();
    
    /**
     * Helper method to get title of specified document
     * 
     * @return document title
     */
    String getDocumentTitle();
    
}
