/*
 * Implements user operations by fetching the UserFacade from the ServiceLocator on every call and
 * wrapping the DTOs it returns. getEditableUser and getUserByEmail wrap them in UserEntityImpl.
 * getUser builds a UserImpl and adds global roles from a second facade. Every PersistenceException
 * is rethrown as OCEException. On save and update, ObjectAlreadyExistsException becomes
 * ObjectExistsException instead.
 */
package com.selraren.oce.core.impl;

import com.selraren.oce.core.api.EUserEntity;
import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.core.api.ObjectExistsException;
import com.selraren.oce.core.api.User;
import com.selraren.oce.core.api.UserEntity;
import com.selraren.oce.core.api.UserManager;
import com.selraren.oce.core.service.ServiceLocator;
import com.selraren.oce.facade.UserFacade;
import com.selraren.oce.facade.UserRoleFacade;
import com.selraren.oce.persistence.api.ObjectAlreadyExistsException;
import com.selraren.oce.persistence.api.PersistenceException;
import com.selraren.oce.persistence.model.UserDTO;

import java.util.List;

/**
 * UserManager implementation
 */
public class UserManagerImpl implements UserManager {

    public UserManagerImpl() {
    }

    /**
     * Looked up on every call rather than cached, so each operation uses whichever facade the
     * locator holds at that moment.
     */
    private UserFacade getUserFacade() {
        return ServiceLocator.getFacadeService().getUserFacade();
    }

    /**
     * Creates the entity in memory only. Nothing is stored until saveUser is called.
     */
    public EUserEntity createUser() {
        return new UserEntityImpl();
    }

    public String saveUser(EUserEntity user) throws OCEException,
            ObjectExistsException {
        try {
            // The cast needs an entity made by createUser, getEditableUser or getUserByEmail; any
            // other EUserEntity implementation throws ClassCastException.
            UserDTO userDTO = ((UserEntityImpl) user).getUserDTO();
            // The String the facade returns from save is passed back unchanged.
            return getUserFacade().save(userDTO);
        } catch (ObjectAlreadyExistsException e) {
            throw new ObjectExistsException(e);
        } catch (PersistenceException e) {
            throw new OCEException(e);
        }
    }

    public int updateUser(EUserEntity user) throws OCEException,
            ObjectExistsException {
        try {
            UserDTO userDTO = ((UserEntityImpl) user).getUserDTO();
            // The int from the facade's update is passed back unchanged.
            return getUserFacade().update(userDTO);
        } catch (ObjectAlreadyExistsException e) {
            throw new ObjectExistsException(e);
        } catch (PersistenceException e) {
            throw new OCEException(e);
        }
    }

    /**
     * Returns null when no user has that id.
     */
    public EUserEntity getEditableUser(String userId) throws OCEException {
        try {
            UserDTO userDTO = getUserFacade().getUser(userId);
            // The facade signals a missing user with a null DTO, not with an exception.
            if (userDTO == null)
                return null;
            return new UserEntityImpl(userDTO);
        } catch (PersistenceException e) {
            throw new OCEException(e);
        }
    }

    /**
     * The user carries the global roles stored for it. Returns null when no user has that id.
     */
    public User getUser(String userId) throws OCEException {
        try {
            UserDTO userDTO = getUserFacade().getUser(userId);
            if (userDTO == null)
                return null;
            UserImpl user = new UserImpl(userDTO);
            UserRoleFacade userRoleFacade = ServiceLocator.getFacadeService()
                    .getUserRoleFacade();
            // Roles are fetched only after the user is found. A null role list leaves the user
            // without global roles instead of failing.
            List<String> roles = userRoleFacade.getUserRoles(userId);
            if (roles != null)
                user.addGlobalRoles(roles);
            return user;
        } catch (PersistenceException e) {
            throw new OCEException(e);
        }
    }

    /**
     * Plain delegation; the only work here is turning PersistenceException into OCEException.
     */
    public List<String> getUserNames() throws OCEException {
        try {
            return getUserFacade().getUserNames();
        } catch (PersistenceException e) {
            throw new OCEException(e);
        }
    }

    public String getUserId(String userName) throws OCEException {
        try {
            return getUserFacade().getUserId(userName);
        } catch (PersistenceException e) {
            throw new OCEException(e);
        }
    }

    /**
     * The comparison itself is done by the facade; this method adds only the exception mapping.
     */
    public boolean isValidPassword(String userId, String password)
            throws OCEException {
        try {
            return getUserFacade().isValidPassword(userId, password);
        } catch (PersistenceException e) {
            throw new OCEException(e);
        }
    }

    public void changePassword(String userId, String newPassword)
            throws OCEException {
        try {
            getUserFacade().changePassword(userId, newPassword);
        } catch (PersistenceException e) {
            throw new OCEException(e);
        }
    }

    /**
     * Returns null when no user has that email.
     */
    public UserEntity getUserByEmail(String userEmail) throws OCEException {
        try {
            // Returns the same editable wrapper as getEditableUser, typed as UserEntity, and loads
            // no roles.
            UserDTO userDTO = getUserFacade().getUserByEmail(userEmail);
            if (userDTO == null)
                return null;
            return new UserEntityImpl(userDTO);
        } catch (PersistenceException e) {
            throw new OCEException(e);
        }
    }

}
