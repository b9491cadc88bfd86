/*
 * Form bean for editing a document's properties. It carries the same fields as CreateDocumentForm
 * except the title. Its validate method checks only the group name and category and leaves
 * abstract, keywords and license unchecked.
 */
package com.selraren.oce.web.struts.action.document;

import com.selraren.oce.web.struts.common.FormValidator2;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class DocumentPropertiesForm extends ActionForm {
	/** The serialVersionUID. */
	public static final long serialVersionUID = -2014622874350765301L;

	// ==========================================================================
	// Members
	// ==========================================================================

	public static final String BEAN_NAME = "updateDocumentPropertiesForm";

	/**
	 * The constants carry the property names, so ABSTRACT is "abstractInfo". The three OPEN_FOR
	 * keys have no matching property in this form.
	 */
	public static final String CATEGORY = "category";
	public static final String ABSTRACT = "abstractInfo";
	public static final String KEYWORDS = "keywords";
	public static final String LICENSE = "license";
	public static final String GROUP_NAME = "groupName";
	public static final String OPEN_FOR_EDITING = "openForEditing";
	public static final String OPEN_FOR_VOTING = "openForVoting";
	public static final String OPEN_FOR_COMMENTING = "openForCommenting";

	/**
	 * All fields start as null. Because there is no title field, this form carries no title.
	 */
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
		// The group name and category must be present and within a length range of 1 to 32. Any
		// error returned here keeps Struts from calling the action.
		FormValidator2 validator = new FormValidator2();
		validator.validateRequiredField(GROUP_NAME, groupName);
		validator.validateLength(GROUP_NAME, groupName, 1, 32);
		validator.validateRequiredField(CATEGORY, category);
		validator.validateLength(CATEGORY, category, 1, 32);
		return validator.getErrors();
	}

	// ==========================================================================
	// Getters, Setters
	// ==========================================================================

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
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
