/*
 * Bridges the preferences API and the persistence layer. Each method looks up the
 * UserPreferencesFacade through ServiceLocator, converts between entity objects and DTOs, and
 * rethrows any PersistenceException as OCEException. Entities made by createPreferences or
 * returned by getPreferences wrap a DTO, and addPreferences and updatePreferences unwrap it by
 * casting to UserDocumentPrefEntityImpl, so only entities from this package can be saved. The list
 * methods map the facade's results into new lists and return an empty list when the facade gives
 * null.
 */
package com.selraren.oce.core.impl;

import com.selraren.oce.core.api.DocumentEntity;
import com.selraren.oce.core.api.EUserDocumentPrefEntity;
import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.core.api.UserDocumentPrefEntity;
import com.selraren.oce.core.api.UserDocumentPrefManager;
import com.selraren.oce.core.api.UserEntity;
import com.selraren.oce.core.service.ServiceLocator;
import com.selraren.oce.facade.UserPreferencesFacade;
import com.selraren.oce.persistence.api.PersistenceException;
import com.selraren.oce.persistence.model.DocumentDTOE;
import com.selraren.oce.persistence.model.UserDTO;
import com.selraren.oce.persistence.model.UserPreferencesDTO;
import com.selraren.oce.persistence.model.UserPreferencesDTOE;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * UserDocumentPrefManager implementation
 * 
 * 
 */
public class UserDocumentPrefManagerImpl implements UserDocumentPrefManager {

    public UserDocumentPrefManagerImpl() {
    }

    /**
     * Builds the entity in memory only; nothing is stored until addPreferences is called with it.
     */
    public EUserDocumentPrefEntity createPreferences(String userId,
            String documentId) {
        return new UserDocumentPrefEntityImpl(userId, documentId);
    }

    public void addPreferences(EUserDocumentPrefEntity userPreferences)
            throws OCEException {
        try {
            UserPreferencesFacade facade = ServiceLocator.getFacadeService()
                    .getUserPreferencesFacade();
            // The cast throws ClassCastException for any other implementation of the interface;
            // the DTO passed on is the same object the entity's setters write to.
            UserDocumentPrefEntityImpl userPreferencesImpl = (UserDocumentPrefEntityImpl) userPreferences;
            UserPreferencesDTO userPreferencesDTO = userPreferencesImpl
                    .getUserPreferencesDTO();
            facade.addPreferences(userPreferencesDTO);
        } catch (PersistenceException e) {
            throw new OCEException(e);
        }
    }

    public void updatePreferences(EUserDocumentPrefEntity userPreferences)
            throws OCEException {
        try {
            UserPreferencesFacade facade = ServiceLocator.getFacadeService()
                    .getUserPreferencesFacade();
            UserDocumentPrefEntityImpl userPreferencesImpl = (UserDocumentPrefEntityImpl) userPreferences;
            UserPreferencesDTO userPreferencesDTO = userPreferencesImpl
                    .getUserPreferencesDTO();
            // Sends the wrapped DTO as it stands, including the modified flag that the entity's
            // setters turn on.
            facade.updatePreferences(userPreferencesDTO);
        } catch (PersistenceException e) {
            throw new OCEException(e);
        }
    }

    public UserDocumentPrefEntity getPreferences(String userId,
            String documentId) throws OCEException {
        try {
            UserPreferencesFacade facade = ServiceLocator.getFacadeService()
                    .getUserPreferencesFacade();
            UserPreferencesDTO prefsDTO = facade.getPreferences(userId,
                    documentId);
            // A null from the facade is passed on as null rather than wrapped, so callers must
            // check the result before use.
            if (prefsDTO == null)
                return null;
            return new UserDocumentPrefEntityImpl(prefsDTO);
        } catch (PersistenceException e) {
            throw new OCEException(e);
        }
    }

    public EUserDocumentPrefEntity getEditablePreferences(
            UserDocumentPrefEntity userPreferences) {
        // Returns the same instance cast to the editable type, not a copy, so edits through it
        // also change the object passed in; an entity of another class makes the cast throw
        // ClassCastException.
        return (UserDocumentPrefEntityImpl) userPreferences;
    }

