package com.selraren.oce.core.api;

import java.util.List;

/**
 * Role grants are per node: each relation binds one user and one role name to a node id.
 * createUserNodeRole builds the object. addUserNodeRole stores it and throws ObjectExistsException
 * when that relation already exists.
 */
public interface UserRoleManager 
{
    /**
     * Create and return new object representing binding between user and his
     * role.
     * 
     * @param userId
     * @param nodeId
     * @param roleName
     * @return new UserNodeRoleEntity object
     */
    UserNodeRoleEntity createUserNodeRole(String userId, String nodeId, String roleName);
    
    /**
     * Return relations between user and roles assigned for the specified node.
     * For each user-role couple there can be only one relation object.
     * 
     * @param nodeId id of node to return role relations for
     * @return list of objects representing relations between users and roles
     */
    List<UserNodeRoleEntity> getUserNodeRoles(String nodeId) throws OCEException;

    /**
     * Add relation between user and his role at the node.
     * 
     * @param userNodeRole 
     * @return if of new userNodeRole object
     * @throws com.selraren.oce.core.api.OCEException in case of error
     * @throws com.selraren.oce.core.api.ObjectExistsException if given
     *         relation already exists
     */
    String addUserNodeRole(UserNodeRoleEntity userNodeRole) 
            throws OCEException, ObjectExistsException;
    
    /**
     * Remove relation between user and his role.
     * 
     * @param userNodeRoleId id of relation to remove
     * @throws com.selraren.oce.core.api.OCEException in case of error
     */
    void removeUserNodeRole(String userNodeRoleId) throws OCEException;
    
}
