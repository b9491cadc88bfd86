package com.selraren.oce.core.api;

import java.io.Serializable;

/**
 *  Open content's document
 */
public interface Document extends Serializable {
    
    String getId();
    
    String getCategory();
    
    String getTitle();
    
    String getAuthorId();
    
    UserEntity getAuthor();
    
    String getAbstractInfo();
    
    String getKeywords();

    String getLicense();
    
    Node getRootNode();
    
    Node getNode(String nodeId);
    
    /**
     * Version lookup can fail, unlike the other getters here, so it alone declares OCEException.
     */
    Document getVersion(String version) throws OCEException;
    
    /**
     * Return true if this document not stored to DB yet.
     *
     * @return true in case of newly created (unsaved) object, false otherwise
     */
    boolean isNew();
    
}
