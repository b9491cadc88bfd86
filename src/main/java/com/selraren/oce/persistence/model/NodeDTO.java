/*
 * Holds the node-level fields; the title, type and content of each version live in NodeVersionDTO.
 * UpdateNodeCommand sets updateTime from each new version's create time and passes this DTO to
 * update. Every field starts null or false until set.
 */
package com.selraren.oce.persistence.model;

import java.sql.Timestamp;

/**
 * A node: its author, the document root and base node it belongs to, times and the flags that open it
 * for editing, commenting and voting.
 */
public class NodeDTO extends PersistenceEntity {

	public static final long serialVersionUID = -3058206023331243226L;

	private String id = null;
	private String authorId = null;
	private String baseId = null;
	/**
	 * When this is null, UpdateNodeCommand uses the node's own id as the root for new subnodes.
	 */
	private String rootId = null;
	private String defaultGroup = null;
	private Timestamp createTime = null;
	/**
	 * Set by UpdateNodeCommand to the create time of the latest saved version.
	 */
	private Timestamp updateTime = null;
	/**
	 * All three flags default to false, so a new node is closed for editing, commenting and voting
	 * until they are set.
	 */
	private boolean openForEditing = false;
	private boolean openForCommenting = false;
	private boolean openForVoting = false;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAuthorId() {
		return authorId;
	}

	public void setAuthorId(String authorId) {
		this.authorId = authorId;
	}

	public String getBaseId() {
		return baseId;
	}

	public void setBaseId(String baseId) {
		this.baseId = baseId;
	}

	public String getRootId() {
		return rootId;
	}

	public void setRootId(String rootId) {
		this.rootId = rootId;
	}

	public String getDefaultGroup() {
		return defaultGroup;
	}

	public void setDefaultGroup(String defaultGroup) {
		this.defaultGroup = defaultGroup;
	}

	public Timestamp getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}

	public Timestamp getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Timestamp updateTime) {
		this.updateTime = updateTime;
	}

	public boolean isOpenForEditing() {
		return openForEditing;
	}

	public void setOpenForEditing(boolean openForEditing) {
		this.openForEditing = openForEditing;
	}

	public boolean isOpenForCommenting() {
		return openForCommenting;
	}

	public void setOpenForCommenting(boolean openForCommenting) {
		this.openForCommenting = openForCommenting;
	}

	public boolean isOpenForVoting() {
		return openForVoting;
	}

	public void setOpenForVoting(boolean openForVoting) {
		this.openForVoting = openForVoting;
	}
}
