/*
 * Serializable identity passed to AccessControler: user id, roles and an administrator flag.
 */
package com.selraren.oce.core.api.auth;

import java.io.Serializable;
import java.util.Set;

public interface UserSecurityContext extends Serializable {
    
    String getUserId();
    
    Set<String> getUserRoles();
    
    boolean isAdministrator();
    
}
