package com.selraren.oce.core.impl;

import com.selraren.oce.core.api.EUserEntity;
import com.selraren.oce.core.api.UserEntity;
import com.selraren.oce.persistence.model.UserDTO;

/**
 * UserEntity implementation
 * 
 * The persistent object to store here/modify system information about a user
 * 
 * 
 */
public class UserEntityImpl implements UserEntity, EUserEntity {

    public static final long serialVersionUID = 6167860051648197934L;

    private UserDTO userDTO = null;

    /**
     * To create an existing user's object
     * 
     * @param userDTO
     *            user database data object
     */
    protected UserEntityImpl(UserDTO userDTO) {
        // Wraps the DTO as is. Setters write through to it, so anything else holding the same DTO
        // sees the changes.
        this.userDTO = userDTO;
    }

    /**
     * To create a new user's object This object needs saving to persistent
     * database to make it a user in the system
     */
    protected UserEntityImpl() {
        // Starts from a new DTO, so every field, including the id, is left unset here.
        this.userDTO = new UserDTO();
    }

    public UserDTO getUserDTO() {
        return this.userDTO;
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

    public String getPassword() {
        return userDTO.getPassword();
    }

    /**
     * Every setter flags the DTO as modified, even when the value is unchanged.
     */
    public void setEmail(String email) {
        userDTO.setEmail(email);
        userDTO.setModified(true);
    }

    public void setFullName(String fullName) {
        userDTO.setFullName(fullName);
        userDTO.setModified(true);
    }

    public void setPassword(String password) {
        userDTO.setPassword(password);
        userDTO.setModified(true);
    }

    public void setUserName(String userName) {
        userDTO.setUserName(userName);
        userDTO.setModified(true);
    }

}
