/*
 * Serializable pair of a node id and a version id, set once in the constructor and readable only
 * through getters, since the class has no setters.
 */
package com.selraren.oce.persistence.model;

import java.io.Serializable;

public class NodeTreeItem implements Serializable {

	public static final long serialVersionUID = 1556726367296105748L;

	private String nodeId = null;
	private String versionId = null;

	public NodeTreeItem(String nodeId, String versionId) {
		this.nodeId = nodeId;
		this.versionId = versionId;
	}

	public String getNodeId() {
		return nodeId;
	}

	public String getVersionId() {
		return versionId;
	}
}
