package com.selraren.oce.core.api;

import java.util.List;

/**
 * Comments follow a create-then-save cycle: createComment builds a transient object, and nothing
 * reaches the database until saveComment is called. updateComment and deleteComment work by
 * comment id and return the number of records affected, so callers can check whether anything
 * changed.
 */
public interface CommentManager {

    /**
     * Create new CommentEntity and return it to the caller.
     * The comment is not saved automatically, so caller must call saveComment()
     * if he want to save comment to the database.
     * 
     * @param authorId Id of the comment's author
     * @param nodeId Id of the node which comment attached to
     * @param content Text of the comment
     * @return New transient comment.
     */
    CommentEntity createComment(String authorId, String nodeId, String content);
    
    /**
     * Save comment's to the database.
     * 
     * @param comment comment to save
     * @return id of the saved comment
     * @throws com.selraren.oce.core.api.OCEException if error occurs
     */
    String saveComment(CommentEntity comment) throws OCEException;
    
    /**
     * Update comment's content.
     * 
     * @param commentId id of the comment
     * @param content new content of the comment
     * @return number of records affected
     * @throws com.selraren.oce.core.api.OCEException if error occurs
     */
    int updateComment(String commentId, String content) throws OCEException;
    
    /**
     * Delete comment with id specified.
     * 
     * @param commentId id of comment to delete
     * @return number of records affected
     * @throws com.selraren.oce.core.api.OCEException if error occurs
     */
    int deleteComment(String commentId) throws OCEException;
   
    /**
     * Helper method to return number of comments of saved node.
     * 
     * @param nodeId id of saved node
     * @return number of comment
     * @throws com.selraren.oce.core.api.OCEException if error occurs
     */
    int getCommentsCount(String nodeId) throws OCEException;
    
    /**
     * Return list of comments attached to specified saved node.
     * 
     * @param nodeId id of saved node
     * @return list of comments
     * @throws com.selraren.oce.core.api.OCEException if error occurs
     */
    List<CommentEntity> getComments(String nodeId) throws OCEException;
    
}
