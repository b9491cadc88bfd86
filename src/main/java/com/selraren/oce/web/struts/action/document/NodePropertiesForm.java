/*
 * Struts form bean for editing a node's group name. validate accepts only a non-blank group name
 * and returns the collected errors.
 */
package com.selraren.oce.web.struts.action.document;

import com.selraren.oce.web.struts.common.FormValidator2;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * Form for a node's properties. Only the group name is a field; the OPEN_FOR_* flags of NodeForm
 * are read from the request.
 */
public class NodePropertiesForm extends ActionForm {

	public static final long serialVersionUID = 7213961581934380625L;
	public static final String BEAN_NAME = "updateNodePropertiesForm";

	public static final String GROUP_NAME = "groupName";

	private String groupName = null;

	@Override
	public ActionErrors validate(ActionMapping mapping,
			HttpServletRequest request) {
		FormValidator2 validator = new FormValidator2();
		validator.validateRequiredField(GROUP_NAME, groupName);
		// The length counts leading and trailing blanks as well, because only the blank check
		// trims: " g " passes with length 3.
		validator.validateLength(GROUP_NAME, groupName, 1, 32);
		return validator.getErrors();
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
}
