package com.selraren.oce.core.impl;

import com.selraren.oce.core.api.VoteEntity;
import com.selraren.oce.persistence.model.VoteDTO;

import java.sql.Timestamp;

/**
 * VoteEntity implementation
 * 
 * Once a vote entity is saved to database it is immutable and cannot be
 * modified anymore.
 * 
 * 
 */
public class VoteEntityImpl implements VoteEntity {

    public static final long serialVersionUID = 3144660716272455312L;

    private VoteDTO voteDTO = null;

    /**
     * To create a new vote entity. This vote entity can be saved to database
     * via VoteManager
     * 
     * @param authorId
     *            id of user who votes
     * @param nodeId
     *            id of entity (node) to be rated
     * @param voteValue
     *            vote value
     */
    protected VoteEntityImpl(String authorId, String nodeId, int voteValue) {
        voteDTO = new VoteDTO();
        voteDTO.setAuthorId(authorId);
        voteDTO.setNodeId(nodeId);
        voteDTO.setVoteValue(voteValue);
    }

    /**
     * There are no setters, so after construction the vote's values change only through the DTO
     * returned by getVoteDTO.
     */
    protected VoteEntityImpl(VoteDTO voteDTO) {
        this.voteDTO = voteDTO;
    }

    /**
     * VoteManagerImpl.saveVote uses this to hand the DTO to the facade.
     */
    public VoteDTO getVoteDTO() {
        return this.voteDTO;
    }

    public String getId() {
        return voteDTO.getId();
    }

    public String getAuthorId() {
        return voteDTO.getAuthorId();
    }

    public Timestamp getCreateTime() {
        return voteDTO.getCreateTime();
    }

    public String getNodeId() {
        return voteDTO.getNodeId();
    }

    public int getVoteValue() {
        return voteDTO.getVoteValue();
    }

}
