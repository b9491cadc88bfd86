package com.selraren.oce.core.api;

/**
 * Modifiable representation of document prefernces.
 * 
 * UserDocumentPreferences store preferences relative to particular
 * users and documents. Such preferences include lists of favourites and 
 * subscribe options.
 */
public interface EUserDocumentPrefEntity extends UserDocumentPrefEntity {
    
    /**
     * Changes are written through UserDocumentPrefManager.addPreferences for new objects and
     * updatePreferences for stored ones.
     */
    void setFavourite(boolean favourite);
    
    void setNotifyChanges(boolean notifyChanges);
    
}
