/*
 * Exposes voting operations by delegating each call to a VoteFacade obtained from ServiceLocator
 * and wrapping PersistenceException in OCEException. createVote builds an unsaved entity in
 * memory, and saveVote unwraps its VoteDTO and hands it to the facade, returning the facade's
 * String result. The average, the counts and the last voting time are passed through unchanged.
 */
package com.selraren.oce.core.impl;

import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.core.api.VoteEntity;
import com.selraren.oce.core.api.VoteManager;
import com.selraren.oce.core.service.ServiceLocator;
import com.selraren.oce.facade.VoteFacade;
import com.selraren.oce.persistence.api.PersistenceException;
import com.selraren.oce.persistence.model.VoteDTO;

import java.sql.Timestamp;

/**
 * VoteManager implementation
 * 
 * 
 */
public class VoteManagerImpl implements VoteManager {

    public VoteManagerImpl() {
    }

    /**
     * Nothing is stored until saveVote is called with the returned entity.
     */
    public VoteEntity createVote(String authorId, String nodeId, int voteValue) {
        return new VoteEntityImpl(authorId, nodeId, voteValue);
    }

    public int getAverageVoteValue(String nodeId) throws OCEException {
        VoteFacade voteFacade = ServiceLocator.getFacadeService().getVoteFacade();
        try {
            // The average comes back as the int the facade returns; no rounding or conversion is
            // done here.
            return voteFacade.getAverageVoteValue(nodeId);
        } catch (PersistenceException e) {
            throw new OCEException(e);
        }
    }

    public int getVotesCount(String nodeId, int voteValue) throws OCEException {
        VoteFacade voteFacade = ServiceLocator.getFacadeService().getVoteFacade();
        try {
            // Passes the vote value to the facade along with the node id, unlike the overload
            // below, which passes only the node id.
            return voteFacade.getVotesCount(nodeId, voteValue);

        } catch (PersistenceException e) {
            throw new OCEException(e);
        }
    }

    public int getVotesCount(String nodeId) throws OCEException {
        VoteFacade voteFacade = ServiceLocator.getFacadeService().getVoteFacade();
        try {
            return voteFacade.getVotesCount(nodeId);

        } catch (PersistenceException e) {
            throw new OCEException(e);
        }
    }

    public String saveVote(VoteEntity vote) throws OCEException {
        // The cast runs outside the try, so an entity of another implementation throws
        // ClassCastException, which is not wrapped in OCEException.
        VoteEntityImpl voteEntityImpl = (VoteEntityImpl) vote;
        VoteDTO voteDTO = voteEntityImpl.getVoteDTO();
        VoteFacade voteFacade = ServiceLocator.getFacadeService().getVoteFacade();
        try {
            return voteFacade.addVote(voteDTO);
        } catch (PersistenceException e) {
            throw new OCEException(e);
        }
    }

    public Timestamp getLastVotingTime(String nodeId, String userId) throws OCEException {
        VoteFacade voteFacade = ServiceLocator.getFacadeService().getVoteFacade();
        try {
            return voteFacade.getLastVotingTime(nodeId, userId);
        } catch (PersistenceException e) {
            throw new OCEException(e);
        }
    }

}
