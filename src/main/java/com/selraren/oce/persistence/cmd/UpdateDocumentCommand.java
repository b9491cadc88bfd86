/*
 * Saves a CompositeDocument. The document row is written only when its DTO reports a change, and
 * the root node is then handed to UpdateNodeCommand along with the user id.
 */
package com.selraren.oce.persistence.cmd;

import com.selraren.oce.persistence.api.PersistenceException;
import com.selraren.oce.persistence.api.PersistenceService;
import com.selraren.oce.persistence.api.model.CompositeDocument;
import com.selraren.oce.persistence.api.model.CompositeNode;
import com.selraren.oce.persistence.model.DocumentDTO;
import com.selraren.oce.persistence.spi.PersistenceFactory;

public class UpdateDocumentCommand {
	private PersistenceService service = null;

	public UpdateDocumentCommand(PersistenceService persistenceService) {
		this.service = persistenceService;
	}

	/**
	 * Always returns 1, whether or not anything was written; the node update's result is not used.
	 */
	public int execute(CompositeDocument document, String userId) throws PersistenceException {
		PersistenceFactory factory = service.getPersistenceFactory();
		DocumentDTO documentDTO = document.getDto();
		if (documentDTO.isModified()) {
			factory.getDocumentDAM().update(documentDTO);
		}
		CompositeNode rootNode = document.getRootNode();
		UpdateNodeCommand updateNodeCommand = new UpdateNodeCommand(service);
		updateNodeCommand.execute(rootNode, userId);
		return 1;
	}
}
