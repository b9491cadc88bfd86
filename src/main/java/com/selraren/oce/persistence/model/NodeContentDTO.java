/*
 * An id plus the text. UpdateNodeCommand inserts a new row when the modified flag is set and links
 * it from the version's contentId.
 */
package com.selraren.oce.persistence.model;

/**
 * The text of a node version.
 */
public class NodeContentDTO extends PersistenceEntity {

	public static final long serialVersionUID = 1035130553779333470L;

	private String id = null;
	private String content = null;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
