/*
 * Runs comment persistence operations against a PersistenceService given at construction. Saving,
 * updating and deleting a comment are each wrapped in an anonymous TransactionalCommand and run
 * through its execute method, while the count and list reads call the CommentStore directly.
 */
package com.selraren.oce.facade;

import com.selraren.oce.persistence.api.CommentStore;
import com.selraren.oce.persistence.api.PersistenceException;
import com.selraren.oce.persistence.api.PersistenceService;
import com.selraren.oce.persistence.api.TransactionalCommand;
import com.selraren.oce.persistence.model.CommentDTO;
import com.selraren.oce.persistence.model.CommentDTOE;

import java.util.List;

/**
 * Wrapper for comment persistence operations
 */
public class CommentFacade {
	
	/**
	 * Set once by the constructor; it is passed to every TransactionalCommand.execute call and is
	 * also used directly by the reads.
	 */
	private PersistenceService service = null;
	
	public CommentFacade (PersistenceService persistenceService) {
    	service = persistenceService;
    }
    
	public String saveComment(final CommentDTO commentDTO) throws PersistenceException {
		
		TransactionalCommand<String> transactionalCommand = new TransactionalCommand<String>() {

			// The store comes from the service that execute hands to run, which shadows the field
			// of the same name. The method parameters are final so that the anonymous class can
			// capture them.
			@Override
			public String run (PersistenceService service) throws PersistenceException {
				CommentStore commentStore = service.getCommentStore();
				return commentStore.saveComment(commentDTO);
			}
		};

		return transactionalCommand.execute(service);
	}

	public int updateComment(final String commentId, final String content) throws PersistenceException {
		
		TransactionalCommand<Integer> transactionalCommand = new TransactionalCommand<Integer>() {

			@Override
			public Integer run (PersistenceService service) throws PersistenceException {
				CommentStore commentStore = service.getCommentStore();
				return commentStore.updateComment(commentId, content);
			}
		};

		// The Integer result of execute is unboxed to the int return value.
		return transactionalCommand.execute(service);		
	}

	public int deleteComment(final String commentId) throws PersistenceException {
		
		TransactionalCommand<Integer> transactionalCommand = new TransactionalCommand<Integer>() {

			@Override
			public Integer run (PersistenceService service) throws PersistenceException {
				CommentStore commentStore = service.getCommentStore();
				return commentStore.deleteComment(commentId);
			}
		};

		return transactionalCommand.execute(service);		
	}

	/**
	 * Read without a TransactionalCommand, straight from the CommentStore of the field's service.
	 */
	public int getCommentsCount(String nodeId) throws PersistenceException {
		
			CommentStore commentStore = service.getCommentStore();
			return commentStore.getCommentsCount(nodeId);
	}

	public List<CommentDTOE> getComments(String nodeId) throws PersistenceException {
		
			CommentStore commentStore = service.getCommentStore();
			return commentStore.getComments(nodeId);
	}
}
