package com.selraren.oce.facade;

import com.selraren.oce.persistence.api.PersistenceException;
import com.selraren.oce.persistence.api.PersistenceService;
import com.selraren.oce.persistence.api.TransactionalCommand;
import com.selraren.oce.persistence.api.UserPreferencesStore;
import com.selraren.oce.persistence.model.DocumentDTOE;
import com.selraren.oce.persistence.model.UserDTO;
import com.selraren.oce.persistence.model.UserPreferencesDTO;
import com.selraren.oce.persistence.model.UserPreferencesDTOE;

import java.util.List;

/**
 * Facade to work with UserPreferences in persistence objects
 */
public class UserPreferencesFacade {

    /**
     * All store calls go through this service. The write methods below wrap their calls in a
     * TransactionalCommand, so each write runs in its own transaction; the reads call the store
     * directly.
     */
    private PersistenceService service = null;

    /**
     * UserPreferencesFacade constructor
     *
     * @param persistenceService underlying reference to PersistenceService
     */
    public UserPreferencesFacade(PersistenceService persistenceService) {

        service = persistenceService;
    }

    /**
     * Get favourite documents for specified user
     *
     * @param userId user ID
     * @return list of documents which are marked as favourites
     * @throws PersistenceException
     */
    public List<DocumentDTOE> getFavourites(String userId) throws PersistenceException {

        // While building this list the store deletes preferences of favourites whose document is
        // gone, so this read can write, and here it runs outside any transaction.
        UserPreferencesStore userPreferencesStore = service.getUserPreferencesStore();
        return userPreferencesStore.getFavourites(userId);
    }

    /**
     * Get subscribed users for specified document
     *
     * @param documentId document ID
     * @return list of users who subscribed on changes in document
     * @throws PersistenceException
     */
    public List<UserDTO> getSubscribedUsers(String documentId) throws PersistenceException {

        UserPreferencesStore userPreferencesStore = service.getUserPreferencesStore();
        return userPreferencesStore.getSubscribedUsers(documentId);
    }

    /**
     * Add preferences for a document
     *
     * @param userPreferences user preferences to add
     * @throws PersistenceException
     */
    public void addPreferences(final UserPreferencesDTO userPreferences) throws PersistenceException {

        TransactionalCommand<String> transactionalCommand = new TransactionalCommand<String>() {

            @Override
            public String run(PersistenceService service) throws PersistenceException {

                UserPreferencesStore userPreferencesStore = service.getUserPreferencesStore();
                
                // Removing the row first means the store's addPreferences finds no row and
                // inserts, so the stored row becomes exactly this DTO rather than a merge with the
                // old one.
                userPreferencesStore.removePreferences(userPreferences.getUserId(), userPreferences.getDocumentId());
                
                // A DTO with both flags false acts as a delete: the old row is removed and nothing
                // is inserted, so this path never leaves a row with both flags off.
                if(userPreferences.isFavourite() || userPreferences.isNotifyChanges()) {
                
                    userPreferencesStore.addPreferences(userPreferences);
                }
                return null;
            }
        };
        
        // The remove and the insert share one transaction; if either throws, commit is skipped and
        // the transaction is only ended.
        transactionalCommand.execute(service);
    }

    /**
     * Update user preferences for a document
     *
     * @param userPreferences user preferences to update
     */
    public void updatePreferences(final UserPreferencesDTO userPreferences) throws PersistenceException {

        TransactionalCommand<String> transactionalCommand = new TransactionalCommand<String>() {

            @Override
            public String run(PersistenceService service) throws PersistenceException {

                UserPreferencesStore userPreferencesStore = service.getUserPreferencesStore();

                // Same rule as addPreferences: clearing both flags deletes the row instead of
                // storing an empty preference.
                if(!userPreferences.isFavourite() && !userPreferences.isNotifyChanges()) {
                    
                    userPreferencesStore.removePreferences(userPreferences.getUserId(), userPreferences.getDocumentId());
                }
                else {
                
                    // This path issues no insert, only the DAM update; use addPreferences when the
                    // row may not exist yet.
                    userPreferencesStore.updatePreferences(userPreferences);
                }
                
                return null;
            }
        };
        
        transactionalCommand.execute(service);
    }

    /**
     * Get preferences for specified user and document
     *
     * @param userId user ID
     * @param documentId document ID
     * @return user preferences for specified document
     * @throws PersistenceException
     */
    public UserPreferencesDTO getPreferences(String userId, String documentId) throws PersistenceException {

        UserPreferencesStore userPreferencesStore = service.getUserPreferencesStore();

        return userPreferencesStore.getPreferences(userId, documentId);
    }

    /**
     * Get list of all user preferences for specified user
     *
     * @param userId user ID
     * @return list of user preferences of the specified user
     * @throws PersistenceException
     */
    public List<UserPreferencesDTOE> getPreferences(String userId) throws PersistenceException {

        UserPreferencesStore userPreferencesStore = service.getUserPreferencesStore();

        return userPreferencesStore.getPreferences(userId);
    }

    /**
     * Remove particular preferences of a user for a document
     *
     * @param userId user ID
     * @param documentId document ID
     * @throws PersistenceException
     */
    public void removePreferences(final String userId, final String documentId) throws PersistenceException {

        TransactionalCommand<String> transactionalCommand = new TransactionalCommand<String>() {

            @Override
            public String run(PersistenceService service) throws PersistenceException {

                UserPreferencesStore userPreferencesStore = service.getUserPreferencesStore();
                // Deletes only the row for this user and document pair.
                userPreferencesStore.removePreferences(userId, documentId);
                return null;
            }
        };
        
        transactionalCommand.execute(service);
    }

    /**
     * Remove all preferences for specified user
     *
     * @param userId user ID
     * @throws PersistenceException
     */
    public void removeUserPreferences(final String userId) throws PersistenceException {

        TransactionalCommand<String> transactionalCommand = new TransactionalCommand<String>() {

            @Override
            public String run(PersistenceService service) throws PersistenceException {

                UserPreferencesStore userPreferencesStore = service.getUserPreferencesStore();
                // Deletes every preference row of this user, across all documents.
                userPreferencesStore.removeUserPreferences(userId);
                return null;
            }
        };
        
        transactionalCommand.execute(service);
    }

    /**
     * Remove all preferences for specified document
     *
     * @param documentId document ID
     * @throws PersistenceException
     */
    public void removeDocumentPreferences(final String documentId) throws PersistenceException {

        TransactionalCommand<String> transactionalCommand = new TransactionalCommand<String>() {

            @Override
            public String run(PersistenceService service) throws PersistenceException {

                UserPreferencesStore userPreferencesStore = service.getUserPreferencesStore();
                // Deletes the preference rows of every user for this document.
                userPreferencesStore.removeDocumentPreferences(documentId);
                return null;
            }
        };
        
        transactionalCommand.execute(service);
    }
}
