package com.selraren.oce.web.model;

/**
 * Listener that is notified when a node has been updated.
 */
public interface NodeChangeListener {

	/**
	 * DocumentModel implements this by rebuilding its tree and marking the document modified.
	 */
	public void nodeUpdated();
}
