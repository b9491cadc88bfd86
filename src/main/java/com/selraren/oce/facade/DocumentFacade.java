/*
 * Runs document, node and node variant persistence operations against the PersistenceService given
 * at construction. Creates, updates and deletes are each wrapped in an anonymous
 * TransactionalCommand and run through execute; its run method fetches the DocumentStore from the
 * service it receives. Plain lookups such as getDocument or getNodeVersions call the DocumentStore
 * directly. getNodeVariant and getEditableNodeVariant are reads that still go through a
 * TransactionalCommand, unlike getEditableDocument. Arguments used inside the anonymous classes
 * are declared final so they can be captured.
 */
package com.selraren.oce.facade;

import com.selraren.oce.persistence.api.DocumentStore;
import com.selraren.oce.persistence.api.PersistenceException;
import com.selraren.oce.persistence.api.PersistenceService;
import com.selraren.oce.persistence.api.TransactionalCommand;
import com.selraren.oce.persistence.api.model.CompositeDocument;
import com.selraren.oce.persistence.api.model.CompositeNode;
import com.selraren.oce.persistence.api.model.NodeVariantCompositeEntity;
import com.selraren.oce.persistence.model.DocumentDTO;
import com.selraren.oce.persistence.model.DocumentDTOE;
import com.selraren.oce.persistence.model.NodeVariantDTOE;
import com.selraren.oce.persistence.model.NodeVersionDTOE;

import java.util.List;

/**
 * Wrapper for document and node persistence operations.
 */
public class DocumentFacade {
	
	/**
	 * Set once by the constructor; both the transactional commands and the direct reads use it.
	 */
	private PersistenceService service = null;
	
	public DocumentFacade (PersistenceService persistenceService) {
    	service = persistenceService;
    }
    
    /**
     * Creation goes through the store's createDocument, and the String that call returns is passed
     * back unchanged.
     */
    public String saveDocument(final CompositeDocument document) throws PersistenceException {
		TransactionalCommand<String> transactionalCommand = new TransactionalCommand<String>() {

			// The service parameter shadows the field, so the store is taken from whatever service
			// execute hands to run.
			@Override
			public String run (PersistenceService service) throws PersistenceException {
				DocumentStore documentStore = service.getDocumentStore();
				return documentStore.createDocument(document);
			}
		};

		return transactionalCommand.execute(service);		
	}

	/**
	 * The userId is passed together with the document to the store's updateDocument; the Integer
	 * from execute is unboxed to the int result.
	 */
	public int updateDocument(final CompositeDocument document, final String userId) throws PersistenceException {
		TransactionalCommand<Integer> transactionalCommand = new TransactionalCommand<Integer>() {

			@Override
			public Integer run (PersistenceService service) throws PersistenceException {
				DocumentStore documentStore = service.getDocumentStore();
				return documentStore.updateDocument(document, userId);
			}
		};

		return transactionalCommand.execute(service);		
	}

	/**
	 * Calls the store's updateDocumentProperties rather than updateDocument, and takes no user id.
	 */
	public int updateDocumentProperties(final CompositeDocument compositeDocument) throws PersistenceException {
		TransactionalCommand<Integer> transactionalCommand = new TransactionalCommand<Integer>() {

			@Override
			public Integer run (PersistenceService service) throws PersistenceException {
				DocumentStore documentStore = service.getDocumentStore();
				return documentStore.updateDocumentProperties(compositeDocument);
			}
		};

		return transactionalCommand.execute(service);		
	}

	public int updateNodeProperties(final CompositeNode compositeNode) throws PersistenceException {
		TransactionalCommand<Integer> transactionalCommand = new TransactionalCommand<Integer>() {

			@Override
			public Integer run (PersistenceService service) throws PersistenceException {
				DocumentStore documentStore = service.getDocumentStore();
				return documentStore.updateNodeProperties(compositeNode);
			}
		};

		return transactionalCommand.execute(service);		
	}

	/**
	 * A direct read with no TransactionalCommand; the two-argument overload below also passes a
	 * versionId to the store.
	 */
	public CompositeDocument getDocument(String documentId) throws PersistenceException {
		DocumentStore documentStore = service.getDocumentStore();
		return documentStore.getDocument(documentId);
	}

	public CompositeDocument getDocument(String documentId, String versionId) throws PersistenceException {
		DocumentStore documentStore = service.getDocumentStore();
		return documentStore.getDocument(documentId, versionId);
	}

	/**
	 * Also a direct read, even though it passes a userId to getEditableDocument, whereas
	 * getEditableNodeVariant below runs inside a TransactionalCommand.
	 */
	public CompositeDocument getEditableDocument(String documentId, String userId) throws PersistenceException {
		DocumentStore documentStore = service.getDocumentStore();
		return documentStore.getEditableDocument(documentId, userId);
	}

	/**
	 * Hands the whole CompositeDocument to deleteDocument, whereas deleteNodeVariant takes only an
	 * id.
	 */
	public int deleteDocument(final CompositeDocument compositeDocument) throws PersistenceException {
		TransactionalCommand<Integer> transactionalCommand = new TransactionalCommand<Integer>() {

			@Override
			public Integer run (PersistenceService service) throws PersistenceException {
				DocumentStore documentStore = service.getDocumentStore();
				return documentStore.deleteDocument(compositeDocument);
			}
		};

		return transactionalCommand.execute(service);		
		
	}

