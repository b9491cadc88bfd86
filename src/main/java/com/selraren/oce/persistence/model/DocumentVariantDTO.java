/*
 * Adds only a create time, starting as null, to the fields inherited from NodeVariantDTO.
 */
package com.selraren.oce.persistence.model;

import java.sql.Timestamp;

/**
 * A variant of a whole document, with its create time.
 */
public class DocumentVariantDTO extends NodeVariantDTO {

	public static final long serialVersionUID = 3240434348226287749L;

	private Timestamp createTime = null;

	public Timestamp getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Timestamp createTime) {
		this.createTime = createTime;
	}
}
