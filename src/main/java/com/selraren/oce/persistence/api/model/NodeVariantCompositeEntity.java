/*
 * Holds a node-variant DTO together with the CompositeNode that carries the variant's content,
 * plus a flag for whether the variant covers a whole document. CreateNodeVariantCommand saves the
 * node first and then links the variant DTO to the node's id.
 */
package com.selraren.oce.persistence.api.model;

import com.selraren.oce.persistence.model.NodeVariantDTO;

public class NodeVariantCompositeEntity {
    
	private CompositeNode nodeEntity = null;
    
    private NodeVariantDTO dto = null;
    
    private boolean documentVariant = false;
    
    public NodeVariantCompositeEntity(NodeVariantDTO dto) {
    	this.dto = dto;
    }

	public CompositeNode getNode() {
		return nodeEntity;
	}

	public void setNode(CompositeNode node) {
		nodeEntity = node;
	}

	public NodeVariantDTO getDto() {
		return dto;
	}

	public boolean isDocumentVariant() {
		return documentVariant;
	}

	public void setDocumentVariant(boolean documentVariant) {
		this.documentVariant = documentVariant;
	}
}
