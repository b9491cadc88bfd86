/*
 * Carries out document and node-variant operations by delegating to the DocumentFacade, fetched
 * from ServiceLocator on every call, since the class holds no fields. Objects passed in are cast
 * back to this package's EditableDocument, EditableNode, EditableNodeVariant or GenericDocument to
 * reach the composite persistence model they wrap, and objects the facade returns are rebuilt
 * through OCEDocumentFactory. Persistence failures become OCEException, except that
 * ObjectAlreadyExistsException from the two save methods becomes ObjectExistsException. List
 * lookups wrap each DTO in an entity, copy the author name and timestamps, and sort the result.
 */
package com.selraren.oce.core.impl;

import com.selraren.oce.core.api.Document;
import com.selraren.oce.core.api.DocumentEntity;
import com.selraren.oce.core.api.DocumentManager;
import com.selraren.oce.core.api.DocumentSearchPattern;
import com.selraren.oce.core.api.EDocument;
import com.selraren.oce.core.api.ENode;
import com.selraren.oce.core.api.ENodeVariant;
import com.selraren.oce.core.api.Node;
import com.selraren.oce.core.api.NodeVariant;
import com.selraren.oce.core.api.NodeVariantEntity;
import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.core.api.ObjectExistsException;
import com.selraren.oce.core.api.UserEntity;
import com.selraren.oce.core.service.ServiceLocator;
import com.selraren.oce.facade.DocumentFacade;
import com.selraren.oce.persistence.api.ObjectAlreadyExistsException;
import com.selraren.oce.persistence.api.PersistenceException;
import com.selraren.oce.persistence.api.model.CompositeDocument;
import com.selraren.oce.persistence.api.model.NodeVariantCompositeEntity;
import com.selraren.oce.persistence.model.DocumentDTO;
import com.selraren.oce.persistence.model.DocumentDTOE;
import com.selraren.oce.persistence.model.NodeVariantDTOE;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class DocumentManagerImpl implements DocumentManager {

    /**
     * Builds an unsaved editable document for the user; nothing is stored until saveDocument is
     * called with it.
     */
    public EDocument createDocument(UserEntity user) {
        EditableDocument document = OCEDocumentFactory.createEditableDocument(user);
        // Sets the author on the returned document whatever the factory did with the user it was
        // also given.
        document.setAuthor(user);
        return document;
    }

    /**
     * Builds an unsaved editable node of the named type, which can then be attached with
     * EditableDocument.addNode.
     */
    public ENode createNode(String nodeType, UserEntity author) {
        EditableNode node = OCEDocumentFactory.createEditableNode(author, nodeType);
        node.setAuthor(author);
        return node;
    }

    public String saveDocument(EDocument document) throws OCEException, ObjectExistsException {
        DocumentFacade documentFacade = ServiceLocator.getFacadeService().getDocumentFacade();
        // The cast throws ClassCastException for any EDocument that is not an EditableDocument.
        EditableDocument editableDocument = (EditableDocument) document;
        CompositeDocument compositeDocument = editableDocument.getCompositeDocument();
        try {
            return documentFacade.saveDocument(compositeDocument);
        } catch (ObjectAlreadyExistsException e) {
            throw new ObjectExistsException(e);
        } catch (PersistenceException e) {
            throw new OCEException(e);
        }
    }

    /**
     * Sends the full composite document together with the editing user's id; the int result is the
     * facade's, unchanged.
     */
    public int updateDocument(EDocument document, String userId) throws OCEException {
        DocumentFacade documentFacade = ServiceLocator.getFacadeService().getDocumentFacade();
        EditableDocument editableDocument = (EditableDocument) document;
        CompositeDocument compositeDocument = editableDocument.getCompositeDocument();
        try {
            return documentFacade.updateDocument(compositeDocument, userId);
        } catch (PersistenceException e) {
            throw new OCEException(e);
        }
    }

    /**
     * Unlike updateDocument, passes no user id, only the composite document, to the facade's
     * property update.
     */
    public int updateDocumentProperties(EDocument document) throws OCEException {
        DocumentFacade documentFacade = ServiceLocator.getFacadeService().getDocumentFacade();
        EditableDocument editableDocument = (EditableDocument) document;
        CompositeDocument compositeDocument = editableDocument.getCompositeDocument();
        try {
            return documentFacade.updateDocumentProperties(compositeDocument);
        } catch (PersistenceException e) {
            throw new OCEException(e);
        }
    }

    public int updateNodeProperties(ENode node) throws OCEException {
        DocumentFacade documentFacade = ServiceLocator.getFacadeService().getDocumentFacade();
        // Reaching the composite node needs this cast; a node from another ENode implementation
        // throws ClassCastException.
        EditableNode editableNode = (EditableNode) node;
        try {
            return documentFacade.updateNodeProperties(editableNode.getCompositeNode());
        } catch (PersistenceException e) {
            throw new OCEException(e);
        }
    }

    /**
     * Loads the composite document and wraps it as a plain Document, not an EDocument; use
     * getEditableDocument when edits are needed.
     */
    public Document getDocument(String documentId) throws OCEException {
        DocumentFacade documentFacade = ServiceLocator.getFacadeService().getDocumentFacade();
        try {
            CompositeDocument compositeDocument = documentFacade.getDocument(documentId);
            return OCEDocumentFactory.createDocument(compositeDocument);
        } catch (PersistenceException e) {
            throw new OCEException(e);
        }
    }

    /**
     * Loads the document for editing by userId and wraps it as an EDocument, which updateDocument
     * and updateDocumentProperties can later cast back.
     */
    public EDocument getEditableDocument(String documentId, String userId) throws OCEException {
        DocumentFacade documentFacade = ServiceLocator.getFacadeService().getDocumentFacade();
        try {
            CompositeDocument compositeDocument = documentFacade.getEditableDocument(documentId, userId);
            return OCEDocumentFactory.createEditableDocument(compositeDocument);
        } catch (PersistenceException e) {
            throw new OCEException(e);
        }
    }

    public int deleteDocument(Document document) throws OCEException {
        DocumentFacade documentFacade = ServiceLocator.getFacadeService().getDocumentFacade();
        // Reads the compositeDocument field directly, so any Document that does not extend
        // GenericDocument throws ClassCastException.
        GenericDocument genericDocument = (GenericDocument) document;
        try {
            return documentFacade.deleteDocument(genericDocument.compositeDocument);
        } catch (PersistenceException e) {
            throw new OCEException(e);
        }
    }

    public List<DocumentEntity> getDocuments(DocumentSearchPattern pattern) throws OCEException {
        DocumentFacade documentFacade = ServiceLocator.getFacadeService().getDocumentFacade();
        // Only author id, title pattern and category are copied from the search pattern into this
        // query DTO; its other fields keep the values a fresh DocumentDTO has.
        DocumentDTO patternDTO = new DocumentDTO();
        patternDTO.setAuthorId(pattern.getAuthorId());
        patternDTO.setTitle(pattern.getTitlePattern());
        patternDTO.setCategory(pattern.getCategory());
        try {
            List<DocumentDTOE> documentList = documentFacade.getDocuments(patternDTO);
            List<DocumentEntity> documentEntityList = new ArrayList<DocumentEntity>();
            // A null result counts as no matches and yields an empty list.
            if (documentList != null) {
                Iterator<DocumentDTOE> documentIt = documentList.iterator();
                while (documentIt.hasNext()) {
                    DocumentDTOE document = documentIt.next();
                    DocumentEntityImpl documentEntity = new DocumentEntityImpl(document);
                    // DocumentEntityImpl keeps the author name and both timestamps in its own
                    // fields, so each one must be copied here or its getter returns null.
                    documentEntity.setAuthorName(document.getAuthorName());
                    documentEntity.setCreateTime(document.getCreateTime());
                    documentEntity.setUpdateTime(document.getUpdateTime());
                    documentEntityList.add(documentEntity);
                }
            }
            // Sorts by title through DocumentEntityImpl.compareTo; with two or more results, a
            // null title throws NullPointerException.
            Collections.sort(documentEntityList);
            return documentEntityList;
        } catch (PersistenceException e) {
            throw new OCEException(e);
        }
    }

    /**
     * Same conversion and title sort as getDocuments, but the facade filters by the title pattern
     * alone.
     */
    public List<DocumentEntity> getDocumentsByTitlePattern(String titlePattern) throws OCEException {
        DocumentFacade documentFacade = ServiceLocator.getFacadeService().getDocumentFacade();
        try {
            List<DocumentDTOE> documentList = documentFacade.getDocumentsByTitlePattern(titlePattern);
            List<DocumentEntity> documentEntityList = new ArrayList<DocumentEntity>();
            if (documentList != null) {
                Iterator<DocumentDTOE> documentIt = documentList.iterator();
                while (documentIt.hasNext()) {
                    DocumentDTOE document = documentIt.next();
                    DocumentEntityImpl documentEntity = new DocumentEntityImpl(document);
                    documentEntity.setAuthorName(document.getAuthorName());
                    documentEntity.setCreateTime(document.getCreateTime());
                    documentEntity.setUpdateTime(document.getUpdateTime());
                    documentEntityList.add(documentEntity);
                }
            }
            Collections.sort(documentEntityList);
            return documentEntityList;
        } catch (PersistenceException e) {
            throw new OCEException(e);
        }
    }

    /**
     * Returns the facade's id for the title unchanged.
     */
    public String getDocumentId(String title) throws OCEException {
        DocumentFacade documentFacade = ServiceLocator.getFacadeService().getDocumentFacade();
        try {
            return documentFacade.getDocumentId(title);
        } catch (PersistenceException e) {
            throw new OCEException(e);
        }
    }

    /**
     * Lists the variants of one node as NodeVariantEntityImpl objects, with author name and
     * timestamps copied, sorted by that class's compareTo.
     */
    public List<NodeVariantEntity> getNodeVariants(String nodeId) throws OCEException {
        DocumentFacade documentFacade = ServiceLocator.getFacadeService().getDocumentFacade();
        try {
            List<NodeVariantDTOE> nodeVariantList = documentFacade.getNodeVariants(nodeId);
            List<NodeVariantEntity> nodeVariantEntityList = new ArrayList<NodeVariantEntity>();
            // A null result yields an empty list, as in the document lookups.
            if (nodeVariantList != null) {
                Iterator<NodeVariantDTOE> nodeVariantIt = nodeVariantList.iterator();
                while (nodeVariantIt.hasNext()) {
                    NodeVariantDTOE nodeVariant = nodeVariantIt.next();
                    NodeVariantEntityImpl nodeVariantEntity = new NodeVariantEntityImpl(nodeVariant);
                    nodeVariantEntity.setAuthorName(nodeVariant.getAuthorName());
                    nodeVariantEntity.setCreateTime(nodeVariant.getCreateTime());
                    nodeVariantEntity.setUpdateTime(nodeVariant.getUpdateTime());
                    nodeVariantEntityList.add(nodeVariantEntity);
                }
            }
            Collections.sort(nodeVariantEntityList);
            return nodeVariantEntityList;
        } catch (PersistenceException e) {
            throw new OCEException(e);
        }
    }
    
    public List<String> getDocumentVariantNames(String rootNodeId) throws OCEException {
        DocumentFacade documentFacade = ServiceLocator.getFacadeService().getDocumentFacade();
        try {
            List<String> variantNames = documentFacade.getDocumentVariantNames(rootNodeId);
            // Sorts the facade's list in place in natural String order, e.g. ["b", "A", "a"]
            // becomes ["A", "a", "b"]; the list must be non-null and modifiable.
            Collections.sort(variantNames);
            return variantNames;
        } catch (PersistenceException e) {
            throw new OCEException(e);
        }
    }

    /**
     * Builds an unsaved editable variant named variantName from baseNode for the user;
     * saveNodeVariant stores it.
     */
    public ENodeVariant createNodeVariant(Node baseNode, String variantName, UserEntity user) throws OCEException {
        return OCEDocumentFactory.createEditableNodeVariant(baseNode, variantName, user);
    }

    public String saveNodeVariant(ENodeVariant nodeVariant) throws OCEException, ObjectExistsException {
        DocumentFacade documentFacade = ServiceLocator.getFacadeService().getDocumentFacade();
        // The cast throws ClassCastException for any ENodeVariant that is not an
        // EditableNodeVariant.
        EditableNodeVariant editableNodeVariant = (EditableNodeVariant) nodeVariant;
        NodeVariantCompositeEntity compositeNodeVariant = editableNodeVariant.getNodeVariant();
        try {
            return documentFacade.saveNodeVariant(compositeNodeVariant);
        } catch (ObjectAlreadyExistsException e) {
            throw new ObjectExistsException(e);
        } catch (PersistenceException e) {
            throw new OCEException(e);
        }
    }

    /**
     * Writes back an edited variant on behalf of userId; here a duplicate gets no separate
     * exception, and every persistence failure becomes OCEException.
     */
    public int updateNodeVariant(ENodeVariant nodeVariant, String userId) throws OCEException {
        DocumentFacade documentFacade = ServiceLocator.getFacadeService().getDocumentFacade();
        EditableNodeVariant editableNodeVariant = (EditableNodeVariant) nodeVariant;
        NodeVariantCompositeEntity compositeNodeVariant = editableNodeVariant.getNodeVariant();
        try {
            return documentFacade.updateNodeVariant(compositeNodeVariant, userId);
        } catch (PersistenceException e) {
            throw new OCEException(e);
        }
    }

    /**
     * Loads a variant and wraps it as a plain NodeVariant, not an ENodeVariant, through
     * OCEDocumentFactory.
     */
    public NodeVariant getNodeVariant(String variantId) throws OCEException {
        DocumentFacade documentFacade = ServiceLocator.getFacadeService().getDocumentFacade();
        try {
            NodeVariantCompositeEntity compositeNodeVariant = documentFacade.getNodeVariant(variantId);
            return OCEDocumentFactory.createNodeVariant(compositeNodeVariant);
        } catch (PersistenceException e) {
            throw new OCEException(e);
        }
    }

    /**
     * Loads a variant for editing by userId and wraps it as an ENodeVariant that updateNodeVariant
     * can cast back.
     */
    public ENodeVariant getEditableNodeVariant(String variantId, String userId) throws OCEException {
        DocumentFacade documentFacade = ServiceLocator.getFacadeService().getDocumentFacade();
        try {
            NodeVariantCompositeEntity compositeNodeVariant = documentFacade.getEditableNodeVariant(variantId, userId);
            return OCEDocumentFactory.createEditableNodeVariant(compositeNodeVariant);
        } catch (PersistenceException e) {
            throw new OCEException(e);
        }
    }

    /**
     * Deletes by variant id alone, with no user id, and returns the facade's int unchanged.
     */
    public int deleteNodeVariant(String variantId) throws OCEException {
        DocumentFacade documentFacade = ServiceLocator.getFacadeService().getDocumentFacade();
        try {
            return documentFacade.deleteNodeVariant(variantId);
        } catch (PersistenceException e) {
            throw new OCEException(e);
        }
    }
}
