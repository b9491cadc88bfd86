/*
 * Immutable value and label pair for one choice in a select list, ordered alphabetically by its
 * label without regard to case.
 */
package com.selraren.oce.web.html;

/**
 * One option of an HTMLOptionSet: the value sent and the name shown. Items sort by the name shown,
 * ignoring case.
 */
public class SelectableItem implements Comparable<SelectableItem> {

	private String value = null;

	private String displayName = null;

	public SelectableItem(String value, String displayName) {
		this.value = value;
		this.displayName = displayName;
	}

	public String getValue() {
		return value;
	}

	public String getDisplayName() {
		return displayName;
	}

	/**
	 * A missing name sorts as an empty one.
	 */
	public int compareTo(SelectableItem other) {
		String name = displayName == null ? "" : displayName;
		String otherName = other.displayName == null ? "" : other.displayName;
		// Names that differ only in case compare as equal and return 0.
		return String.CASE_INSENSITIVE_ORDER.compare(name, otherName);
	}
}
