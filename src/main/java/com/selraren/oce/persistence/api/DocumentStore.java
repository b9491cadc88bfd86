/*
 * Central API for whole documents, their nodes and node variants. Simple lookups and property
 * updates go straight to the DAMs of the PersistenceFactory, while loading, creating, updating and
 * deleting composite objects is handed to command objects built anew on each call with the owning
 * PersistenceService. The create entry points and updateDocument check name uniqueness first and
 * throw ObjectAlreadyExistsException before any command runs. The store holds no state besides the
 * service and its factory, both taken in the constructor.
 */
package com.selraren.oce.persistence.api;

import com.selraren.oce.persistence.api.model.CompositeDocument;
import com.selraren.oce.persistence.api.model.CompositeNode;
import com.selraren.oce.persistence.api.model.NodeVariantCompositeEntity;
import com.selraren.oce.persistence.cmd.CreateDocumentCommand;
import com.selraren.oce.persistence.cmd.CreateNodeVariantCommand;
import com.selraren.oce.persistence.cmd.DeleteDocumentCommand;
import com.selraren.oce.persistence.cmd.DeleteNodeVariantCommand;
import com.selraren.oce.persistence.cmd.LoadDocumentCommand;
import com.selraren.oce.persistence.cmd.LoadEditableNodeVariantCommand;
import com.selraren.oce.persistence.cmd.LoadNodeCommand;
import com.selraren.oce.persistence.cmd.LoadNodeVariantCommand;
import com.selraren.oce.persistence.cmd.UpdateDocumentCommand;
import com.selraren.oce.persistence.cmd.UpdateNodeVariantCommand;
import com.selraren.oce.persistence.model.DocumentDTO;
import com.selraren.oce.persistence.model.DocumentDTOE;
import com.selraren.oce.persistence.model.NodeDTO;
import com.selraren.oce.persistence.model.NodeVariantDTOE;
import com.selraren.oce.persistence.model.NodeVersionDTOE;
import com.selraren.oce.persistence.spi.PersistenceFactory;

import java.util.List;

/**
 * Provides operations over {@link CompositeDocument} and {@link CompositeNode}
 * objects
 */
public class DocumentStore {

    /**
     * Handed to each command constructor; every command is a new instance per call.
     */
    private PersistenceService service = null;
    private PersistenceFactory factory = null;

    public DocumentStore(PersistenceService service) {

        this.service = service;
        // Read here, so the service must already hold its factory when this constructor runs;
        // PersistenceService assigns it before creating this store.
        this.factory = service.getPersistenceFactory();
    }

    public String createDocument(CompositeDocument document) throws PersistenceException, ObjectAlreadyExistsException {

        String title = document.getDto().getTitle();
        // Titles must be unique: if any document already has this title, creation is refused
        // before CreateDocumentCommand runs.
        if (factory.getDocumentDAM().getDocumentId(title) != null) {
            throw new ObjectAlreadyExistsException();
        }

        CreateDocumentCommand command = new CreateDocumentCommand(service);

        return command.execute(document);
    }

    public int updateDocument(CompositeDocument document, String userId) throws PersistenceException,
            ObjectAlreadyExistsException {

        // Uses titleExists on the whole DTO rather than an id lookup by title, so what counts as a
        // clash is decided by the DAM.
        if (factory.getDocumentDAM().titleExists(document.getDto())) {
            throw new ObjectAlreadyExistsException();
        }

        UpdateDocumentCommand command = new UpdateDocumentCommand(service);

        return command.execute(document, userId);
    }

    public int updateDocumentProperties(CompositeDocument document) throws PersistenceException {

        DocumentDTO documentDTO = document.getDto();
        NodeDTO rootNodeDTO = document.getRootNode().getDto();

        // The document row is updated first and its count becomes the return value; the root node
        // update that follows has its count ignored, so a caller sees only the document's result.
        int updated = factory.getDocumentDAM().updateProperties(documentDTO);

        factory.getNodeDAM().updateProperties(rootNodeDTO);

        return updated;
    }

    public CompositeDocument getDocument(String documentId) throws PersistenceException {

        LoadDocumentCommand command = new LoadDocumentCommand(service);

        return command.execute(documentId);
    }

    public CompositeDocument getEditableDocument(String documentId, String userId) throws PersistenceException {

        LoadDocumentCommand command = new LoadDocumentCommand(service);
        // The user id must be set before execute; this is the only difference from getDocument, as
        // both use LoadDocumentCommand.
        command.setUserId(userId);

        return command.execute(documentId);
    }

