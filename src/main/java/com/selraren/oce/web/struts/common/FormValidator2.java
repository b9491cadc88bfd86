/*
 * Accumulates Struts error messages for one form validation: each check adds a message under its
 * property when its rule fails. getErrors returns the same ActionErrors instance every time, so
 * each validation needs a new validator.
 */
package com.selraren.oce.web.struts.common;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMessage;

/**
 * Collects the messages of a form's failed checks, one ActionMessage under the property for each
 * failed rule.
 */
public class FormValidator2 {

	public static final String REQUIRED_KEY = "oce.messages.error.required";

	/** Its arguments are the least and the greatest length allowed. */
	public static final String LENGTH_KEY = "oce.messages.error.length";

	/**
	 * Created with the validator and only ever added to, never cleared.
	 */
	private ActionErrors errors = new ActionErrors();

	/**
	 * Fails for null and for text that is empty or only blanks.
	 */
	public void validateRequiredField(String property, String value) {
		if (isBlank(value)) {
			addErrorMessage(property, REQUIRED_KEY);
		}
	}

	/**
	 * Fails when the text is shorter than min or longer than max characters. A missing or blank
	 * value is left to validateRequiredField and passes here.
	 */
	public void validateLength(String property, String value, int min, int max) {
		if (!isBlank(value) && (value.length() < min || value.length() > max)) {
			// Example: validateLength("title", "abc", 5, 10) adds LENGTH_KEY with the arguments 5
			// and 10.
			errors.add(property, new ActionMessage(LENGTH_KEY, Integer.valueOf(min), Integer.valueOf(max)));
		}
	}

	public void addErrorMessage(String property, String key) {
		errors.add(property, new ActionMessage(key));
	}

	/**
	 * True while no check has failed.
	 */
	public boolean isEmpty() {
		return errors.isEmpty();
	}

	public ActionErrors getErrors() {
		return errors;
	}

	private static boolean isBlank(String value) {
		// trim() strips every character up to a space, so a value of only tabs or newlines counts
		// as blank too.
		return value == null || value.trim().length() == 0;
	}
}
