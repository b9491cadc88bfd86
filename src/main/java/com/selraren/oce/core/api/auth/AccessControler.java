/*
 * Decides if a security context may perform an action on a node.
 */
package com.selraren.oce.core.api.auth;

import com.selraren.oce.core.api.Node;

public interface AccessControler {
    
    boolean isAuthorized(UserSecurityContext subject, Node node, String action);
    
}
