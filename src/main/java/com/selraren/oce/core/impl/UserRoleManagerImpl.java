/*
 * Creates, lists, adds and removes user-to-node role links by delegating to a UserRoleFacade
 * obtained from ServiceLocator on each call. Entities are converted to and from
 * UserNodeRoleRefDTO, and the user name from the extended DTO is copied onto each listed entity.
 * ObjectAlreadyExistsException becomes ObjectExistsException and any other PersistenceException
 * becomes OCEException, so callers see only API exceptions.
 */
package com.selraren.oce.core.impl;

import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.core.api.ObjectExistsException;
import com.selraren.oce.core.api.UserNodeRoleEntity;
import com.selraren.oce.core.api.UserRoleManager;
import com.selraren.oce.core.service.ServiceLocator;
import com.selraren.oce.facade.UserRoleFacade;
import com.selraren.oce.persistence.api.ObjectAlreadyExistsException;
import com.selraren.oce.persistence.api.PersistenceException;
import com.selraren.oce.persistence.model.UserNodeRoleRefDTO;
import com.selraren.oce.persistence.model.UserNodeRoleRefDTOE;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * UserRoleManager implementation
 * 
 * 
 */
public class UserRoleManagerImpl implements UserRoleManager {

    public UserRoleManagerImpl() {
    }

    public UserNodeRoleEntity createUserNodeRole(String userId, String nodeId,
            String roleName) {
        // Builds the link in memory only; addUserNodeRole must be called to store it.
        return new UserNodeRoleEntityImpl(userId, nodeId, roleName);
    }

    public List<UserNodeRoleEntity> getUserNodeRoles(String nodeId)
            throws OCEException {
        UserRoleFacade userRoleFacade = ServiceLocator.getFacadeService()
                .getUserRoleFacade();
        try {
            List<UserNodeRoleRefDTOE> refsList = userRoleFacade
                    .getUserNodeRoles(nodeId);
            // Filled from the facade's list, and returned empty rather than null when the facade
            // gives null.
            List<UserNodeRoleEntity> refsEntityList = new ArrayList<UserNodeRoleEntity>();
            UserNodeRoleEntityImpl userNodeRole = null;
            if (refsList != null) {
                Iterator<UserNodeRoleRefDTOE> refsIt = refsList.iterator();
                while (refsIt.hasNext()) {
                    UserNodeRoleRefDTOE refDTOE = refsIt.next();
                    userNodeRole = new UserNodeRoleEntityImpl(refDTOE);
                    userNodeRole.setUserName(refDTOE.getUserName());
                    refsEntityList.add(userNodeRole);
                }
                return refsEntityList;
            } else
                return refsEntityList;
        } catch (PersistenceException e) {
            throw new OCEException(e);
        }
    }

    public String addUserNodeRole(UserNodeRoleEntity userNodeRole)
            throws OCEException, ObjectExistsException {
        UserRoleFacade userRoleFacade = ServiceLocator.getFacadeService()
                .getUserRoleFacade();
        try {
            // The cast requires an entity built in this package, such as one from
            // createUserNodeRole; other implementations throw ClassCastException.
            UserNodeRoleEntityImpl userNodeRoleEntity = (UserNodeRoleEntityImpl) userNodeRole;
            UserNodeRoleRefDTO refDTO = userNodeRoleEntity
                    .getUserNodeRoleRefDTO();
            // The facade's String result is returned unchanged to the caller.
            return userRoleFacade
                    .addUserNodeRole(refDTO);
        } catch (ObjectAlreadyExistsException e) {
            // If ObjectAlreadyExistsException extends PersistenceException, this catch has to come
            // before the general one, or the compiler rejects it as unreachable.
            throw new ObjectExistsException(e);
        } catch (PersistenceException e) {
            throw new OCEException(e);
        }
    }

    public void removeUserNodeRole(String refId) throws OCEException {
        UserRoleFacade userRoleFacade = ServiceLocator.getFacadeService()
                .getUserRoleFacade();
        try {
            // Takes the link's id rather than the user, node and role, e.g. the value of getId on
            // an entity from getUserNodeRoles.
            userRoleFacade.removeUserNodeRole(refId);
        } catch (PersistenceException e) {
            throw new OCEException(e);
        }
    }

}
