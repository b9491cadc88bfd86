package com.selraren.oce.core.api.nom;

import java.util.List;

/**
 * Node types of one document template, found by name or by id.
 */
public interface DocumentTemplate {
    
    NodeType getType(String typeName);

    NodeType getType(int id);

    List<NodeType> getTypes();

    NodeType getRootType();
}