    /**
     * Same load as the single-id getDocument but for a given version, passing both ids to the
     * command.
     */
    public CompositeDocument getDocument(String documentId, String versionId) throws PersistenceException {

        LoadDocumentCommand command = new LoadDocumentCommand(service);

        return command.execute(documentId, versionId);
    }

    public CompositeDocument getEditableDocument(String documentId, String versionId, String userId)
            throws PersistenceException {

        LoadDocumentCommand command = new LoadDocumentCommand(service);
        // Set before execute, as in the unversioned editable load.
        command.setUserId(userId);

        return command.execute(documentId, versionId);
    }

    public int deleteDocument(CompositeDocument compositeDocument) throws PersistenceException {

        DeleteDocumentCommand command = new DeleteDocumentCommand(service);

        return command.execute(compositeDocument);
    }

    public List<DocumentDTOE> getDocumentsByTitlePattern(String titlePattern) throws PersistenceException {

        return factory.getDocumentDAM().findByTitlePattern(titlePattern);
    }

    public List<DocumentDTOE> getDocumentsByPattern(DocumentDTO pattern) throws PersistenceException {

        return factory.getDocumentDAM().findByPattern(pattern);
    }

    public String getDocumentId(String title) throws PersistenceException {
        
        return factory.getDocumentDAM().getDocumentId(title);
    } 
    
    public CompositeNode getNode(String nodeId, String versionId) throws PersistenceException,
            ObjectAlreadyExistsException {

        LoadNodeCommand command = new LoadNodeCommand(service);

        return command.execute(nodeId, versionId);
    }

    /**
     * Updates only the node's own DTO, not the rest of the composite node, and returns the DAM's
     * count.
     */
    public int updateNodeProperties(CompositeNode node) throws PersistenceException {

        return factory.getNodeDAM().updateProperties(node.getDto());
    }

    public List<NodeVersionDTOE> getNodeVersions(String nodeId) throws PersistenceException {

        return factory.getNodeVersionDAM().findExtByNodeId(nodeId);
    }

    // NodeVariant functionality
    public List<NodeVariantDTOE> getNodeVariants(String nodeId) throws PersistenceException {

        // Lists the variants whose base node is the given node.
        return factory.getNodeVariantDAM().findByBaseNodeId(nodeId);
    }

    public List<String> getDocumentVariantNames(String rootNodeId) throws PersistenceException {

        // Takes a root node id and returns only the variant names found for that document.
        return factory.getNodeVariantDAM().findDocumentVariantNames(rootNodeId);
    }

    public String createNodeVariant(NodeVariantCompositeEntity nodeVariant) throws PersistenceException,
            ObjectAlreadyExistsException {

        String name = nodeVariant.getDto().getVariantName();
        String baseNodeId = nodeVariant.getDto().getBaseNodeId();

        // Variant names are unique per base node: for example, a name already used under node A is
        // refused again under A but accepted under node B, because the lookup keys on both the
        // name and the base node id.
        if (factory.getNodeVariantDAM().getVariantId(name, baseNodeId) != null) {
            throw new ObjectAlreadyExistsException();
        }

        CreateNodeVariantCommand command = new CreateNodeVariantCommand(service);

        return command.execute(nodeVariant);
    }

    public int updateNodeVariant(NodeVariantCompositeEntity nodeVariant, String userId) throws PersistenceException,
            ObjectAlreadyExistsException {

        // Unlike updateDocument, no uniqueness check is made here; the command alone handles the
        // update for the given user.
        UpdateNodeVariantCommand command = new UpdateNodeVariantCommand(service);

        return command.execute(nodeVariant, userId);
    }

    public NodeVariantCompositeEntity getNodeVariant(String variantId) throws PersistenceException {

        LoadNodeVariantCommand command = new LoadNodeVariantCommand(service);

        return command.execute(variantId);
    }

    public NodeVariantCompositeEntity getEditableNodeVariant(String variantId, String userId)
            throws PersistenceException {

        // Editable variant loads use their own command class, whereas documents reuse
        // LoadDocumentCommand with a user id; setUserId must precede execute.
        LoadEditableNodeVariantCommand command = new LoadEditableNodeVariantCommand(service);
        command.setUserId(userId);

        return command.execute(variantId);
    }

    public int deleteNodeVariant(String variantId) throws PersistenceException {

        // Deletes by variant id alone and returns whatever count the command reports.
        DeleteNodeVariantCommand command = new DeleteNodeVariantCommand(service);

        return command.execute(variantId);
    }
}
