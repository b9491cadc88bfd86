/*
 * Extends a user preferences record with a document title; UserPreferencesDAM.findByUserID returns
 * this type.
 */
package com.selraren.oce.persistence.model;

public class UserPreferencesDTOE extends UserPreferencesDTO {

	public static final long serialVersionUID = 515643853309002106L;
	
	private String documentTitle = null;

	public String getDocumentTitle() {
		return documentTitle;
	}

	public void setDocumentTitle(String documentTitle) {
		this.documentTitle = documentTitle;
	}
}