    public List<UserDocumentPrefEntity> getPreferences(String userId)
            throws OCEException {
        try {
            UserPreferencesFacade facade = ServiceLocator.getFacadeService()
                    .getUserPreferencesFacade();
            List<UserPreferencesDTOE> prefsList = facade
                    .getPreferences(userId);
            // Created before the null check so that a null result from the facade yields an empty
            // list rather than null; the other list methods below follow the same pattern.
            List<UserDocumentPrefEntity> prefsEntityList = new ArrayList<UserDocumentPrefEntity>();
            UserDocumentPrefEntityImpl prefsEntity = null;
            if (prefsList != null) {
                Iterator<UserPreferencesDTOE> prefsIt = prefsList.iterator();
                while (prefsIt.hasNext()) {
                    UserPreferencesDTOE prefDTOE = prefsIt.next();
                    prefsEntity = new UserDocumentPrefEntityImpl(prefDTOE);
                    // The title is copied from the extended DTO onto the entity because the
                    // entity's getDocumentTitle reads its own field, not the DTO.
                    prefsEntity.setDocumentTitle(prefDTOE.getDocumentTitle());
                    prefsEntityList.add(prefsEntity);
                }
                return prefsEntityList;
            } else
                return prefsEntityList;
        } catch (PersistenceException e) {
            throw new OCEException(e);
        }
    }

    public List<DocumentEntity> getFavouriteDocuments(String userId)
            throws OCEException {
        UserPreferencesFacade facade = ServiceLocator.getFacadeService()
                .getUserPreferencesFacade();
        try {
            List<DocumentDTOE> documentList = facade
                    .getFavourites(userId);
            List<DocumentEntity> documentEntityList = new ArrayList<DocumentEntity>();
            DocumentEntityImpl documentEntity = null;
            if (documentList != null) {
                Iterator<DocumentDTOE> documentIt = documentList.iterator();
                while (documentIt.hasNext()) {
                    DocumentDTOE document = documentIt.next();
                    // Besides wrapping the DTO, the author name and the create and update times
                    // are copied onto the entity explicitly from the extended DTO.
                    documentEntity = new DocumentEntityImpl(document);
                    documentEntity.setAuthorName(document.getAuthorName());
                    documentEntity.setCreateTime(document
                            .getCreateTime());
                    documentEntity.setUpdateTime(document
                            .getUpdateTime());
                    documentEntityList.add(documentEntity);
                }
                return documentEntityList;
            } else
                return documentEntityList;

        } catch (PersistenceException e) {
            throw new OCEException(e);
        }
    }

    public List<UserEntity> getSubscribedUsers(String documentId)
            throws OCEException {
        UserPreferencesFacade facade = ServiceLocator.getFacadeService()
                .getUserPreferencesFacade();
        try {
            List<UserDTO> userList = facade
                    .getSubscribedUsers(documentId);
            List<UserEntity> userEntityList = new ArrayList<UserEntity>();
            UserEntity userEntity = null;
            if (userList != null) {
                Iterator<UserDTO> userIt = userList.iterator();
                while (userIt.hasNext()) {
                    UserDTO userDTO = userIt.next();
                    // Each user DTO is wrapped as it is, with no extra fields copied.
                    userEntity = new UserEntityImpl(userDTO);
                    userEntityList.add(userEntity);
                }
                return userEntityList;
            } else
                return userEntityList;
        } catch (PersistenceException e) {
            throw new OCEException(e);
        }
    }

    public void removePreferences(UserDocumentPrefEntity userPreferences)
            throws OCEException {
        try {
            UserPreferencesFacade facade = ServiceLocator.getFacadeService()
                    .getUserPreferencesFacade();
            // Only the user and document ids are sent, so any UserDocumentPrefEntity
            // implementation works here, unlike addPreferences and updatePreferences, which need
            // the impl class.
            facade.removePreferences(
                    userPreferences.getUserId(), userPreferences.getDocumentId());
        } catch (PersistenceException e) {
            throw new OCEException(e);
        }
    }

}
