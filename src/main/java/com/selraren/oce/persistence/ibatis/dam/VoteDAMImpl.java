/*
 * Records, counts and averages votes on a node through mapped statements in the VOTES namespace,
 * run on the SqlMapClient given at construction. Two-part keys, such as node and value or node and
 * author, travel as a String map, and single keys pass as the bare node id. Every SQLException is
 * wrapped in a PersistenceException.
 */
package com.selraren.oce.persistence.ibatis.dam;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.selraren.oce.persistence.api.PersistenceException;
import com.selraren.oce.persistence.ibatis.UUIDGenerator;
import com.selraren.oce.persistence.model.VoteDTO;
import com.selraren.oce.persistence.spi.VoteDAM;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

public class VoteDAMImpl implements VoteDAM {

	private SqlMapClient sqlMapClient = null;

	public VoteDAMImpl(SqlMapClient sqlMapClient) {
		this.sqlMapClient = sqlMapClient;
	}

	public int getAverageValue(String nodeId) throws PersistenceException {
		try {
			Object result = sqlMapClient.queryForObject(
					"VOTES.selectAverageByNodeId", nodeId);
			// A null result comes back as 0, so callers cannot tell a node whose average is zero
			// from one where the statement yields nothing.
			if (result == null) {
				return 0;
			}
			return ((Integer) result).intValue();
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	public int getCount(String nodeId, int voteValue)
			throws PersistenceException {
		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("nodeId", nodeId);
			// The map holds only Strings, so the vote value goes in as its decimal text; for
			// example, 3 becomes "3".
			params.put("voteValue", String.valueOf(voteValue));
			// The result is cast to Integer and unboxed directly, so a null from the statement
			// would throw NullPointerException here.
			return ((Integer) sqlMapClient.queryForObject(
					"VOTES.selectCountByNodeIdAndValue", params)).intValue();
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	public int getCount(String nodeId) throws PersistenceException {
		try {
			return ((Integer) sqlMapClient.queryForObject(
					"VOTES.selectCountByNodeId", nodeId)).intValue();
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	public String insert(VoteDTO voteDTO) throws PersistenceException {
		try {
			// The generated id is set on the caller's DTO before the insert, so that object
			// carries the new id afterwards and the same value is returned.
			voteDTO.setId(UUIDGenerator.generateID());
			sqlMapClient.insert("VOTES.insert", voteDTO);
			return voteDTO.getId();
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	public int deleteAll(String nodeId) throws PersistenceException {
		try {
			return sqlMapClient.delete("VOTES.deleteByNodeId", nodeId);
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	public Timestamp getLastVotingTime(String nodeId, String authorId)
			throws PersistenceException {
		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("nodeId", nodeId);
			params.put("authorId", authorId);
			// The cast yields null when the statement returns no value, so callers must handle a
			// missing time.
			return (Timestamp) sqlMapClient.queryForObject(
					"VOTES.selectLastVotingTime", params);
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}
}
