/*
 * Handles votes on nodes: createVote builds a vote bound to author and node, saveVote stores it,
 * and the other queries count, average or date a node's votes.
 */
package com.selraren.oce.core.api;

import java.sql.Timestamp;

public interface VoteManager {
    
    /**
     * Create vote object bound with node and author.
     */
    VoteEntity createVote(String authorId, String nodeId, int voteValue);

    int getAverageVoteValue(String nodeId) throws OCEException;
    
    int getVotesCount(String nodeId, int voteValue) throws OCEException;

    int getVotesCount(String nodeId) throws OCEException;

    String saveVote(VoteEntity vote) throws OCEException;

    Timestamp getLastVotingTime(String nodeId, String authorId) throws OCEException;

}
