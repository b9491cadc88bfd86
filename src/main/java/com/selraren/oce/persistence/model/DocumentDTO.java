/*
 * A plain bean whose fields all start null. It is the base of DocumentDTOE, which adds the author
 * name and the create and update times.
 */
package com.selraren.oce.persistence.model;

/**
 * A document record: title, author, descriptive properties and the id of its root node.
 */
public class DocumentDTO extends PersistenceEntity {

	public static final long serialVersionUID = 2907724786310075465L;

	private String id = null;
	private String title = null;
	/**
	 * Holds the author's id only; DocumentDTOE carries the matching name.
	 */
	private String authorId = null;
	private String category = null;
	private String abstractInfo = null;
	private String keywords = null;
	private String license = null;
	/**
	 * Holds only an id. The node itself, with its versions and subnodes, is stored through the
	 * node DTOs.
	 */
	private String rootNodeId = null;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAuthorId() {
		return authorId;
	}

	public void setAuthorId(String authorId) {
		this.authorId = authorId;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getAbstractInfo() {
		return abstractInfo;
	}

	public void setAbstractInfo(String abstractInfo) {
		this.abstractInfo = abstractInfo;
	}

	public String getKeywords() {
		return keywords;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public String getLicense() {
		return license;
	}

	public void setLicense(String license) {
		this.license = license;
	}

	public String getRootNodeId() {
		return rootNodeId;
	}

	public void setRootNodeId(String rootNodeId) {
		this.rootNodeId = rootNodeId;
	}
}
