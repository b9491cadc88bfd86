package com.selraren.oce.core.api;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Listing form of a variant; load the full variant with DocumentManager.getNodeVariant using
 * getId.
 */
public interface NodeVariantEntity extends Comparable<NodeVariantEntity>, Serializable
{
    String getId();
    
    /**
     * id of base node whose variants represented
     */
    String getBaseNodeId();
    
    /**
     * Id of the node saved with variant
     */
    String getNodeId();
    
    String getVariantName();
    
    String getAuthorName();
    
    Timestamp getCreateTime();
    
    Timestamp getUpdateTime();
    
}
