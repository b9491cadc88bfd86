/*
 * Struts form bean holding the language code the user picked; validate requires it to be non-blank
 * and at most 32 characters long.
 */
package com.selraren.oce.web.struts.action.user;

import com.selraren.oce.web.struts.common.FormValidator2;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * The language chosen from the supported languages; its code is a locale string such as "en".
 */
public class ChangeLocaleForm extends ActionForm {

	public static final long serialVersionUID = 3169628157327594711L;

	public static final String LANGUAGE_CODE = "languageCode";

	/**
	 * Null until Struts fills it from the request parameter whose name is held in LANGUAGE_CODE.
	 */
	private String languageCode = null;

	@Override
	public ActionErrors validate(final ActionMapping mapping, final HttpServletRequest request) {
		FormValidator2 validator = new FormValidator2();
		validator.validateRequiredField(LANGUAGE_CODE, this.languageCode);
		// Only presence and length are checked, so a code that is not among the supported
		// languages passes here.
		validator.validateLength(LANGUAGE_CODE, this.languageCode, 1, 32);
		return validator.getErrors();
	}

	public String getLanguageCode() {
		return this.languageCode;
	}

	public void setLanguageCode(final String languageCode) {
		this.languageCode = languageCode;
	}
}
