/*
 * Unlike UID, keeps the dashes, so keys made here are 36 characters long.
 */
package com.selraren.oce.persistence.ibatis;

import java.util.UUID;

/**
 * Makes the primary keys of new rows.
 */
public class UUIDGenerator {

	/**
	 * A random UUID in its 36 character form.
	 */
	public static String generateID() {
		return UUID.randomUUID().toString();
	}
}
