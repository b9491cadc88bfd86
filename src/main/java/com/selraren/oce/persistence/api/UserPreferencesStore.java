/*
 * Reads and writes per-user, per-document preference rows through the factory's DAMs. Adds behave
 * as upserts keyed by user and document, removals work by pair, by user or by document, and
 * getFavourites resolves stored document ids into document records, removing preferences whose
 * document cannot be found.
 */
package com.selraren.oce.persistence.api;

import com.selraren.oce.persistence.model.DocumentDTOE;
import com.selraren.oce.persistence.model.UserDTO;
import com.selraren.oce.persistence.model.UserPreferencesDTO;
import com.selraren.oce.persistence.model.UserPreferencesDTOE;
import com.selraren.oce.persistence.spi.PersistenceFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UserPreferencesStore {

    private PersistenceFactory factory = null;

    public UserPreferencesStore(PersistenceFactory persistenceFactory) {
    
        factory = persistenceFactory;
    }

    public void addPreferences(UserPreferencesDTO userPreferences) throws PersistenceException {

        // The existing row for the same user and document decides between update and insert.
        UserPreferencesDTO dto = getPreferences(userPreferences.getUserId(), userPreferences.getDocumentId());

        if (dto != null) {

            // Only the two flags are copied onto the stored DTO; its other fields keep their
            // stored values, and the caller's object itself is not written.
            dto.setNotifyChanges(userPreferences.isNotifyChanges());
            dto.setFavourite(userPreferences.isFavourite());
            factory.getUserPreferencesDAM().update(dto);

        } else {

            factory.getUserPreferencesDAM().insert(userPreferences);
        }
    }

    public void updatePreferences(UserPreferencesDTO userPreferences) throws PersistenceException {

        // Writes the given DTO as it is, without checking first that a row exists.
        factory.getUserPreferencesDAM().update(userPreferences);
    }

    public UserPreferencesDTO getPreferences(String userId, String documentId) throws PersistenceException {

        return factory.getUserPreferencesDAM().getPreferences(userId, documentId);
    }

    public List<UserPreferencesDTOE> getPreferences(String userId) throws PersistenceException {

        return factory.getUserPreferencesDAM().findByUserID(userId);
    }

    public List<UserDTO> getSubscribedUsers(String documentId) throws PersistenceException {
        
        // Served by the user DAM, not the preferences DAM.
        return factory.getUserDAM().getSubscribedUsers(documentId);
    }
    
    public void removePreferences(String userId, String documentId) throws PersistenceException {

        factory.getUserPreferencesDAM().delete(userId, documentId);
    }

    public void removeUserPreferences(String userId) throws PersistenceException {

        factory.getUserPreferencesDAM().deleteByUserID(userId);
    }

    public void removeDocumentPreferences(String documentId) throws PersistenceException {

        factory.getUserPreferencesDAM().deleteByDocumentID(documentId);
    }

    public List<DocumentDTOE> getFavourites(String userId) throws PersistenceException {

        List<DocumentDTOE> favouritesList = new ArrayList<DocumentDTOE>();
        List<String> documentIDList = factory.getUserPreferencesDAM().getFavourites(userId);

        // A null id list is treated like an empty one, so an empty list is returned.
        if (documentIDList != null) {

            Iterator<String> documentIDIt = documentIDList.iterator();

            while (documentIDIt.hasNext()) {

                String documentId = documentIDIt.next();
                // Each id is resolved one at a time; for example, ids [d1, d2] where only d1 still
                // resolves give a one-element list, and removeDocumentPreferences is called for
                // d2.
                DocumentDTOE documentDTOE = factory.getDocumentDAM().getDocumentDTOE(documentId);

                if (documentDTOE != null) {
                    favouritesList.add(documentDTOE);
                    continue;
                } else {
                    // the document no longer exists, so its preferences are dropped
                    removeDocumentPreferences(documentId);
                }
            }

            return favouritesList;

        } else {

            return favouritesList;
        }
    }
}
