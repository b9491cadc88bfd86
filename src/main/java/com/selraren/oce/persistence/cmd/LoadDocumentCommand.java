/*
 * Loads a document row and attaches its root node tree, built by LoadNodeCommand, to a new
 * CompositeDocument. The user id set beforehand is passed on, so role lookups across the tree are
 * for that user.
 */
package com.selraren.oce.persistence.cmd;

import com.selraren.oce.persistence.api.PersistenceException;
import com.selraren.oce.persistence.api.PersistenceService;
import com.selraren.oce.persistence.api.model.CompositeDocument;
import com.selraren.oce.persistence.api.model.CompositeNode;
import com.selraren.oce.persistence.model.DocumentDTO;
import com.selraren.oce.persistence.spi.PersistenceFactory;

public class LoadDocumentCommand {
	private PersistenceService service = null;
	private String userId = null;

	public LoadDocumentCommand(PersistenceService persistenceService) {
		this.service = persistenceService;
	}

	/**
	 * Returns null when no document row has this id; otherwise the root node is loaded at its
	 * current version.
	 */
	public CompositeDocument execute(String documentId) throws PersistenceException {
		PersistenceFactory factory = service.getPersistenceFactory();
		DocumentDTO documentDTO = factory.getDocumentDAM().get(documentId);
		if (documentDTO == null) {
			return null;
		}
		LoadNodeCommand command = new LoadNodeCommand(service);
		command.setUserId(userId);
		CompositeNode rootNode = command.execute(documentDTO.getRootNodeId());
		CompositeDocument document = new CompositeDocument(documentDTO);
		document.setRootNode(rootNode);
		return document;
	}
	
	/**
	 * Works like the single-argument form but loads the root node at the given version. It also
	 * copies the root node's title onto the document, which the other form does not set here.
	 */
	public CompositeDocument execute(String documentId, String versionId) throws PersistenceException {
		PersistenceFactory factory = service.getPersistenceFactory();
		DocumentDTO documentDTO = factory.getDocumentDAM().get(documentId);
		if (documentDTO == null) {
			return null;
		}
		LoadNodeCommand command = new LoadNodeCommand(service);
		command.setUserId(userId);
		CompositeNode rootNode = command.execute(documentDTO.getRootNodeId(), versionId);
		CompositeDocument document = new CompositeDocument(documentDTO);
		document.setRootNode(rootNode);
		document.setTitle(rootNode.getTitle());
		return document;
	}

	/**
	 * Call this before execute; if it is never set, null is passed on as the user for role
	 * lookups.
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}
}
