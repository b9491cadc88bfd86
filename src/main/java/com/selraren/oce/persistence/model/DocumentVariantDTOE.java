/*
 * Adds an author name to a document variant record and compares it by creation time against
 * NodeVariantDTOE values, the type its Comparable declares.
 */
package com.selraren.oce.persistence.model;

public class DocumentVariantDTOE extends DocumentVariantDTO implements Comparable<NodeVariantDTOE> {
	
	public static final long serialVersionUID = -3565788798420706229L;
	
	private String authorName = null;
	
	public int compareTo(NodeVariantDTOE obj) {
		return this.getCreateTime().compareTo(obj.getCreateTime());
	}

	public String getAuthorName() {
		return authorName;
	}

	public void setAuthorName(String authorName) {
		this.authorName = authorName;
	}	

}
