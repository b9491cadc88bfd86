/*
 * Form bean for creating a document: Struts fills the properties from the request and calls
 * validate before the action runs, and CreateDocumentAction reads the values back through the
 * getters. The string constants name the request keys; validate uses some of them, and the three
 * open-for keys have no property here because the action reads those flags from the request
 * directly.
 */
package com.selraren.oce.web.struts.action.document;

import com.selraren.oce.web.struts.common.FormValidator2;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class CreateDocumentForm extends ActionForm {

	/** The serialVersionUID. */
	public static final long serialVersionUID = -6876607543844843255L;

	/**
	 * Each constant's value matches its property name, so ABSTRACT is "abstractInfo" to match
	 * getAbstractInfo and setAbstractInfo rather than "abstract".
	 */
	public static final String TITLE = "title";
	public static final String CATEGORY = "category";
	public static final String ABSTRACT = "abstractInfo";
	public static final String KEYWORDS = "keywords";
	public static final String LICENSE = "license";
	public static final String GROUP_NAME = "groupName";
	public static final String OPEN_FOR_EDITING = "openForEditing";
	public static final String OPEN_FOR_VOTING = "openForVoting";
	public static final String OPEN_FOR_COMMENTING = "openForCommenting";

	/**
	 * The title starts as an empty string while every other field starts as null, so validation
	 * sees different values when a field is never sent.
	 */
	private String title = "";
	private String category = null;
	private String groupName = null;
	private String abstractInfo = null;
	private String keywords = null;
	private String license = null;

	// ==========================================================================
	// Struts specific methods
	// ==========================================================================

	@Override
	public ActionErrors validate(ActionMapping mapping,
			HttpServletRequest request) {
		// The title must be present and within a length range of 1 to 4000, and the group name and
		// category within 1 to 32. Abstract, keywords and license are never checked. A non-empty
		// result makes Struts return to the input page instead of calling the action.
		FormValidator2 validator = new FormValidator2();
		validator.validateRequiredField(TITLE, title);
		validator.validateLength(TITLE, title, 1, 4000);
		validator.validateRequiredField(GROUP_NAME, groupName);
		validator.validateLength(GROUP_NAME, groupName, 1, 32);
		validator.validateRequiredField(CATEGORY, category);
		validator.validateLength(CATEGORY, category, 1, 32);
		return validator.getErrors();
	}

	// ==========================================================================
	// Getters, Setters
	// ==========================================================================

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getAbstractInfo() {
		return abstractInfo;
	}

	public void setAbstractInfo(String abstractInfo) {
		this.abstractInfo = abstractInfo;
	}

	public String getKeywords() {
		return keywords;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public String getLicense() {
		return license;
	}

	public void setLicense(String license) {
		this.license = license;
	}

}
