/*
 * Holds and validates the self-registration form in stages. First every field is required and
 * length-limited: user name and passwords up to 32, full name and e-mail up to 64. Next the
 * password and its confirmation must match. Only if all of that passed is the typed verification
 * key checked against the image captcha issued for this session. Errors are gathered in a
 * FormValidator2 under the field-name constants, so each message attaches to its field.
 */
package com.selraren.oce.web.struts.action.user;

import com.selraren.oce.web.captcha.CaptchaService;
import com.selraren.oce.web.struts.common.FormValidator2;
import com.octo.captcha.service.CaptchaServiceException;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class RegisterUserForm extends ActionForm {

	public static final long serialVersionUID = 1840775848124689351L;

	public static final String USER_NAME = "userName";
	public static final String PASSWORD = "password";
	public static final String CONFIRMED_PASSWORD = "confirmedPassword";
	public static final String FULL_NAME = "fullName";
	public static final String EMAIL = "email";
	public static final String VERIFICATION_KEY = "verificationKey";

	/**
	 * Empty-string defaults make an unsubmitted field fail the required check rather than being
	 * null.
	 */
	private String userName = "";

	private String password = "";

	private String confirmedPassword = "";

	private String fullName = "";

	private String email = "";

	private String verificationKey = "";

	@Override
	public ActionErrors validate(final ActionMapping mapping, final HttpServletRequest request) {
		FormValidator2 validator = new FormValidator2();
		// required fields
		validator.validateRequiredField(USER_NAME, this.userName);
		validator.validateRequiredField(PASSWORD, this.password);
		validator.validateRequiredField(CONFIRMED_PASSWORD, this.confirmedPassword);
		validator.validateRequiredField(FULL_NAME, this.fullName);
		validator.validateRequiredField(EMAIL, this.email);
		// max field length
		validator.validateLength(USER_NAME, this.userName, 1, 32);
		validator.validateLength(PASSWORD, this.password, 1, 32);
		validator.validateLength(CONFIRMED_PASSWORD, this.confirmedPassword, 1, 32);
		validator.validateLength(FULL_NAME, this.fullName, 1, 64);
		validator.validateLength(EMAIL, this.email, 1, 64);
		// password
		if (this.password != null && this.confirmedPassword != null
				&& !this.password.equals(this.confirmedPassword) && validator.isEmpty()) {
			// Reported only when no earlier error exists, so a form with a missing e-mail never
			// shows a mismatch as well.
			validator.addErrorMessage(CONFIRMED_PASSWORD, "oce.messages.error.passwordNotMatching");
		}
		// verification key
		if (validator.isEmpty()) {
			// The captcha is keyed by the HTTP session id, so the challenge must have been issued
			// in the same session that submits the form.
			String captchaId = request.getSession().getId();
			try {
				if (!CaptchaService.getImageService().validateResponseForID(captchaId, this.verificationKey)) {
					validator.addErrorMessage(VERIFICATION_KEY, "oce.messages.error.invalidKey");
				}
			} catch (CaptchaServiceException e) {
				// Any captcha service failure is reported exactly like a wrong key, on the
				// verificationKey field.
				validator.addErrorMessage(VERIFICATION_KEY, "oce.messages.error.invalidKey");
			}
		}
		return validator.getErrors();
	}

	public String getConfirmedPassword() {
		return this.confirmedPassword;
	}

	public void setConfirmedPassword(final String confirmedPassword) {
		this.confirmedPassword = confirmedPassword;
	}

	public String getEmail() {
		return this.email;
	}

	public void setEmail(final String email) {
		this.email = email;
	}

	public String getFullName() {
		return this.fullName;
	}

	public void setFullName(final String fullName) {
		this.fullName = fullName;
	}

	public String getPassword() {
		return this.password;
	}

	public void setPassword(final String password) {
		this.password = password;
	}

	public String getUserName() {
		return this.userName;
	}

	public void setUserName(final String userName) {
		this.userName = userName;
	}

	public String getVerificationKey() {
		return this.verificationKey;
	}

	public void setVerificationKey(final String verificationKey) {
		this.verificationKey = verificationKey;
	}
}
