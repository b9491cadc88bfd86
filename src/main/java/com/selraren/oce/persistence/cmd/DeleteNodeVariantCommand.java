/*
 * Deletes a variant link and the node it points to, using DeleteNodeCommand for the node and its
 * dependents, then optionally tidies up around it. Two flags, both on by default, choose the
 * follow-up steps. One removes the same-named variant of the root node once nothing is left under
 * it. The other deletes the same-named sub-variants. The sub-variant pass uses a second command
 * with both flags off, so the cascade goes one level deep only.
 */
package com.selraren.oce.persistence.cmd;

import com.selraren.oce.persistence.api.PersistenceException;
import com.selraren.oce.persistence.api.PersistenceService;
import com.selraren.oce.persistence.model.NodeDTO;
import com.selraren.oce.persistence.model.NodeVariantDTO;
import com.selraren.oce.persistence.spi.PersistenceFactory;

import java.util.Iterator;
import java.util.List;

public class DeleteNodeVariantCommand {

	private PersistenceService service = null;
	/**
	 * When true, the same-named variant of the root node is removed once it has no sub-variants
	 * left and its node has no current version.
	 */
	private boolean deleteDocumentVariant = true;
	private boolean deleteSubVariants = true;
	
	public DeleteNodeVariantCommand(PersistenceService persistenceService) {
		this.service = persistenceService;
	}

	/**
	 * Returns the count from deleting the variant link row alone; node deletions and cascades do
	 * not change it. The node row is read before DeleteNodeCommand removes it, so its root and
	 * base ids are still available for the later steps.
	 */
	public int execute(String variantId) throws PersistenceException {
		PersistenceFactory factory = service.getPersistenceFactory();
		NodeVariantDTO nodeVariantDTO = factory.getNodeVariantDAM().getNodeVariant(variantId);
		int res = factory.getNodeVariantDAM().delete(nodeVariantDTO.getId());
		
		NodeDTO nodeDTO = factory.getNodeDAM().get(nodeVariantDTO.getNodeId());
		DeleteNodeCommand deleteNodeCommand = new DeleteNodeCommand(service);
		deleteNodeCommand.execute(nodeDTO);
		
		String variantName = nodeVariantDTO.getVariantName();
		String rootNodeId = nodeDTO.getRootId();
		
		// Remove the document-level variant once no sub-variants remain and it has no version of its own
		if (deleteDocumentVariant && rootNodeId != null) {
			List<String> variants = factory.getNodeVariantDAM().getSubVariants(rootNodeId, variantName);
			if (variants == null || variants.isEmpty()) {
				NodeVariantDTO rootNodeVariant = factory.getNodeVariantDAM().getNodeVariant(rootNodeId, variantName);
				if (rootNodeVariant != null) {
					String nodeId = rootNodeVariant.getNodeId();
					String currentVersionId = factory.getNodeDAM().getCurrentVersion(nodeId);
					// A root variant whose node still has a current version holds content of its
					// own and is kept.
					if (currentVersionId == null) {
						NodeDTO rootNodeVariantDTO = factory.getNodeDAM().get(nodeId);
						factory.getNodeVariantDAM().delete(rootNodeVariant.getId());
						deleteNodeCommand = new DeleteNodeCommand(service);
						deleteNodeCommand.execute(rootNodeVariantDTO);
					}
				}
			}
		}
		
		if (deleteSubVariants) {
			// When the node has no root id, its base id is the parent whose sub-variants are
			// looked up.
			if (rootNodeId == null) {
				rootNodeId = nodeDTO.getBaseId();
			}
			
			List<String> variants = factory.getNodeVariantDAM().getSubVariants(rootNodeId, variantName);
			if (variants != null && !variants.isEmpty()) {
				// Sub-variants are deleted without cascading any further
				DeleteNodeVariantCommand deleteNodeVariantCommand = new DeleteNodeVariantCommand(service);
				deleteNodeVariantCommand.setDeleteDocumentVariant(false);
				deleteNodeVariantCommand.setDeleteSubVariants(false);
				
				Iterator<String> variantsIt = variants.iterator();
				while (variantsIt.hasNext()) {
					String nextVariantId = variantsIt.next();
					deleteNodeVariantCommand.execute(nextVariantId);
				}
			}
		}
		
		return res;
	}

	public boolean isDeleteDocumentVariant() {
		return deleteDocumentVariant;
	}

	public void setDeleteDocumentVariant(boolean deleteDocumentVariant) {
		this.deleteDocumentVariant = deleteDocumentVariant;
	}

	public boolean isDeleteSubVariants() {
		return deleteSubVariants;
	}

	public void setDeleteSubVariants(boolean deleteSubVariants) {
		this.deleteSubVariants = deleteSubVariants;
	}
	
}
