/*
 * Read-only user with global roles; getUserEntity gives the stored record, getEditableUserEntity a
 * modifiable one for UserManager.updateUser.
 */
package com.selraren.oce.core.api;

import java.io.Serializable;
import java.util.Set;

public interface User extends Serializable {
    
    String getId();
    
    String getUserName();
    
    String getEmail();
    
    String getFullName();
    
    Set<String> getGlobalRoles();
    
    UserEntity getUserEntity();
    
    EUserEntity getEditableUserEntity();
    
}
