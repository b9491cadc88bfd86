/*
 * Holds the e-mail for the password reminder and checks that it is present and 1–64 characters
 * long before RememberPasswordAction runs.
 */
package com.selraren.oce.web.struts.action.user;

import com.selraren.oce.web.struts.common.FormValidator2;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class RememberPasswordForm extends ActionForm {

	public static final long serialVersionUID = 832879990298421232L;

	public static final String EMAIL = "email";

	/**
	 * Starts as null, unlike the empty strings in the other forms, so the required check sees null
	 * when nothing was bound.
	 */
	private String email = null;

	public ActionErrors validate(final ActionMapping mapping, final HttpServletRequest request) {
		FormValidator2 validator = new FormValidator2();
		// required fields
		validator.validateRequiredField(EMAIL, this.email);
		// max field length
		validator.validateLength(EMAIL, this.email, 1, 64);
		return validator.getErrors();
	}

	public String getEmail() {
		return this.email;
	}

	public void setEmail(final String email) {
		this.email = email;
	}
}
