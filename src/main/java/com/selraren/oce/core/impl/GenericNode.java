/*
 * Read-only node in a document tree, wrapping a persisted composite node plus links the factory
 * fills in afterwards: author, parent, ordered child list, position and default roles. Content and
 * flag getters delegate to the composite node, and getSubNode searches the children recursively.
 * Version and variant history is loaded on demand through the document facade, converted to entity
 * wrappers and sorted, with persistence failures rethrown as OCEException. The tree links start as
 * null, so a node built without the factory has no author, parent or children.
 */
package com.selraren.oce.core.impl;

import com.selraren.oce.core.api.Node;
import com.selraren.oce.core.api.NodeVariant;
import com.selraren.oce.core.api.NodeVariantEntity;
import com.selraren.oce.core.api.NodeVersionEntity;
import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.core.api.UserEntity;
import com.selraren.oce.core.service.ServiceLocator;
import com.selraren.oce.facade.DocumentFacade;
import com.selraren.oce.persistence.api.PersistenceException;
import com.selraren.oce.persistence.api.model.CompositeNode;
import com.selraren.oce.persistence.api.model.NodeVariantCompositeEntity;
import com.selraren.oce.persistence.model.NodeVariantDTOE;
import com.selraren.oce.persistence.model.NodeVersionDTO;
import com.selraren.oce.persistence.model.NodeVersionDTOE;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class GenericNode implements Node {

    public static final long serialVersionUID = 7575248663811859744L;

    protected CompositeNode compositeNode = null;

    /**
     * Null for a leaf, as the factory only sets the list when there are child composites; readers
     * check for null.
     */
    protected List<Node> subNodeList = null;

    protected UserEntity author = null;

    /**
     * Wraps the composite node's current version DTO as it stands when this node is constructed,
     * so that version must be set on the composite node first.
     */
    protected NodeVersionEntity currentVersion = null;

    /**
     * Role names from the composite node, to which the factory adds the default group's roles;
     * being a Set, repeated additions of the same name leave one entry.
     */
    private Set<String> userRoles = null;

    protected Node parentNode = null;

    /**
     * One-based position among siblings set by the factory; stays 0 for the root and for nodes
     * built without a parent.
     */
    protected int order = 0;

    protected GenericNode(CompositeNode node) {
        this.compositeNode = node;
        NodeVersionDTO version = compositeNode.getCurrentVersion();
        currentVersion = new NodeVersionEntityImpl(version);
        userRoles = node.getUserRoles();
    }
    
    protected void addDefaultRole(String roleName) {
        userRoles.add(roleName);
    }

    protected void setAuthor(UserEntity author) {
        this.author = author;
    }

    protected void setParentNode(GenericNode parentNode) {
        this.parentNode = parentNode;
    }

    protected void setSubNodeList(List<Node> subNodeList) {
        this.subNodeList = subNodeList;
    }

    protected void setOrder(int order) {
        this.order = order;
    }

    protected CompositeNode getCompositeNode() {
        return compositeNode;
    }

    @Override
    public String getId() {
        return compositeNode.getId();
    }

    @Override
    public String getAuthorId() {
        return compositeNode.getAuthorId();
    }

    @Override
    public UserEntity getAuthor() {
        return author;
    }

    @Override
    public String getTitle() {
        return compositeNode.getTitle();
    }

    @Override
    public Timestamp getCreateTime() {
        return compositeNode.getCreateTime();
    }

    @Override
    public Timestamp getUpdateTime() {
        return compositeNode.getUpdateTime();
    }

    @Override
    public NodeVersionEntity getCurrentVersion() {
        return currentVersion;
    }

    @Override
    public String getContent() {
        return compositeNode.getContent();
    }

    @Override
    public boolean isOpenForEditing() {
        return compositeNode.isOpenForEditing();
    }

    @Override
    public boolean isOpenForCommenting() {
        return compositeNode.isOpenForCommenting();
    }

    @Override
    public boolean isOpenForVoting() {
        return compositeNode.isOpenForVoting();
    }

    @Override
    public String getNodeType() {
        return compositeNode.getType();
    }

    @Override
    public String getDefaultGroup() {
        return compositeNode.getDefaultGroup();
    }

    /**
     * Searches the direct children first, then descends into each child in list order, so a match
     * one level down wins over any deeper one; ids compare case-insensitively and null is returned
     * when nothing matches or the node has no children.
     */
    @Override
    public Node getSubNode(String nodeId) {
        if (subNodeList == null) {
            return null;
        }
        for (Iterator<Node> subnodesIt = subNodeList.iterator(); subnodesIt
                .hasNext();) {

            Node nextNode = subnodesIt.next();

            if (nextNode.getId().equalsIgnoreCase(nodeId)) {
                return nextNode;
            }
        }

        for (Iterator<Node> subnodesIt = subNodeList.iterator(); subnodesIt
                .hasNext();) {

            Node subnode = subnodesIt.next();

            Node node = subnode.getSubNode(nodeId);

            if (node != null) {
                return node;
            }
        }
        return null;
    }

    @Override
    public List<Node> getSubNodes() {
        // Returns the live list, or null for a leaf; getSubNodesCount gives 0 in that case.
        return subNodeList;
    }

    @Override
    public int getSubNodesCount() {
        if (subNodeList != null) {
            return subNodeList.size();
        } else {
            return 0;
        }
    }

    @Override
    public Node getParentNode() {
        return parentNode;
    }

    @Override
    public String getParentNodeId() {
        if (parentNode != null) {
            return parentNode.getId();
        } else {
            return null;
        }
    }

    @Override
    public int getOrder() {
        return order;
    }

    /**
     * Reads the DTO id rather than getId(), so a NewNode, whose getId returns a generated id, is
     * still reported as new while its DTO has no id.
     */
    @Override
    public boolean isNew() {
        if (compositeNode.getDto().getId() == null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Loads the given version of this node by id through the facade and builds a separate
     * read-only node tree for it with OCEDocumentFactory.
     */
    @Override
    public Node getVersion(String versionId) throws OCEException {
        DocumentFacade documentFacade = ServiceLocator.getFacadeService()
                .getDocumentFacade();
        try {
            String id = compositeNode.getId();
            CompositeNode nodeVersion = documentFacade.getNode(id, versionId);
            return OCEDocumentFactory.createNode(nodeVersion);
        } 
        catch (PersistenceException e) {
            throw new OCEException(e);
        }
    }

    @Override
    public List<NodeVersionEntity> getVersions() throws OCEException {
        DocumentFacade facade = ServiceLocator.getFacadeService()
                .getDocumentFacade();
        try {
            String nodeId = compositeNode.getDto().getId();

            // A null result from the facade is treated as no versions and gives an empty list.
            List<NodeVersionDTOE> versionList = facade
                    .getNodeVersions(nodeId);

            List<NodeVersionEntity> versionEntityList 
                = new ArrayList<NodeVersionEntity>();

            if (versionList != null) {

                for (Iterator<NodeVersionDTOE> versionIt = 
                        versionList.iterator(); versionIt
                        .hasNext();) {

                    NodeVersionDTOE versionDTOE = versionIt.next();

                    NodeVersionEntityImpl versionInfo = 
                        new NodeVersionEntityImpl(versionDTOE);

                    // The author name comes from the extended DTO and is kept on the entity, since
                    // the version wrapper otherwise only reads the base version DTO.
                    versionInfo.setAuthorName(versionDTOE.getAuthorName());
                    versionEntityList.add(versionInfo);
                }
            }

            // NodeVersionEntityImpl.compareTo orders by version number, highest first; for numbers
            // 2, 5 and 3 the list becomes 5, 3, 2.
            Collections.sort(versionEntityList);

            return versionEntityList;
        } 
        catch (PersistenceException e) {
            throw new OCEException(e);
        }
    }

    @Override
    public List<NodeVariantEntity> getVariants() throws OCEException {
        DocumentFacade facade = ServiceLocator.getFacadeService()
                .getDocumentFacade();
        try {
            String nodeId = compositeNode.getDto().getId();

            List<NodeVariantDTOE> variantList = facade
                    .getNodeVariants(nodeId);

            List<NodeVariantEntity> variantEntityList 
                = new ArrayList<NodeVariantEntity>();

            if (variantList != null) {

                for (Iterator<NodeVariantDTOE> variantIt = 
                        variantList.iterator(); variantIt
                        .hasNext();) {

                    NodeVariantDTOE variantDTOE = variantIt.next();

                    NodeVariantEntityImpl variantInfo = 
                        new NodeVariantEntityImpl(
                                variantDTOE);

                    // Author name and both timestamps are copied from the extended DTO, because
                    // NodeVariantEntityImpl keeps them in its own fields and returns null for them
                    // unless set here.
                    variantInfo.setAuthorName(variantDTOE.getAuthorName());
                    variantInfo.setCreateTime(variantDTOE.getCreateTime());
                    variantInfo.setUpdateTime(variantDTOE.getUpdateTime());
                    variantEntityList.add(variantInfo);
                }
            }

            // Sorted by variant name in reverse alphabetical order, as
            // NodeVariantEntityImpl.compareTo compares the other name with this one.
            Collections.sort(variantEntityList);

            return variantEntityList;
        } 
        catch (PersistenceException e) {
            throw new OCEException(e);
        }
    }

    @Override
    public NodeVariant getVariant(String variantId) throws OCEException {
        DocumentFacade documentFacade = 
            ServiceLocator.getFacadeService()
                .getDocumentFacade();
        try {
            // The variant is fetched by its id alone, not by this node's id, and rebuilt as a
            // read-only variant with its own node tree.
            NodeVariantCompositeEntity variant = 
                documentFacade.getNodeVariant(variantId);
            return OCEDocumentFactory.createNodeVariant(variant);
        } 
        catch (PersistenceException e) {
            throw new OCEException(e);
        }
    }

    @Override
    public Set<String> getUserRoles() {
        return userRoles;
    }

}
