/*
 * A plain serializable bean for one comment row. Every field starts null and gets a value only
 * through its setter; the modified flag is inherited from PersistenceEntity.
 */
package com.selraren.oce.persistence.model;

import java.sql.Timestamp;

/**
 * A comment on a node.
 */
public class CommentDTO extends PersistenceEntity {

	public static final long serialVersionUID = -169622992709605316L;

	private String id = null;
	private String nodeId = null;
	private String authorId = null;
	private String content = null;
	/**
	 * Null until set, like every other field here.
	 */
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

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public Timestamp getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}
}
