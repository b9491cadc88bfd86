/*
 * Formats timestamps and floats for display with fixed patterns instead of the user's locale, so
 * the output is the same everywhere.
 */
package com.selraren.oce.web.common;

import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Formats times and numbers for the pages, the same way in every locale.
 */
public class DataFormatter {

	private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm";

	private static final String NUMBER_PATTERN = "0.##";

	private DataFormatter() {
	}

	/**
	 * For example 2009-03-01 17:05.
	 */
	public static String format(Timestamp time) {
		// Each call builds its own SimpleDateFormat, which is not thread-safe, so concurrent
		// requests share none. The JVM's default time zone applies.
		return new SimpleDateFormat(TIME_PATTERN).format(time);
	}

	/**
	 * At most two decimals, with a point: 3 gives "3", 33.3333 gives "33.33".
	 */
	public static String format(float value) {
		// English symbols force a point as the separator whatever the default locale is.
		return new DecimalFormat(NUMBER_PATTERN, DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(value);
	}
}
