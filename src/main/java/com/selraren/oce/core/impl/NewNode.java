/*
 * Editable node for content not yet saved, which gets a freshly generated id at construction and
 * reports it from getId in place of the composite node's id.
 */
package com.selraren.oce.core.impl;

import com.selraren.oce.core.util.UID;
import com.selraren.oce.persistence.api.model.CompositeNode;

public class NewNode extends EditableNode {

    public static final long serialVersionUID = -9065909956195261723L;

    private String nodeId = null;

    protected NewNode(CompositeNode compositeNode) {
        super(compositeNode);
        nodeId = UID.generateID();
    }

    @Override
    public String getId() {
        return nodeId;
    }

}
