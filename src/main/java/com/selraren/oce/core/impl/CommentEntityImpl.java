/*
 * Wraps a persistence CommentDTO as a CommentEntity, reading id, author id, content, node id and
 * create time straight from the DTO. The author's display name is kept in a separate field, which
 * the manager fills after loading, and comments compare by create time.
 */
package com.selraren.oce.core.impl;

import com.selraren.oce.core.api.CommentEntity;
import com.selraren.oce.persistence.model.CommentDTO;

import java.sql.Timestamp;

public class CommentEntityImpl implements CommentEntity {

    public static final long serialVersionUID = 2491614365323170570L;

    private CommentDTO commentDTO = null;

    /**
     * Stays null unless setAuthorName is called, as CommentManagerImpl.getComments does for every
     * loaded comment.
     */
    private String authorName = null;

    /**
     * Builds an unsaved comment; its id and create time are whatever a fresh CommentDTO holds.
     */
    protected CommentEntityImpl(String userId, String nodeId, String text) {
        commentDTO = new CommentDTO();
        commentDTO.setAuthorId(userId);
        commentDTO.setNodeId(nodeId);
        commentDTO.setContent(text);
    }

    protected CommentEntityImpl(CommentDTO commentDTO) {
        this.commentDTO = commentDTO;
    }

    protected CommentDTO getCommentDTO() {
        return commentDTO;
    }

    protected void setAuthorName(String authorName) {
        this.authorName = authorName;
    }
    
    public String getId() {
        return commentDTO.getId();
    }

    public String getAuthorId() {
        return commentDTO.getAuthorId();
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getContent() {
        return commentDTO.getContent();
    }

    public String getNodeId() {
        return commentDTO.getNodeId();
    }

    public Timestamp getCreateTime() {
        return commentDTO.getCreateTime();
    }

    /**
     * Ascending by create time, so older comments sort first; throws NullPointerException if
     * either create time is null.
     */
    public int compareTo(CommentEntity obj) {
        return commentDTO.getCreateTime().compareTo(obj.getCreateTime());
    }
}
