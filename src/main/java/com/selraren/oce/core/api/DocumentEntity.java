/*
 * Comparable, serializable summary of a document without content, returned in lists by
 * DocumentManager searches and favourites lookups.
 */
package com.selraren.oce.core.api;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Document object without a content. 
 */
public interface DocumentEntity extends Comparable<DocumentEntity>, Serializable {
   
    String getId();
    
    String getTitle();
    
    String getAuthorName();
    
    Timestamp getCreateTime();
    
    Timestamp getUpdateTime();
    
}
