/*
 * Read-only view of a document that pairs the persisted composite document with the tree of
 * GenericNode objects built from its root node. Metadata getters read the document DTO, while the
 * author and node lookups go through the root node, whose author must be set before getAuthor
 * returns anything but null. getVersion loads another version through the document facade and
 * rebuilds a fresh view with OCEDocumentFactory, wrapping persistence failures in OCEException.
 */
package com.selraren.oce.core.impl;

import com.selraren.oce.core.api.Document;
import com.selraren.oce.core.api.InconsistentStateException;
import com.selraren.oce.core.api.Node;
import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.core.api.UserEntity;
import com.selraren.oce.core.service.ServiceLocator;
import com.selraren.oce.facade.DocumentFacade;
import com.selraren.oce.persistence.api.PersistenceException;
import com.selraren.oce.persistence.api.model.CompositeDocument;

public class GenericDocument implements Document {

    public static final long serialVersionUID = -6816811617781844997L;

    protected CompositeDocument compositeDocument = null;

    protected GenericNode rootNode = null;

    protected GenericDocument(CompositeDocument compositeDocument,
            GenericNode rootNode) {
        this.compositeDocument = compositeDocument;
        this.rootNode = rootNode;
    }

    protected CompositeDocument getCompositeDocument() {
        return compositeDocument;
    }

    protected void setAuthor(UserEntity author) {
        rootNode.setAuthor(author);
    }

    @Override
    public String getId() {
        return compositeDocument.getDto().getId();
    }

    @Override
    public String getCategory() {
        return compositeDocument.getDto().getCategory();
    }
    

    @Override
    public String getTitle() {
        return compositeDocument.getDto().getTitle();
    }

    @Override
    public String getAuthorId() {
        return compositeDocument.getDto().getAuthorId();
    }

    @Override
    public UserEntity getAuthor() {
        return rootNode.getAuthor();
    }

    @Override
    public String getAbstractInfo() {
        return compositeDocument.getDto().getAbstractInfo();
    }

    @Override
    public String getKeywords() {
        return compositeDocument.getDto().getKeywords();
    }

    @Override
    public String getLicense() {
        return compositeDocument.getDto().getLicense();
    }

    /**
     * Matches ids case-insensitively, first against the root and then through the subtree search
     * of GenericNode.getSubNode; unlike that search it never returns null and throws
     * InconsistentStateException when nothing matches.
     */
    @Override
    public Node getNode(String nodeId) {

        if (rootNode.getId().equalsIgnoreCase(nodeId)) {
            return rootNode;
        }

        Node node = rootNode.getSubNode(nodeId);

        if (node != null) {
            return node;
        }

        throw new InconsistentStateException("Node not found: " + nodeId);
    }

    @Override
    public Node getRootNode() {
        return rootNode;
    }

    @Override
    public Document getVersion(String versionId) throws OCEException {
        DocumentFacade documentFacade = 
            ServiceLocator.getFacadeService()
                .getDocumentFacade();
        try {
            // The version is looked up under this document's id together with the requested
            // version id, and the result is wrapped as a new read-only document, leaving this
            // instance unchanged.
            String id = compositeDocument.getDto().getId();
            CompositeDocument documentVersion = 
                documentFacade.getDocument(id, versionId);
            return OCEDocumentFactory.createDocument(documentVersion);
        } 
        catch (PersistenceException e) {
            throw new OCEException(e);
        }
    }

    @Override
    public boolean isNew() {
        // A document counts as new while its DTO carries no id.
        if (compositeDocument.getDto().getId() == null) {
            return true;
        } else {
            return false;
        }
    }

}
