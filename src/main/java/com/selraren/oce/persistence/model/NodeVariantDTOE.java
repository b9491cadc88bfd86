/*
 * Extends the variant data object with an author name and creation and update timestamps, each
 * kept in its own field and read or written through a plain getter and setter.
 */
package com.selraren.oce.persistence.model;

import java.sql.Timestamp;

/**
 * A variant plus its node's author name and times.
 */
public class NodeVariantDTOE extends NodeVariantDTO {

	public static final long serialVersionUID = 3280805211502982369L;

	/**
	 * All three fields start as null and stay null until their setter runs, so readers must allow
	 * for a missing author or time.
	 */
	private String authorName = null;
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
