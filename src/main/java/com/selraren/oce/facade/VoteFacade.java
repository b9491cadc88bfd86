package com.selraren.oce.facade;

import com.selraren.oce.persistence.api.PersistenceException;
import com.selraren.oce.persistence.api.PersistenceService;
import com.selraren.oce.persistence.api.TransactionalCommand;
import com.selraren.oce.persistence.api.VoteStore;
import com.selraren.oce.persistence.model.VoteDTO;

import java.sql.Timestamp;

/**
 * Facade to work with documents voting in persistence objects
 */
public class VoteFacade {
    
    private PersistenceService service = null;
    
    /**
     * VoteFacade constructor
     * @param persistenceService underlying reference to PersistenceService
     */
    public VoteFacade(PersistenceService persistenceService) {
        
        service = persistenceService;
    }
    
    /**
     * Get average vote value of the specified document
     * @param nodeId document ID
     * @return average vote value
     * @throws PersistenceException
     */
    public int getAverageVoteValue(String nodeId) throws PersistenceException {
        
        // The average comes back as an int, so any fraction is not kept here; how it is rounded is
        // decided by the store.
        VoteStore voteStore = service.getVoteStore();
        
        return voteStore.getAverageVoteValue(nodeId);
    }
    
    /**
     * Get total number of votes of the specified document
     * @param nodeId document ID
     * @return total number of votes
     * @throws PersistenceException
     */
    public int getVotesCount(String nodeId) throws PersistenceException {

        VoteStore voteStore = service.getVoteStore();
        
        // Counts votes of every value. The overload below counts only those with one given value.
        return voteStore.getVotesCount(nodeId);
    }
    
    /**
     * Get number of votes for specified vote value
     * @param nodeId document ID
     * @param voteValue vote value for counting
     * @return number of votes for specified vote value
     * @throws PersistenceException
     */
    public int getVotesCount(String nodeId, int voteValue) throws PersistenceException {

        VoteStore voteStore = service.getVoteStore();
        
        return voteStore.getVotesCount(nodeId, voteValue);
    }
    
    /**
     * Add vote to document 
     * @param voteDTO vote to add
     * @return ID of added vote
     * @throws PersistenceException 
     */
    public String addVote(final VoteDTO voteDTO) throws PersistenceException {
        
        // Saving a vote is the only write in this facade and runs in its own transaction. It
        // returns the ID of the new vote.
        TransactionalCommand<String> transactionalCommand = new TransactionalCommand<String>() {

            @Override
            public String run(PersistenceService service) throws PersistenceException {

                VoteStore voteStore = service.getVoteStore();
                return voteStore.saveVote(voteDTO);
            }
        };

        return transactionalCommand.execute(service);
    }

    /**
     * Get the last vote time for specified author
     *
     * @param nodeId document ID
     * @param authorId author ID
     * @return timestamp of the last vote
     * @throws PersistenceException
     */
    public Timestamp getLastVotingTime(String nodeId, String authorId) throws PersistenceException {

        VoteStore voteStore = service.getVoteStore();
        // Read without a transaction, for one author on one document.
        return voteStore.getLastVotingTime(nodeId, authorId);
    }
}
