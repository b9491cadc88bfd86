/*
 * Persisted record of a node variant, holding its own id, a node id, a base node id and a variant
 * name. NodeVariantDAM fetches variants either by variant id or by base node id together with
 * variant name, so the base node id and the name form the second lookup path.
 */
package com.selraren.oce.persistence.model;

public class NodeVariantDTO extends PersistenceEntity {

	public static final long serialVersionUID = -5412409890142407131L;

	private String id = null;
	private String nodeId = null;
	private String baseNodeId = null;
	private String variantName = null;
	
	public String getBaseNodeId() {
		return baseNodeId;
	}

	public void setBaseNodeId(String baseNodeId) {
		this.baseNodeId = baseNodeId;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getVariantName() {
		return variantName;
	}

	public void setVariantName(String name) {
		this.variantName = name;
	}

	public String getNodeId() {
		return nodeId;
	}

	public void setNodeId(String nodeId) {
		this.nodeId = nodeId;
	}
}
