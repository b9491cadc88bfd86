package com.selraren.oce.core.api;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 *  Vote for a document node.
 */
public interface VoteEntity extends Serializable {
    
    /**
     * This interface has no setters, and VoteManager has saveVote but no update or delete.
     */
    String getId();
    
    /**
     * Return id of vote's author.
     * 
     * @return id of vote's author
     */
    String getAuthorId();
    
    /**
     * When interesting vote has occurred?
     * 
     * @return creation time
     */
    Timestamp getCreateTime();
    
    /**
     * Return id of node under voting.
     * 
     * @return id of node under voting
     */
    String getNodeId();
    
    /**
     * Every voting has numeric value which allows voter to express his interest
     * to document. Negative votes expresses negative interest, positive votes
     * expresses positive interest and votes with zero value not expresses any
     * interest at all. 
     * 
     * @return value of vote
     */
    int getVoteValue();
    
}
