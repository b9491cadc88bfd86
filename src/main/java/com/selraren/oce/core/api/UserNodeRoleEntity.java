package com.selraren.oce.core.api;

import java.io.Serializable;

/**
 * Relation between user and his role in the document node.
 */
public interface UserNodeRoleEntity extends Serializable {
    
    /**
     * Id of this user-role-node relation. addUserNodeRole returns it, and removeUserNodeRole takes
     * it.
     */
    String getId();
    
    /**
     * Id of relative user.
     * 
     * @return user's id
     */
    String getUserId();
    
    /**
     * Name of relative role.
     * 
     * @return role's name
     */
    String getRoleName();
    
    /**
     * Id of node which access granted in.
     * 
     * @return id of node which access granted in
     */
    String getNodeId();

    String getUserName();
}
