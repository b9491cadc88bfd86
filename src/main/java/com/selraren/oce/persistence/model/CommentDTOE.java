/*
 * Extends a comment record with an author name and orders comments by creation time, so sorting a
 * list of them puts the earliest first.
 */
package com.selraren.oce.persistence.model;

public class CommentDTOE extends CommentDTO implements Comparable<CommentDTOE> {
	
	public static final long serialVersionUID = 4276848172577777820L;
	
	private String authorName = null;
	
	public int compareTo(CommentDTOE obj) {	
		return this.getCreateTime().compareTo(obj.getCreateTime());
	}

	public String getAuthorName() {
		return authorName;
	}

	public void setAuthorName(String authorName) {
		this.authorName = authorName;
	}	

}
