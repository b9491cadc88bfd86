/*
 * A static-only utility: the private constructor prevents instances, and ids are random UUIDs with
 * their four dashes removed.
 */
package com.selraren.oce.core.util;

import java.util.UUID;

/**
 * Temporary ids for objects that are not stored yet.
 */
public class UID {

	private UID() {
	}

	/**
	 * Returns a new random id of 32 hex digits.
	 */
	public static String generateID() {
		return UUID.randomUUID().toString().replace("-", "");
	}
}
