/*
 * One row per saved version. UpdateNodeCommand fills nodeId, authorId, number and name. When
 * content or tree changed, it replaces contentId and treeId with the ids of new rows. Otherwise
 * the ids are kept, so several versions can share the same content or tree row.
 */
package com.selraren.oce.persistence.model;

import java.sql.Timestamp;

/**
 * One version of a node: its title, type, number and the content and subnode tree it refers to.
 */
public class NodeVersionDTO extends PersistenceEntity {

	public static final long serialVersionUID = -3052832770342718653L;

	private String id = null;
	private String nodeId = null;
	private String authorId = null;
	/**
	 * Null when the version has no content.
	 */
	private String contentId = null;
	/**
	 * Null when the version has no subnodes.
	 */
	private String treeId = null;
	/**
	 * UpdateNodeCommand sets this to the number as text, for example "4".
	 */
	private String name = null;
	private String title = null;
	private String type = null;
	/**
	 * Stays 0 until saved; a saved version gets one past the node's highest number.
	 */
	private int number = 0;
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

	public String getContentId() {
		return contentId;
	}

	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	public String getTreeId() {
		return treeId;
	}

	public void setTreeId(String treeId) {
		this.treeId = treeId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getNumber() {
		return number;
	}

	public void setNumber(int number) {
		this.number = number;
	}

	public Timestamp getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}
}
