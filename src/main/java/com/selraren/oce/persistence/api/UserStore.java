/*
 * Wraps the user data-access object from a PersistenceFactory. Inserts and updates get a user-name
 * uniqueness check first; every other call passes straight through. The user DAM is fetched from
 * the factory again on each call, so the store keeps no state beyond the factory reference.
 */
package com.selraren.oce.persistence.api;

import com.selraren.oce.persistence.model.UserDTO;
import com.selraren.oce.persistence.spi.PersistenceFactory;

import java.util.List;

public class UserStore {

	private PersistenceFactory factory = null;
	
	public UserStore(PersistenceFactory persistenceFactory) {
		factory = persistenceFactory;
	}
	
	/**
	 * Saves new user into persistent store.
	 * Fails if a user with the same user name already exists.
	 * 
	 * @param userDTO
	 * @return new User id string
	 * @throws PersistenceException
	 */
	public String save(UserDTO userDTO) throws PersistenceException, ObjectAlreadyExistsException {
		// A non-null id for the name means the name is taken, so nothing is inserted; only a null
		// lookup lets the insert run.
		if ( factory.getUserDAM().getId(userDTO.getUserName()) != null ) throw new ObjectAlreadyExistsException();
		return factory.getUserDAM().insert(userDTO);
	}
	
	/**
	 * Updates user information.
	 * Fails if the user name is already taken by another user.
	 * 
	 * @param userDTO
	 * @return count of updated records
	 * @throws PersistenceException
	 */
	public int update(UserDTO userDTO) throws PersistenceException, ObjectAlreadyExistsException {
		String userId = factory.getUserDAM().getId(userDTO.getUserName());
		// The name may already belong to this same user, with ids compared ignoring case, so
		// saving an unchanged name passes. For example, a lookup of "A1" against DTO id "a1" is
		// allowed, while "B2" against "a1" fails.
		if ( userId != null && ! userId.equalsIgnoreCase(userDTO.getId()) ) throw new ObjectAlreadyExistsException();
		return factory.getUserDAM().update(userDTO);
	}
	
	/**
	 * 
	 * @param userId
	 * @param password
	 * @return count of updated records
	 * @throws PersistenceException
	 */
	public int changePassword(String userId, String password) throws PersistenceException {
		return factory.getUserDAM().changePassword(userId, password);
	}

	public UserDTO getUser(String userId) throws PersistenceException {
		return factory.getUserDAM().get(userId);
	}

	public List<String> getUserNames() throws PersistenceException {
		return factory.getUserDAM().getUserNames();
	}
	
	public String getUserId(String userName) throws PersistenceException {
		return factory.getUserDAM().getId(userName);
	}
	
	public boolean isValidPassword(String userId, String password) throws PersistenceException {
		// The stored password is compared with the given one by exact, case-sensitive string
		// equality.
		String userPassword = factory.getUserDAM().getPassword(userId);
		return  userPassword.equals(password);
	}

    public UserDTO getByEmail(String email) throws PersistenceException {
        return factory.getUserDAM().getByEmail(email);
    }
	
}
