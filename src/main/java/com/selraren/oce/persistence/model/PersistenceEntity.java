/*
 * Every DTO here extends this class. UpdateNodeCommand reads the flag to decide what to write and
 * clears it after writing.
 */
package com.selraren.oce.persistence.model;

import java.io.Serializable;

/**
 * Base of the persistent beans. The modified flag marks changes not yet saved; it is not stored.
 */
public class PersistenceEntity implements Serializable {

	public static final long serialVersionUID = -2281406392466210585L;

	private boolean modified = false;

	public boolean isModified() {
		return modified;
	}

	public void setModified(boolean modified) {
		this.modified = modified;
	}
}
