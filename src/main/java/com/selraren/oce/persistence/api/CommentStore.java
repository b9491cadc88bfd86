/*
 * Thin layer over the comment DAM from a PersistenceFactory that stamps a creation time on save
 * and builds a minimal DTO for content updates.
 */
package com.selraren.oce.persistence.api;

import com.selraren.oce.persistence.model.CommentDTO;
import com.selraren.oce.persistence.model.CommentDTOE;
import com.selraren.oce.persistence.spi.PersistenceFactory;

import java.sql.Timestamp;
import java.util.List;

public class CommentStore {
    
    private PersistenceFactory factory = null;

    public CommentStore(PersistenceFactory persistenceFactory) {
        
        factory = persistenceFactory;
    }

    public String saveComment(CommentDTO comment) throws PersistenceException {
        
        // Overwrites any create time the caller set with the current system time; the passed DTO
        // is changed in place before the insert.
        comment.setCreateTime(new Timestamp(System.currentTimeMillis()));
        return factory.getCommentDAM().insert(comment);
    }
    
    public int updateComment(String commentId, String content) throws PersistenceException {
        
        // Only id and content are set on this fresh DTO, so the DAM update receives no other field
        // values from the caller.
        CommentDTO dto = new CommentDTO();
        dto.setId(commentId);
        dto.setContent(content);
        return factory.getCommentDAM().update(dto);
    }
    
    public int deleteComment(String commentId) throws PersistenceException {
        
        return factory.getCommentDAM().delete(commentId);
    }
    
    public List<CommentDTOE> getComments(String nodeId) throws PersistenceException {
        
        return factory.getCommentDAM().getComments(nodeId); 
    }

    public int getCommentsCount(String nodeId) throws PersistenceException {

        return factory.getCommentDAM().getCommentsCount(nodeId);
    }
    
    public int deleteComments(String nodeId) throws PersistenceException {
        
        // Removes the node's comments in one DAM call and returns the count that deleteAll
        // reports.
        return factory.getCommentDAM().deleteAll(nodeId);
    }
}
