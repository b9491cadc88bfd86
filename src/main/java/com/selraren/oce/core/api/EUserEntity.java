/*
 * Editable user record that UserManager creates, saves and updates; setters change name, email and
 * password.
 */
package com.selraren.oce.core.api;

/**
 * Persistent representation of an user.
 */
public interface EUserEntity extends UserEntity {
    
    void setUserName(String userName);
    
    void setEmail(String email);

    void setFullName(String fullName);
    
    void setPassword(String password);
    
}
