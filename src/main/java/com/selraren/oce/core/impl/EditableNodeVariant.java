/*
 * Editable form of a node variant: the variant name is written straight into the wrapped variant
 * DTO, and the node passed in at construction, which must be an EditableNode, is handed back as
 * ENode.
 */
package com.selraren.oce.core.impl;

import com.selraren.oce.core.api.ENode;
import com.selraren.oce.core.api.ENodeVariant;
import com.selraren.oce.persistence.api.model.NodeVariantCompositeEntity;

public class EditableNodeVariant extends GenericNodeVariant implements ENodeVariant {

    public static final long serialVersionUID = 5064479211162139801L;

    protected EditableNodeVariant(NodeVariantCompositeEntity nodeVariantCE,
            EditableNode node) {
        super(nodeVariantCE, node);
    }
    
    protected NodeVariantCompositeEntity getNodeVariant() {
        return nodeVariantCE;
    }
    
    public void setVariantName(String name) {
        nodeVariantCE.getDto().setVariantName(name);
    }
    
    public ENode getEditableNode() {
        return (ENode)node;
    }

}
