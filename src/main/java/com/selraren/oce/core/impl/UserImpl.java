/*
 * Represents a user in context. Identity fields are read from a wrapped UserDTO, while global
 * roles are kept in an in-memory set filled through addGlobalRole and addGlobalRoles.
 * getUserEntity and getEditableUserEntity each build a new UserEntityImpl around the same DTO, so
 * edits made through the editable entity change what this object returns.
 */
package com.selraren.oce.core.impl;

import com.selraren.oce.core.api.EUserEntity;
import com.selraren.oce.core.api.User;
import com.selraren.oce.core.api.UserEntity;
import com.selraren.oce.persistence.model.UserDTO;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * User implementation
 * 
 * With this object in context, you can check any user's relevant information
 * 
 * 
 */
public class UserImpl implements User {

    public static final long serialVersionUID = -4582747202316385509L;

    private UserDTO userDTO = null;

    /**
     * A HashSet, so adding a role twice keeps a single copy; the roles are not written into the
     * DTO.
     */
    private Set<String> globalRoles = new HashSet<String>();

    protected UserImpl(UserDTO userDTO) {
        this.userDTO = userDTO;
    }

    protected UserDTO getUserDTO() {
        return this.userDTO;
    }

    public void addGlobalRole(String roleName) {
        globalRoles.add(roleName);
    }

    public void addGlobalRoles(Collection<String> roleNames) {
        globalRoles.addAll(roleNames);
    }

    public String getEmail() {
        return userDTO.getEmail();
    }

    public String getFullName() {
        return userDTO.getFullName();
    }

    public String getId() {
        return userDTO.getId();
    }

    public String getUserName() {
        return userDTO.getUserName();
    }

    public UserEntity getUserEntity() {
        return new UserEntityImpl(userDTO);
    }

    public EUserEntity getEditableUserEntity() {
        return new UserEntityImpl(userDTO);
    }

    /**
     * Returns the live set, so changes a caller makes to it change this user's roles.
     */
    public Set<String> getGlobalRoles() {
        return this.globalRoles;
    }

}
