/*
 * Mutable bean pairing a locale code, the display name of its language and the title configured
 * for that language. Lists of these sort alphabetically by language name.
 */
package com.selraren.oce.web.model.admin;

/**
 * The configured title in one supported language. Items sort by language name, ignoring case.
 */
public class TitleListItem implements Comparable<TitleListItem> {

	private String locale = null;

	private String language = null;

	private String title = null;

	public String getLocale() {
		return locale;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * A missing language name sorts as an empty one.
	 */
	public int compareTo(TitleListItem other) {
		String name = language == null ? "" : language;
		String otherName = other.language == null ? "" : other.language;
		// The comparison ignores case, so language names that differ only in case compare as
		// equal. The locale and the title play no part in the order.
		return String.CASE_INSENSITIVE_ORDER.compare(name, otherName);
	}
}
