/*
 * Exercises FormValidator2's required and length rules, which record errors under the property
 * name; the tests read them back through getErrors, where each failing property must hold exactly
 * one message with the expected key.
 */
package com.selraren.oce.web.struts.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Iterator;

import org.apache.struts.action.ActionMessage;
import org.junit.Test;

public class FormValidator2Test {

	/**
	 * Fails if the property holds more than one message; next() throws when it holds none.
	 */
	private static String onlyKey(FormValidator2 validator, String property) {
		Iterator<?> messages = validator.getErrors().get(property);
		ActionMessage message = (ActionMessage) messages.next();
		assertFalse(messages.hasNext());
		return message.getKey();
	}

	@Test
	public void requiredRuleRefusesMissingAndBlankValues() {
		FormValidator2 validator = new FormValidator2();
		validator.validateRequiredField("a", null);
		validator.validateRequiredField("b", "  ");
		validator.validateRequiredField("c", "x");
		assertEquals(2, validator.getErrors().size());
		assertEquals(FormValidator2.REQUIRED_KEY, onlyKey(validator, "a"));
		assertEquals(FormValidator2.REQUIRED_KEY, onlyKey(validator, "b"));
		assertEquals(0, validator.getErrors().size("c"));
	}

	@Test
	public void lengthRuleKeepsValuesWithinBounds() {
		FormValidator2 validator = new FormValidator2();
		// Both bounds are inclusive: values of 3 and 5 characters pass.
		validator.validateLength("ok", "abc", 3, 5);
		validator.validateLength("ok", "abcde", 3, 5);
		// A null value is not checked for length.
		validator.validateLength("missing", null, 3, 5);
		assertTrue(validator.isEmpty());

		validator.validateLength("short", "ab", 3, 5);
		validator.validateLength("long", "abcdef", 3, 5);
		assertEquals(2, validator.getErrors().size());
		assertEquals(FormValidator2.LENGTH_KEY, onlyKey(validator, "short"));
		assertEquals(FormValidator2.LENGTH_KEY, onlyKey(validator, "long"));
		assertFalse(validator.isEmpty());
	}
}
