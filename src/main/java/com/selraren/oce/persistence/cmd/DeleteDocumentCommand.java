/*
 * Removes a document and everything under it in a fixed order: user preferences for the document,
 * variants of its nodes, nodes found by root id, the document row, the root node, and finally
 * content and tree rows that no node refers to. The unreferenced sweep runs last so it catches
 * content and trees freed by every earlier delete.
 */
package com.selraren.oce.persistence.cmd;

import com.selraren.oce.persistence.api.PersistenceException;
import com.selraren.oce.persistence.api.PersistenceService;
import com.selraren.oce.persistence.api.model.CompositeDocument;
import com.selraren.oce.persistence.model.DocumentDTO;
import com.selraren.oce.persistence.model.NodeDTO;
import com.selraren.oce.persistence.model.NodeVariantDTO;
import com.selraren.oce.persistence.spi.PersistenceFactory;

import java.util.Iterator;
import java.util.List;

public class DeleteDocumentCommand {

	private PersistenceService service = null;
	
	public DeleteDocumentCommand(PersistenceService persistenceService) {
		service = persistenceService;
	}
	
	/**
	 * Deletes the document together with its variants, nodes and subnodes.
	 */
	public int execute(CompositeDocument document) throws PersistenceException {
		
		PersistenceFactory factory = service.getPersistenceFactory();
		
		DocumentDTO documentDTO = document.getDto();
		
		factory.getUserPreferencesDAM().deleteByDocumentID(documentDTO.getId());
		
		// -- delete nodes variants
		String rootNodeId = documentDTO.getRootNodeId();
		List<NodeVariantDTO> variants = factory.getNodeVariantDAM().findDocumentVariants(rootNodeId);
		if ( variants != null && !variants.isEmpty() ) {
			DeleteNodeVariantCommand deleteNodeVariantCommand = new DeleteNodeVariantCommand(service);
			// Both flags are turned off for each delete, since this loop itself walks every
			// variant found for the document.
			deleteNodeVariantCommand.setDeleteDocumentVariant(false);
			deleteNodeVariantCommand.setDeleteSubVariants(false);
			
			Iterator<NodeVariantDTO> variantsIt = variants.iterator();
			while( variantsIt.hasNext() ) {
				NodeVariantDTO nextVariant = variantsIt.next();
				deleteNodeVariantCommand.execute( nextVariant.getId() );
			}
		}
		
		// -- delete subnodes
		DeleteNodeCommand deleteNodeCommand = new DeleteNodeCommand(service);
		List<NodeDTO> subNodes = factory.getNodeDAM().findByRootId(documentDTO.getRootNodeId());
		// Every node whose root id is the document's root node id is deleted here; the root node
		// itself is deleted separately after the document row.
		if (! subNodes.isEmpty() ) {
			Iterator<NodeDTO> subNodesIt = subNodes.iterator();
			while(subNodesIt.hasNext()) {
				NodeDTO nextNodeDTO = subNodesIt.next();
				deleteNodeCommand.execute(nextNodeDTO);
			}
		}
		
		// -- delete document dto
		int deleted = factory.getDocumentDAM().delete(documentDTO);
		
		// -- delete root node
		deleteNodeCommand.execute( document.getRootNode().getDto() );
		
		// -- delete node content and tree entries which are not assigned to any node
		factory.getNodeContentDAM().deleteUnreferenced();
		factory.getNodeTreeDAM().deleteUnreferenced();
		
		// Returns the document DAM's delete count, which does not include the nodes or variants
		// removed.
		return deleted;
	}
	
}
