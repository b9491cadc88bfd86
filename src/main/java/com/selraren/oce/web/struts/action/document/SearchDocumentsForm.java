/*
 * Struts form bean that holds a document search's title pattern, category and search target as
 * plain strings. TITLE_PATTERN, CATEGORY and SEARCH_TARGET spell the same names as the three
 * properties, so other code can refer to those properties without repeating string literals.
 */
package com.selraren.oce.web.struts.action.document;

import org.apache.struts.action.ActionForm;

public class SearchDocumentsForm extends ActionForm {
	
	public static final long serialVersionUID = -8522184855721265770L;

	public static final String TITLE_PATTERN = "titlePattern";
	
	public static final String CATEGORY = "category";
	
	public static final String SEARCH_TARGET = "searchTarget";
	
	public static final String GLOBAL_SEARCH = "globalSearch";
	
	public static final String USER_DOCUMENTS_SEARCH = "userDocumentsSearch";	
	
	/**
	 * Each property starts as null, and the setters store values exactly as given, with no
	 * trimming or validation, so a field that is never set stays null.
	 */
	private String titlePattern = null;
	
	private String category = null;
	
	private String searchTarget = null;

	public String getTitlePattern() {
		return titlePattern;
	}

	public void setTitlePattern(String titlePattern) {
		this.titlePattern = titlePattern;
	}

	public String getSearchTarget() {
		return searchTarget;
	}

	public void setSearchTarget(String searchTarget) {
		this.searchTarget = searchTarget;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}	

}
