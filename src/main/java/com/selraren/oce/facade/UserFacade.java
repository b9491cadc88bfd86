package com.selraren.oce.facade;

import com.selraren.oce.persistence.api.PersistenceException;
import com.selraren.oce.persistence.api.PersistenceService;
import com.selraren.oce.persistence.api.TransactionalCommand;
import com.selraren.oce.persistence.api.UserStore;
import com.selraren.oce.persistence.model.UserDTO;

import java.util.List;

/**
 * Wrapper for user persistence operations
 */
public class UserFacade {
	
	private PersistenceService service = null;

	/**
	 * Constructor for user persistence operations
	 * 
	 * @param persistenceService
	 * 		The persistence service
	 */
	public UserFacade (PersistenceService persistenceService) {
    	// The service is stored as given. Reads dereference it directly, so a null service fails
    	// on the first read.
    	service = persistenceService;
    }

	/**
	 * Save a new user in the user persistence store -
	 * this is a transactional command that requires instance
	 * variables from the calling context. These must be
	 * declared final. 
	 * 
	 * @param userDTO
	 * 		The user information transfer object containing
	 * 		information about the new user.
	 * @return
	 * 		String 		The unique identifier of the new user newly persisted.
	 * @throws 
	 * 		PersistenceException	If the user entity could not be persisted in the
	 *      store.
	 */
    public String save(final UserDTO userDTO) throws PersistenceException {
		// Inside run, service is the parameter passed by execute and shadows the field. The store
		// is taken from that one.
		TransactionalCommand<String> transactionalCommand = new TransactionalCommand<String>() {

			@Override
			public String run(PersistenceService service)
					throws PersistenceException {
				UserStore userStore = service.getUserStore();
				return userStore.save(userDTO);
			}
		};

		return transactionalCommand.execute(service);
	}

    /**
     * Runs as a TransactionalCommand like save. The int is whatever UserStore.update returns.
     */
    public int update(final UserDTO userDTO) throws PersistenceException {
		TransactionalCommand<Integer> transactionalCommand = new TransactionalCommand<Integer>() {

			@Override
			public Integer run(PersistenceService service)
					throws PersistenceException {
				UserStore userStore = service.getUserStore();
				return userStore.update(userDTO);
			}
		};

		return transactionalCommand.execute(service);
	}

    /**
     * Runs as a TransactionalCommand. userId and password are final because the anonymous command
     * captures them.
     */
    public int changePassword(final String userId, final String password) throws PersistenceException {
		TransactionalCommand<Integer> transactionalCommand = new TransactionalCommand<Integer>() {

			@Override
			public Integer run(PersistenceService service)
					throws PersistenceException {
				UserStore userStore = service.getUserStore();
				return userStore.changePassword(userId, password);
			}
		};

		return transactionalCommand.execute(service);
	}

    /**
     * Reads call the store on the field's service directly, outside any TransactionalCommand.
     */
    public UserDTO getUser(String userId) throws PersistenceException {
		
			UserStore userStore = service.getUserStore();
			return userStore.getUser(userId);
	}

    public List<String> getUserNames() throws PersistenceException {
		
			UserStore userStore = service.getUserStore();
			return userStore.getUserNames();
	}

    public String getUserId(String userName) throws PersistenceException {
		
			UserStore userStore = service.getUserStore();
			return userStore.getUserId(userName);
	}

    /**
     * The check is left entirely to UserStore. This method only forwards both arguments and
     * returns its answer.
     */
    public boolean isValidPassword(String userId, String password) throws PersistenceException {
		
			UserStore userStore = service.getUserStore();
			return userStore.isValidPassword(userId, password);
	}

	/**
	 * Delegates to getByEmail on the store; the facade method name differs from the store call.
	 */
	public UserDTO getUserByEmail(String email) throws PersistenceException {
		
		UserStore userStore = service.getUserStore();
		return userStore.getByEmail(email);
	}

}
