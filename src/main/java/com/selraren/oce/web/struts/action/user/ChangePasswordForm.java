/*
 * Holds and validates the change-password form. The old, new and confirmed passwords are each
 * required and limited to 1–32 characters, and the new and confirmed values must match. Errors are
 * collected in a FormValidator2 keyed by the field-name constants, which lets the page place each
 * message beside its field.
 */
package com.selraren.oce.web.struts.action.user;

import com.selraren.oce.web.struts.common.FormValidator2;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class ChangePasswordForm extends ActionForm {

	public static final long serialVersionUID = 9041721682845354689L;

	public static final String OLD_PASSWORD = "oldPassword";
	public static final String NEW_PASSWORD = "newPassword";
	public static final String CONFIRMED_PASSWORD = "confirmedPassword";

	/**
	 * Fields start as empty strings, so an unsubmitted form fails the required checks instead of
	 * holding null.
	 */
	private String oldPassword = "";

	private String newPassword = "";

	private String confirmedPassword = "";

	/**
	 * Struts calls this after populating the setters; a non-empty result sends the request back to
	 * the input page instead of running the action.
	 */
	public ActionErrors validate(final ActionMapping mapping, final HttpServletRequest request) {
		FormValidator2 validator = new FormValidator2();
		// required fields
		validator.validateRequiredField(NEW_PASSWORD, this.newPassword);
		validator.validateRequiredField(CONFIRMED_PASSWORD, this.confirmedPassword);
		validator.validateRequiredField(OLD_PASSWORD, this.oldPassword);
		// max field length
		validator.validateLength(NEW_PASSWORD, this.newPassword, 1, 32);
		validator.validateLength(CONFIRMED_PASSWORD, this.confirmedPassword, 1, 32);
		validator.validateLength(OLD_PASSWORD, this.oldPassword, 1, 32);
		// new password and confirmed password
		if (this.newPassword != null && this.confirmedPassword != null
				&& !this.newPassword.equals(this.confirmedPassword) && validator.isEmpty()) {
			// A mismatch is reported only when every earlier check passed. E.g. "abc" against
			// "abd" yields one passwordNotMatching error on confirmedPassword, while an empty new
			// password yields only its required-field error.
			validator.addErrorMessage(CONFIRMED_PASSWORD, "oce.messages.error.passwordNotMatching");
		}
		return validator.getErrors();
	}

	public String getConfirmedPassword() {
		return this.confirmedPassword;
	}

	public void setConfirmedPassword(final String confirmedPassword) {
		this.confirmedPassword = confirmedPassword;
	}

	public String getNewPassword() {
		return this.newPassword;
	}

	public void setNewPassword(final String newPassword) {
		this.newPassword = newPassword;
	}

	public String getOldPassword() {
		return this.oldPassword;
	}

	public void setOldPassword(final String oldPassword) {
		this.oldPassword = oldPassword;
	}
}
