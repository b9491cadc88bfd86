/*
 * Read-only node variant that joins the persisted variant record with the GenericNode built from
 * the variant's own node; id, base node id and name are read from the variant DTO.
 */
package com.selraren.oce.core.impl;

import com.selraren.oce.core.api.Node;
import com.selraren.oce.core.api.NodeVariant;
import com.selraren.oce.persistence.api.model.NodeVariantCompositeEntity;

public class GenericNodeVariant implements NodeVariant {

    public static final long serialVersionUID = -1442140875541703685L;

    protected NodeVariantCompositeEntity nodeVariantCE = null;

    protected GenericNode node = null;

    protected GenericNodeVariant(NodeVariantCompositeEntity nodeVariantCE,
            GenericNode node) {
        this.nodeVariantCE = nodeVariantCE;
        this.node = node;
    }

    @Override
    public Node getNode() {
        return node;
    }
    
    @Override
    public String getBaseNodeId() {
        return nodeVariantCE.getDto().getBaseNodeId();
    }

    @Override
    public String getId() {
        return nodeVariantCE.getDto().getId();
    }

    @Override
    public String getVariantName() {
        return nodeVariantCE.getDto().getVariantName();
    }

    /**
     * A variant counts as a document variant when its node's DTO has no root id; the factory
     * copies that root id from the base node when creating a variant.
     */
    @Override
    public boolean isDocumentVariant() {
        if(nodeVariantCE.getNode().getDto().getRootId() == null){
            return true;
        }
        else{
            return false;
        }
    }

}
