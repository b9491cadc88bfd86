/*
 * Loads a variant link together with the node it points to, in editable form without subnodes, and
 * wraps both in a NodeVariantCompositeEntity.
 */
package com.selraren.oce.persistence.cmd;

import com.selraren.oce.persistence.api.PersistenceException;
import com.selraren.oce.persistence.api.PersistenceService;
import com.selraren.oce.persistence.api.model.CompositeNode;
import com.selraren.oce.persistence.api.model.NodeVariantCompositeEntity;
import com.selraren.oce.persistence.model.NodeDTO;
import com.selraren.oce.persistence.model.NodeVariantDTO;
import com.selraren.oce.persistence.spi.PersistenceFactory;

public class LoadEditableNodeVariantCommand {

	private PersistenceService service = null;
	private String userId = null;
	
	public LoadEditableNodeVariantCommand(PersistenceService persistenceService) {
		this.service = persistenceService;
	}

	/**
	 * The node row is fetched here only to pass its id on to LoadEditableNodeCommand, which reads
	 * the row again. The user id is passed on so roles are looked up for the same user.
	 */
	public NodeVariantCompositeEntity execute(String variantId) throws PersistenceException {
		PersistenceFactory factory = service.getPersistenceFactory();
		NodeVariantDTO nodeVariantDTO = factory.getNodeVariantDAM().getNodeVariant(variantId);
		NodeDTO nodeDTO = factory.getNodeDAM().get(nodeVariantDTO.getNodeId());		
		LoadEditableNodeCommand command = new LoadEditableNodeCommand(service);
		command.setUserId(userId);
		CompositeNode compositeNode = command.execute(nodeDTO.getId());
		NodeVariantCompositeEntity nodeVariant = new NodeVariantCompositeEntity(nodeVariantDTO);
		nodeVariant.setNode(compositeNode);
		return nodeVariant;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
