package com.selraren.oce.core.api.nom;

import java.util.List;

/**
 * Node types of one document template, found by id or by order.
 */
public interface DocumentTemplate {
    
    NodeType getType(String typeId);

    NodeType getType(int order);

    List<NodeType> getTypes();

    NodeType getRootType();
}
