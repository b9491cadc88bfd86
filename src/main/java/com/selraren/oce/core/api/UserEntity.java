/*
 * Read-only stored user record; EUserEntity adds setters, and getPassword exposes the stored
 * password value.
 */
package com.selraren.oce.core.api;

import java.io.Serializable;

/**
 * Non-modifiable representation an user.
 */
public interface UserEntity extends Serializable {
    
    String getId();
    
    String getUserName();

    String getEmail();

    String getFullName();
    
    String getPassword();
    
}
