/*
 * Builds the view of a node tree in one named variant. It loads the base node's tree with
 * LoadNodeCommand and then walks it. For each node it uses the node linked as that node's
 * same-named variant when one exists, or else a copy built from the base node. Under each result
 * it adds the variants of the base node's subnodes, and the finished tree is wrapped with the
 * variant link in a NodeVariantCompositeEntity.
 */
package com.selraren.oce.persistence.cmd;

import com.selraren.oce.persistence.api.PersistenceException;
import com.selraren.oce.persistence.api.PersistenceService;
import com.selraren.oce.persistence.api.model.CompositeNode;
import com.selraren.oce.persistence.api.model.NodeVariantCompositeEntity;
import com.selraren.oce.persistence.model.NodeVariantDTO;
import com.selraren.oce.persistence.model.NodeVersionDTO;
import com.selraren.oce.persistence.spi.PersistenceFactory;

import java.util.Iterator;
import java.util.List;

public class LoadNodeVariantCommand {

	private PersistenceService service = null;
	private String userId = null;
	
	public LoadNodeVariantCommand(PersistenceService persistenceService) {
		this.service = persistenceService;
	}

	/**
	 * Returns one node per call, so each base subnode adds exactly one entry to the result, in
	 * base order, whether or not a variant row exists for it.
	 */
	private CompositeNode getVariant(CompositeNode baseNode, String variantName) throws PersistenceException {
		PersistenceFactory factory = service.getPersistenceFactory();
		
		CompositeNode result = null;
		
		NodeVariantDTO nodeVariantDTO = factory.getNodeVariantDAM().getNodeVariant(baseNode.getId(), variantName);
		if (nodeVariantDTO != null) {
			String nodeId = nodeVariantDTO.getNodeId();
			LoadNodeCommand command = new LoadNodeCommand(service);
			command.setUserId(userId);
			result = command.execute(nodeId);
			// A variant node with no root id and no content of its own takes the base node's
			// content.
			if (result.getDto().getRootId() == null && result.getNodeContent() == null) {
				result.setNodeContent(baseNode.getNodeContent());
			}
		} else {
			// No variant for this node: build one from the base node's title, type and content
			result = new CompositeNode(baseNode.getDto());
			result.setAuthor(baseNode.getAuthor());
			NodeVersionDTO version = new NodeVersionDTO();
			version.setTitle(baseNode.getCurrentVersion().getTitle());
			version.setType(baseNode.getCurrentVersion().getType());
			result.setCurrentVersion(version);
			result.setNodeContent(baseNode.getNodeContent());
		}
		
		List<CompositeNode> subnodes = baseNode.getSubnodes();
		if (subnodes != null && !subnodes.isEmpty()) {
			Iterator<CompositeNode> subnodesIt = subnodes.iterator();
			while (subnodesIt.hasNext()) {
				CompositeNode nextNode = subnodesIt.next();
				CompositeNode nextNodeVariant = getVariant(nextNode, variantName);
				// Entries go through addNode onto whatever the result already holds, including any
				// subnodes LoadNodeCommand gave a linked variant node.
				result.addNode(nextNodeVariant);
			}
		}
		
		return result;
	}
	
	public NodeVariantCompositeEntity execute(String variantId) throws PersistenceException {
		PersistenceFactory factory = service.getPersistenceFactory();
		NodeVariantDTO nodeVariantDTO = factory.getNodeVariantDAM().getNodeVariant(variantId);
		LoadNodeCommand command = new LoadNodeCommand(service);
		command.setUserId(userId);
		CompositeNode baseNode = command.execute(nodeVariantDTO.getBaseNodeId());
		CompositeNode variantNode = getVariant(baseNode, nodeVariantDTO.getVariantName());
		NodeVariantCompositeEntity nodeVariantEntity = new NodeVariantCompositeEntity(nodeVariantDTO);
		nodeVariantEntity.setNode(variantNode);
		// A base node without a root id counts as a document, so the entity is flagged as a
		// document variant.
		if (baseNode.getDto().getRootId() == null) {
			nodeVariantEntity.setDocumentVariant(true);
		}
		return nodeVariantEntity;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
