/*
 * Adds an author name to a node version record and orders versions by creation time, so sorting a
 * list of them puts the earliest first.
 */
package com.selraren.oce.persistence.model;

public class NodeVersionDTOE extends NodeVersionDTO implements Comparable<NodeVersionDTOE> {
	
	public static final long serialVersionUID = 5559533524915346022L;
	
	private String authorName = null;
	
	public int compareTo(NodeVersionDTOE obj) {
		return super.getCreateTime().compareTo(obj.getCreateTime());
	}

	public String getAuthorName() {
		return this.authorName;
	}

	public void setAuthorName(String authorName) {
		this.authorName = authorName;
	}
}
