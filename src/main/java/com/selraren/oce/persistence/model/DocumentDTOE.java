/*
 * Extends DocumentDTO with three extra fields that start null. All inherited fields work
 * unchanged.
 */
package com.selraren.oce.persistence.model;

import java.sql.Timestamp;

/**
 * A document plus its author's name and the create and update times of its root node.
 */
public class DocumentDTOE extends DocumentDTO {

	public static final long serialVersionUID = -1091041678313176337L;

	private String authorName = null;
	/**
	 * Taken from the root node, not from the document row.
	 */
	private Timestamp createTime = null;
	private Timestamp updateTime = null;

	public String getAuthorName() {
		return authorName;
	}

	public void setAuthorName(String authorName) {
		this.authorName = authorName;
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
}
