/*
 * Exposes user-to-node role assignments by delegating to the UserRoleStore of a shared
 * PersistenceService. Writes run inside a TransactionalCommand, so the existence check and the
 * insert in addUserNodeRole share one transaction; reads call the store directly with no
 * transaction.
 */
package com.selraren.oce.facade;

import com.selraren.oce.persistence.api.ObjectAlreadyExistsException;
import com.selraren.oce.persistence.api.PersistenceException;
import com.selraren.oce.persistence.api.PersistenceService;
import com.selraren.oce.persistence.api.TransactionalCommand;
import com.selraren.oce.persistence.api.UserRoleStore;
import com.selraren.oce.persistence.model.UserNodeRoleRefDTO;
import com.selraren.oce.persistence.model.UserNodeRoleRefDTOE;

import java.util.List;

/**
 * Facade to work with UserRole in persistence objects
 */
public class UserRoleFacade {

    /**
     * Set once by the constructor and dereferenced by every method for store lookups and
     * transactions.
     */
    private PersistenceService service = null;

    /**
     * UserRoleFacade constructor
     *
     * @param persistenceService underlying reference to PersistenceService
     */
    public UserRoleFacade(PersistenceService persistenceService) {

        service = persistenceService;
    }

    public String addUserNodeRole(final UserNodeRoleRefDTO refDTO) throws PersistenceException {

        TransactionalCommand<String> transactionalCommand = new TransactionalCommand<String>() {

            @Override
            public String run(PersistenceService service) throws PersistenceException {

                UserRoleStore userRoleStore = service.getUserRoleStore();

                // A non-null reference id means the same assignment is already stored, so the add
                // is refused with ObjectAlreadyExistsException before anything is written; the
                // exception propagates out of execute, which skips commit.
                if (userRoleStore.getUserNodeRoleRefId(refDTO) != null) {
                    throw new ObjectAlreadyExistsException();
                }

                return userRoleStore.addUserNodeRole(refDTO);
            }
        };

        // Returns the id produced by the store's addUserNodeRole, passed through run and then
        // execute.
        return transactionalCommand.execute(service);
    }

    public void removeUserNodeRole(final String refId) throws PersistenceException {

        // No value is needed, so run returns null and the result of execute is discarded.
        TransactionalCommand<Object> transactionalCommand = new TransactionalCommand<Object>() {

            @Override
            public Object run(PersistenceService service) throws PersistenceException {

                UserRoleStore userRoleStore = service.getUserRoleStore();
                userRoleStore.removeUserNodeRole(refId);

                return null;
            }
        };
        
        transactionalCommand.execute(service);
    }

    public List<UserNodeRoleRefDTOE> getUserNodeRoles(String nodeId) throws PersistenceException {

        UserRoleStore userRoleStore = service.getUserRoleStore();
        return userRoleStore.getUserNodeRoles(nodeId);
    }

    public List<String> getUserRoles(String userId) throws PersistenceException {

        UserRoleStore userRoleStore = service.getUserRoleStore();
        return userRoleStore.getUserRoles(userId);
    }
}
