/*
 * Declares vote storage per node, implemented by VoteDAMImpl: insert returning an id, bulk delete,
 * an integer average, counts overall or for one value, and an author's last voting time on a node.
 */
package com.selraren.oce.persistence.spi;

import com.selraren.oce.persistence.api.PersistenceException;
import com.selraren.oce.persistence.model.VoteDTO;

import java.sql.Timestamp;

public interface VoteDAM {
	
	public String insert(VoteDTO voteDTO) throws PersistenceException;
	
	public int deleteAll(String nodeId) throws PersistenceException;
	
	public int getAverageValue(String nodeId) throws PersistenceException;

	public int getCount(String nodeId) throws PersistenceException;
	
	public int getCount(String nodeId, int value) throws PersistenceException;
	
	public Timestamp getLastVotingTime(String nodeId, String authorId) throws PersistenceException;
}
