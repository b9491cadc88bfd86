/*
 * Links a user, a node and a role name through a UserNodeRoleRefDTO. One constructor builds a new
 * link from ids, and the other wraps a DTO that the role manager loaded. The user name is kept
 * outside the DTO and is set by the manager when it lists a node's roles.
 */
package com.selraren.oce.core.impl;

import com.selraren.oce.core.api.UserNodeRoleEntity;
import com.selraren.oce.persistence.model.UserNodeRoleRefDTO;

/**
 * UserNodeRoleEntity implementation
 * 
 * used to define user's roles relative to a node
 * 
 * 
 */
public class UserNodeRoleEntityImpl implements UserNodeRoleEntity {

    public static final long serialVersionUID = 7283203693674758993L;

    private UserNodeRoleRefDTO userNodeRoleRefDTO = null;

    /**
     * Null unless setUserName is called; in this package that happens only in
     * UserRoleManagerImpl.getUserNodeRoles.
     */
    private String userName = null;

    /**
     * The DTO's id is never set here, so getId returns whatever the new DTO's id field holds.
     */
    protected UserNodeRoleEntityImpl(String userId, String nodeId, String roleName) {
        userNodeRoleRefDTO = new UserNodeRoleRefDTO();
        userNodeRoleRefDTO.setNodeId(nodeId);
        userNodeRoleRefDTO.setUserId(userId);
        userNodeRoleRefDTO.setRoleName(roleName);

    }

    protected UserNodeRoleEntityImpl(UserNodeRoleRefDTO userNodeRoleRefDTO) {
        this.userNodeRoleRefDTO = userNodeRoleRefDTO;
    }

    protected UserNodeRoleRefDTO getUserNodeRoleRefDTO() {
        return this.userNodeRoleRefDTO;
    }

    protected void setUserName(String userName) {
        this.userName = userName;
    }

    public String getId() {
        return userNodeRoleRefDTO.getId();
    }

    public String getUserId() {
        return userNodeRoleRefDTO.getUserId();
    }

    public String getRoleName() {
        return userNodeRoleRefDTO.getRoleName();
    }

    public String getNodeId() {
        return userNodeRoleRefDTO.getNodeId();
    }

    public String getUserName() {
        return this.userName;
    }

}
