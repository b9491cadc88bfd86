/*
 * Editable form of Document that DocumentManager saves or updates: setters change document-level
 * properties, and node methods add, remove or fetch editable nodes by id.
 */
package com.selraren.oce.core.api;

public interface EDocument extends Document {

    void setCategory(String category);
    
    void setTitle(String title);

    void setAbstractInfo(String abstractInfo);

    void setKeywords(String keywords);

    void setLicense(String license);
    
    ENode getEditableRootNode();
    
    ENode getEditableNode(String id);
    
    void addNode(Node node, String parentId);
    
    void addNode(Node node, String parentId, int index);
    
    void removeNode(String id, String parentId);
    
}
