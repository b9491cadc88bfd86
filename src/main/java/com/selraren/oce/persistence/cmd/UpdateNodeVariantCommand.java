/*
 * Saves a variant. The variant link row is rewritten when its name differs from the stored one,
 * and then the variant's node alone is updated through UpdateNodeCommand.
 */
package com.selraren.oce.persistence.cmd;

import com.selraren.oce.persistence.api.PersistenceException;
import com.selraren.oce.persistence.api.PersistenceService;
import com.selraren.oce.persistence.api.model.CompositeNode;
import com.selraren.oce.persistence.api.model.NodeVariantCompositeEntity;
import com.selraren.oce.persistence.model.NodeVariantDTO;
import com.selraren.oce.persistence.spi.PersistenceFactory;

import java.util.List;

public class UpdateNodeVariantCommand {

	private PersistenceService service = null;
	
	public UpdateNodeVariantCommand(PersistenceService persistenceService) {
		this.service = persistenceService;
	}

	/**
	 * Returns 1 when UpdateNodeCommand reports the node as updated and 0 otherwise, so a changed
	 * variant name by itself still returns 0.
	 */
	public int execute(NodeVariantCompositeEntity nodeVariant, String userId) throws PersistenceException {
		PersistenceFactory factory = service.getPersistenceFactory();
		String variantId = nodeVariant.getDto().getId();
		NodeVariantDTO oldNodeVariantDTO = factory.getNodeVariantDAM().getNodeVariant(variantId);
		NodeVariantDTO nodeVariantDTO = nodeVariant.getDto();
		// Only the name is compared, so changes to other fields of the variant DTO are written
		// only when the name has changed too.
		if (!nodeVariantDTO.getVariantName().equals(oldNodeVariantDTO.getVariantName())) {
			factory.getNodeVariantDAM().update(nodeVariantDTO);
		}
		CompositeNode node = nodeVariant.getNode();
		// Only the variant node itself is updated, not its subnodes, which the caller's node gets back
		List<CompositeNode> subnodes = node.getSubnodes();
		node.setSubnodes(null);
		UpdateNodeCommand updateNodeCommand = new UpdateNodeCommand(service);
		boolean updated = updateNodeCommand.execute(node, userId);
		node.setSubnodes(subnodes);
		if (updated) {
			return 1;
		}
		return 0;
	}
}
