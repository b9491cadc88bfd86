/*
 * Struts form bean holding the user name and password typed at login. validate requires both to be
 * non-blank and at most 32 characters long, and returns the errors so that Struts can show the
 * form again.
 */
package com.selraren.oce.web.struts.action.user;

import com.selraren.oce.web.struts.common.FormValidator2;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class LoginForm extends ActionForm {

	public static final long serialVersionUID = -5170934624213745210L;

	public static final String USER_NAME = "userName";
	public static final String PASSWORD = "password";

	/**
	 * Both fields start empty, so a form that was never filled in fails validation with the
	 * required message for each field.
	 */
	private String userName = "";

	private String password = "";

	@Override
	public ActionErrors validate(final ActionMapping mapping, final HttpServletRequest request) {
		FormValidator2 validator = new FormValidator2();
		// required fields
		validator.validateRequiredField(USER_NAME, this.userName);
		validator.validateRequiredField(PASSWORD, this.password);
		// max field length, as at registration
		validator.validateLength(USER_NAME, this.userName, 1, 32);
		// A blank field yields only the required message, since the length check skips blank
		// values.
		validator.validateLength(PASSWORD, this.password, 1, 32);
		return validator.getErrors();
	}

	public String getUserName() {
		return this.userName;
	}

	public void setUserName(final String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return this.password;
	}

	public void setPassword(final String password) {
		this.password = password;
	}
}