	/**
	 * The DocumentDTO is passed unchanged as the query to getDocumentsByPattern.
	 */
	public List<DocumentDTOE> getDocuments(DocumentDTO pattern) throws PersistenceException {
		DocumentStore documentStore = service.getDocumentStore();
		return documentStore.getDocumentsByPattern(pattern);
	}

	/**
	 * The titlePattern string is forwarded unchanged to getDocumentsByTitlePattern.
	 */
	public List<DocumentDTOE> getDocumentsByTitlePattern(String titlePattern) throws PersistenceException {
		DocumentStore documentStore = service.getDocumentStore();
		return documentStore.getDocumentsByTitlePattern(titlePattern);
	}

	/**
	 * Return a document's unique identifier from the document's title.
	 * 
	 * @param title
	 * 		Title of document for which identifier is required.
	 * @return	
	 * 		The unique identifier for the titled document.
	 * @throws PersistenceException 
	 */
	public String getDocumentId(String title) throws PersistenceException {
		// The DocumentStore does all of the title-to-id lookup; this method only forwards the
		// title and returns the store's answer.
		DocumentStore documentStore = service.getDocumentStore();
		return documentStore.getDocumentId(title);
	}

	/**
	 * A node is looked up by nodeId and versionId together, while getNodeVersions and
	 * getNodeVariants list the entries for a single nodeId.
	 */
	public CompositeNode getNode(String nodeId, String versionId) throws PersistenceException {
		DocumentStore documentStore = service.getDocumentStore();
		return documentStore.getNode(nodeId, versionId);
	}

	public List<NodeVersionDTOE> getNodeVersions(String nodeId) throws PersistenceException {
		DocumentStore documentStore = service.getDocumentStore();
		return documentStore.getNodeVersions(nodeId);
	}

	public List<NodeVariantDTOE> getNodeVariants(String nodeId) throws PersistenceException {
		DocumentStore documentStore = service.getDocumentStore();
		return documentStore.getNodeVariants(nodeId);
	}

	/**
	 * Takes the id of a root node rather than a document id, and forwards it to
	 * getDocumentVariantNames.
	 */
	public List<String> getDocumentVariantNames(String rootNodeId) throws PersistenceException {
		DocumentStore documentStore = service.getDocumentStore();
		return documentStore.getDocumentVariantNames(rootNodeId);
	}

	/**
	 * Creation uses createNodeVariant inside a TransactionalCommand, and the String the store
	 * returns is passed back unchanged.
	 */
	public String saveNodeVariant(final NodeVariantCompositeEntity nodeVariant) throws PersistenceException {
		TransactionalCommand<String> transactionalCommand = new TransactionalCommand<String>() {

			@Override
			public String run (PersistenceService service) throws PersistenceException {
				DocumentStore documentStore = service.getDocumentStore();
				return documentStore.createNodeVariant(nodeVariant);
			}
		};

		return transactionalCommand.execute(service);		
	}

	/**
	 * As with updateDocument, the userId travels with the variant to the store, and the Integer
	 * from execute is unboxed to int.
	 */
	public int updateNodeVariant(final NodeVariantCompositeEntity nodeVariant, final String userId) throws PersistenceException {
		TransactionalCommand<Integer> transactionalCommand = new TransactionalCommand<Integer>() {

			@Override
			public Integer run (PersistenceService service) throws PersistenceException {
				DocumentStore documentStore = service.getDocumentStore();
				return documentStore.updateNodeVariant(nodeVariant, userId);
			}
		};

		return transactionalCommand.execute(service);
		
	}

	/**
	 * Although it only reads, this lookup runs through a TransactionalCommand; variantId is final
	 * so the anonymous class can capture it.
	 */
	public NodeVariantCompositeEntity getNodeVariant(final String variantId) throws PersistenceException {
		
		TransactionalCommand<NodeVariantCompositeEntity> command =
            new TransactionalCommand<NodeVariantCompositeEntity> () {
                @Override
                public NodeVariantCompositeEntity run(PersistenceService service)
                        throws PersistenceException {

                    DocumentStore documentStore = service.getDocumentStore();
                    return documentStore.getNodeVariant(variantId);
                }
            };
        return command.execute(service);
	}

	/**
	 * Looks up an editable variant by variantId and userId, run through a TransactionalCommand
	 * like getNodeVariant.
	 */
	public NodeVariantCompositeEntity getEditableNodeVariant(final String variantId, final String userId) throws PersistenceException {
		
		TransactionalCommand<NodeVariantCompositeEntity> command =
            new TransactionalCommand<NodeVariantCompositeEntity> () {
                @Override
                public NodeVariantCompositeEntity run(PersistenceService service)
                        throws PersistenceException {

                    DocumentStore documentStore = service.getDocumentStore();
                    return documentStore.getEditableNodeVariant(variantId, userId);
                }
            };
        return command.execute(service);

	}

	/**
	 * Deletes by variantId alone; the int result is whatever the store's deleteNodeVariant
	 * returns, unboxed from the Integer that execute returns.
	 */
	public int deleteNodeVariant(final String variantId) throws PersistenceException {
		TransactionalCommand<Integer> transactionalCommand = new TransactionalCommand<Integer>() {

			@Override
			public Integer run (PersistenceService service) throws PersistenceException {
				DocumentStore documentStore = service.getDocumentStore();
				return documentStore.deleteNodeVariant(variantId);
			}
		};

		return transactionalCommand.execute(service);		
	}
}
