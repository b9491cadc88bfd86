/*
 * Struts form bean for the user's name, full name and email, validated before UpdateUserAction
 * runs. Each field starts as an empty string rather than null.
 */
package com.selraren.oce.web.struts.action.user;

import com.selraren.oce.web.struts.common.FormValidator2;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class UpdateUserForm extends ActionForm
{
	public static final long serialVersionUID = -6644826173104032197L;

	/**
	 * These keys identify each field in the validation errors and match the bean property names.
	 */
	public static final String USER_NAME = "userName";
	public static final String FULL_NAME = "fullName";
	public static final String EMAIL = "email";

	private String userName = "";
	private String fullName = "";
	private String email = "";

	/**
	 * Every field is required and bounded in length: user name 1–32 characters, full name and
	 * email 1–64. For example, a 40-character user name fails only the length check. All errors
	 * are gathered into one ActionErrors, and Struts does not run the action when that result is
	 * non-empty.
	 */
	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
	{
		FormValidator2 validator = new FormValidator2();

		validator.validateRequiredField(USER_NAME, userName);
		validator.validateRequiredField(FULL_NAME, fullName);
		validator.validateRequiredField(EMAIL, email);

		validator.validateLength(USER_NAME, userName, 1, 32);
		validator.validateLength(FULL_NAME, fullName, 1, 64);
		validator.validateLength(EMAIL, email, 1, 64);

		return validator.getErrors();
	}

	public String getEmail()
	{
		return email;
	}

	public void setEmail(String email)
	{
		this.email = email;
	}

	public String getFullName()
	{
		return fullName;
	}

	public void setFullName(String fullName)
	{
		this.fullName = fullName;
	}

	public String getUserName()
	{
		return userName;
	}

	public void setUserName(String userName)
	{
		this.userName = userName;
	}
}
