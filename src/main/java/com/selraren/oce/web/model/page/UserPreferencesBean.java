/*
 * Carries a user's document preference entities to the view, with a count that treats an unset
 * list as zero.
 */
package com.selraren.oce.web.model.page;

import com.selraren.oce.core.api.UserDocumentPrefEntity;

import java.io.Serializable;
import java.util.List;

/**
 * This bean contains the list of user document preferences
 *
 */
public class UserPreferencesBean implements Serializable {


	public static final long serialVersionUID = 2261236543970525375L;

	public static final String BEAN_NAME = "userPreferencesBean";

	// Hold the entities
	private List<UserDocumentPrefEntity> preferencesList = null;
	
	public void setPreferencesList(List<UserDocumentPrefEntity> preferencesList) {
		this.preferencesList = preferencesList;
	}
	
	public List<UserDocumentPrefEntity> getPreferencesList() {
		return this.preferencesList;
	}

	/**
	 * A list that was never set gives 0, so views can test the count without checking for null.
	 */
	public int getPreferencesCount() {
		if (preferencesList != null)
			return preferencesList.size();
		else
			return 0;
	}
	
}
