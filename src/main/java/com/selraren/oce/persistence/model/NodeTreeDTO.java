/*
 * Holds one node tree as a persisted entity made of an id and a tree content string, the record
 * type that NodeTreeDAM inserts, updates and returns.
 */
package com.selraren.oce.persistence.model;

public class NodeTreeDTO extends PersistenceEntity {
	
	public static final long serialVersionUID = 3810896258109275824L;
	private String id = null;
	private String treeContent = null;

	public String getTreeContent() {
		return treeContent;
	}

	public void setTreeContent(String treeContent) {
		this.treeContent = treeContent;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
