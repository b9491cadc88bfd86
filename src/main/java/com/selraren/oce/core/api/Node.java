package com.selraren.oce.core.api;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.List;
import java.util.Set;

/**
 * Read-only tree node; ENode adds the setters. Sub nodes are reached through getSubNodes, or by id
 * through getSubNode.
 */
public interface Node extends Serializable {
    
    String getId();
    
    String getAuthorId();
    
    String getTitle();

    Timestamp getCreateTime();
    
    Timestamp getUpdateTime();
    
    UserEntity getAuthor();
    
    boolean isOpenForEditing();

    boolean isOpenForCommenting();

    boolean isOpenForVoting();

    String getNodeType();
    
    String getDefaultGroup();
    
    NodeVersionEntity getCurrentVersion();
    
    String getContent();
    
    /**
     * Return list of user roles. 
     * 
     * @return list of user's roles or null if user has no roles on the page
     */
    Set<String> getUserRoles();    
    
    Node getSubNode(String id);
    
    List<Node> getSubNodes();

    int getSubNodesCount();
    
    Node getParentNode();
    
    String getParentNodeId();
    
    int getOrder();

    /**
     * Versions and variants may need loading, so these four lookups alone declare OCEException.
     */
    Node getVersion(String version) throws OCEException;

    List<NodeVersionEntity> getVersions() throws OCEException;

    NodeVariant getVariant(String variantId) throws OCEException;

    List<NodeVariantEntity> getVariants() throws OCEException;

    /**
     * Return true if this node is not stored to DB yet, directly as a part of
     * document or in other cases.
     *
     * @return true in case of newly created (unsaved) object, false otherwise
     */
    boolean isNew();
    
}
