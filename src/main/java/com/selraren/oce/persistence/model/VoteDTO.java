/*
 * A bean for one vote row. voteValue is a plain int with no range check and starts at 0, while the
 * other fields start null until set.
 */
package com.selraren.oce.persistence.model;

import java.sql.Timestamp;

/**
 * A vote a user gave a node.
 */
public class VoteDTO extends PersistenceEntity {

	public static final long serialVersionUID = 2784981353177081175L;

	private String id = null;
	private String nodeId = null;
	private String authorId = null;
	/**
	 * Any int is accepted, including negative values.
	 */
	private int voteValue = 0;
	private Timestamp createTime = null;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getNodeId() {
		return nodeId;
	}

	public void setNodeId(String nodeId) {
		this.nodeId = nodeId;
	}

	public String getAuthorId() {
		return authorId;
	}

	public void setAuthorId(String authorId) {
		this.authorId = authorId;
	}

	public int getVoteValue() {
		return voteValue;
	}

	public void setVoteValue(int voteValue) {
		this.voteValue = voteValue;
	}

	public Timestamp getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}
}
