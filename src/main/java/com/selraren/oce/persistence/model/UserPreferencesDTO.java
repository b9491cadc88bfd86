/*
 * The user id and the document id are the only identifying fields. Both flags default to false, so
 * a new preference is neither a favourite nor asks to be told of changes.
 */
package com.selraren.oce.persistence.model;

/**
 * What a user wants for one document, keyed by user and document ids.
 */
public class UserPreferencesDTO extends PersistenceEntity {

	public static final long serialVersionUID = -940796878709607776L;

	private String userId = null;
	private String documentId = null;
	private boolean favourite = false;
	/**
	 * Only stored here; nothing in this class sends notifications.
	 */
	private boolean notifyChanges = false;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getDocumentId() {
		return documentId;
	}

	public void setDocumentId(String documentId) {
		this.documentId = documentId;
	}

	public boolean isFavourite() {
		return favourite;
	}

	public void setFavourite(boolean favourite) {
		this.favourite = favourite;
	}

	public boolean isNotifyChanges() {
		return notifyChanges;
	}

	public void setNotifyChanges(boolean notifyChanges) {
		this.notifyChanges = notifyChanges;
	}
}
