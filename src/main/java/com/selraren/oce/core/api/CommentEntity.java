package com.selraren.oce.core.api;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Comment about document node. The comment attaches to specified document 
 * node and became part of document.
 */
public interface CommentEntity extends Comparable<CommentEntity>, Serializable {
    
    /**
     * Id of a stored comment; saveComment returns the id under which a comment from createComment
     * is stored.
     */
    String getId();
    
    /**
     * Return id of comment's author.
     * 
     * @return author's id
     */
    String getAuthorId();
    
    String getAuthorName();
    
    /**
     * Return content of comment.
     * 
     * @return content of comment
     */
    String getContent();
    
    /**
     * Return id of node which comment attached to.
     * 
     * @return id of node which comment attached to
     */
    String getNodeId();
    
    /**
     * Return creation time of comment.
     * 
     * @return creation time
     */
    Timestamp getCreateTime();    
    
}
