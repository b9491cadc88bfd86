package com.selraren.oce.core.api;

import java.util.List;

/**
 * Users are looked up by id. getUserId maps a user name to the id that the other methods take.
 */
public interface UserManager {
    
    /**
     * Create new persistent user mirror
     * @return new user's mirror
     */
    EUserEntity createUser();
    
    /**
     * Save user information to the database.
     * @throws com.selraren.oce.core.api.ObjectExistsException if user 
     *          with such name already present in database
     */
    String saveUser(EUserEntity user) throws OCEException, ObjectExistsException;
    
    /**
     * Update information about user.
     */
    int updateUser(EUserEntity user) throws OCEException, ObjectExistsException;
    
    EUserEntity getEditableUser(String userId) throws OCEException;
    
    User getUser(String userId) throws OCEException;
    
    List<String> getUserNames() throws OCEException;
    
    /**
     * Helper method to return id of specified user.
     */
    String getUserId(String userName) throws OCEException;
    
    boolean isValidPassword(String userId, String password) throws OCEException;
    
    void changePassword(String userId, String newPassword) throws OCEException;

    /**
     * Returns a read-only UserEntity, while getUser returns the User view.
     */
    UserEntity getUserByEmail(String userEmail) throws OCEException ;

}
