/*
 * Carries out comment operations by handing each to the CommentFacade, which it fetches from
 * ServiceLocator afresh on every call, since the class holds no fields. Any PersistenceException
 * is rethrown as an OCEException wrapping it. Saving unwraps the CommentEntityImpl made by
 * createComment to reach its CommentDTO; listing wraps each loaded CommentDTOE in a
 * CommentEntityImpl, copies the author name, and sorts by create time.
 */
package com.selraren.oce.core.impl;

import com.selraren.oce.core.api.CommentEntity;
import com.selraren.oce.core.api.CommentManager;
import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.core.service.ServiceLocator;
import com.selraren.oce.facade.CommentFacade;
import com.selraren.oce.persistence.api.PersistenceException;
import com.selraren.oce.persistence.model.CommentDTO;
import com.selraren.oce.persistence.model.CommentDTOE;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class CommentManagerImpl implements CommentManager {

    /**
     * Only builds the entity in memory; nothing is stored until it is passed to saveComment.
     */
    public CommentEntity createComment(String userId, String nodeId, String text) {
        return new CommentEntityImpl(userId, nodeId, text);
    }

    public String saveComment(CommentEntity commentEntity) throws OCEException {
        // The cast throws ClassCastException for any CommentEntity that is not a
        // CommentEntityImpl.
        CommentEntityImpl commentEntityImpl = (CommentEntityImpl) commentEntity;
        CommentDTO commentDTO = commentEntityImpl.getCommentDTO();

        CommentFacade commentFacade = ServiceLocator.getFacadeService().getCommentFacade();
        try {
            return commentFacade.saveComment(commentDTO);
        } catch (PersistenceException e) {
            throw new OCEException(e);
        }
    }

    public int updateComment(String commentId, String text) throws OCEException {
        CommentFacade commentFacade = ServiceLocator.getFacadeService().getCommentFacade();
        try {
            return commentFacade.updateComment(commentId, text);
        } catch (PersistenceException e) {
            throw new OCEException(e);
        }
    }

    public int deleteComment(String commentId) throws OCEException {
        CommentFacade commentFacade = ServiceLocator.getFacadeService().getCommentFacade();
        try {
            return commentFacade.deleteComment(commentId);
        } catch (PersistenceException e) {
            throw new OCEException(e);
        }
    }

    public int getCommentsCount(String nodeId) throws OCEException {
        CommentFacade commentFacade = ServiceLocator.getFacadeService().getCommentFacade();
        try {
            return commentFacade.getCommentsCount(nodeId);
        } catch (PersistenceException e) {
            throw new OCEException(e);
        }
    }

    public List<CommentEntity> getComments(String nodeId) throws OCEException {
        CommentFacade commentFacade = ServiceLocator.getFacadeService().getCommentFacade();
        try {
            List<CommentDTOE> comments = commentFacade.getComments(nodeId);
            List<CommentEntity> commentEntityList = new ArrayList<CommentEntity>();
            // A null list from the facade yields an empty list instead of a NullPointerException.
            if (comments != null) {
                Iterator<CommentDTOE> commentIt = comments.iterator();
                while (commentIt.hasNext()) {
                    CommentDTOE comment = commentIt.next();
                    CommentEntityImpl commentEntity = new CommentEntityImpl(comment);
                    // CommentEntityImpl reads the author name from its own field, not from its
                    // DTO, so without this copy getAuthorName returns null.
                    commentEntity.setAuthorName(comment.getAuthorName());
                    commentEntityList.add(commentEntity);
                }
            }
            // Sorts oldest first through CommentEntityImpl.compareTo; with two or more comments, a
            // null create time makes the sort throw NullPointerException.
            Collections.sort(commentEntityList);
            return commentEntityList;
        } catch (PersistenceException e) {
            throw new OCEException(e);
        }
    }
}
