/*
 * Passes vote queries and writes for a node through to the vote DAM, which is fetched from the
 * factory on each call. Only saveVote adds behaviour: it stamps the vote with the current time
 * before the insert.
 */
package com.selraren.oce.persistence.api;

import com.selraren.oce.persistence.model.VoteDTO;
import com.selraren.oce.persistence.spi.PersistenceFactory;

import java.sql.Timestamp;

public class VoteStore {

	private PersistenceFactory factory = null;
	
	public VoteStore(PersistenceFactory persistenceFactory) {
		factory = persistenceFactory;
	}
	
	public int getAverageVoteValue(String nodeId) throws PersistenceException {
		return factory.getVoteDAM().getAverageValue(nodeId);
	}
	
	public int getVotesCount(String nodeId, int voteValue) throws PersistenceException {
		return factory.getVoteDAM().getCount(nodeId, voteValue);
	}

	public int getVotesCount(String nodeId) throws PersistenceException {
		return factory.getVoteDAM().getCount(nodeId);
	}
	
	public String saveVote(VoteDTO voteDTO) throws PersistenceException {
		// The creation time is overwritten with the current clock, so any time the caller set is
		// replaced before the insert.
		voteDTO.setCreateTime(new Timestamp(System.currentTimeMillis()));
		return factory.getVoteDAM().insert(voteDTO);
	}
	
	public int deleteAll(String nodeId) throws PersistenceException {
		return factory.getVoteDAM().deleteAll(nodeId);
	}
	
	public Timestamp getLastVotingTime(String nodeId, String authorId) throws PersistenceException {
		return factory.getVoteDAM().getLastVotingTime(nodeId, authorId);
	}
	
}
