/*
 * Saves a CompositeNode tree depth first. Each subnode is created or updated before the parent
 * decides whether it changed, because the parent's tree XML needs the subnodes' ids and current
 * version ids. A parent gets a new version when its version DTO, its content or its tree changed.
 * That version takes the next number for the node, becomes current, and the node's update time is
 * set from it.
 */
package com.selraren.oce.persistence.cmd;

import com.selraren.oce.persistence.api.PersistenceException;
import com.selraren.oce.persistence.api.PersistenceService;
import com.selraren.oce.persistence.api.model.CompositeNode;
import com.selraren.oce.persistence.model.NodeContentDTO;
import com.selraren.oce.persistence.model.NodeDTO;
import com.selraren.oce.persistence.model.NodeTreeDTO;
import com.selraren.oce.persistence.model.NodeTreeParser;
import com.selraren.oce.persistence.model.NodeVersionDTO;
import com.selraren.oce.persistence.spi.PersistenceFactory;

import java.util.List;

/**
 * Saves a changed node as a new version that becomes its current one. When the subnode list is
 * set, subnodes are saved first: new ones (no id yet) are created, the others updated in turn.
 * The tree pins each subnode's version, so a subnode saved as a new version gives this node a new
 * version too. Changed content and trees go to new rows: older versions keep theirs.
 */
public class UpdateNodeCommand {

	private PersistenceService service = null;
	
	public UpdateNodeCommand(PersistenceService persistenceService) {
		service = persistenceService;
	}
	
	/**
	 * @param userId author of the new version
	 * @return whether anything was saved
	 */
	public boolean execute(CompositeNode node, String userId) throws PersistenceException {
		
		PersistenceFactory factory = service.getPersistenceFactory();
		NodeDTO nodeDTO = node.getDto();
		NodeVersionDTO versionDTO = node.getCurrentVersion();
		
		// -- save subnodes
		boolean treeChanged = false;
		// A null list means the subnodes are left untouched and the tree cannot change. An empty
		// list with a modified tree clears the tree.
		List<CompositeNode> subnodes = node.getSubnodes();
		if ( subnodes != null ) {
			treeChanged = node.isTreeModified();
			// When the node has no rootId, its own id serves as the root for new subnodes.
			String rootId = nodeDTO.getRootId() != null ? nodeDTO.getRootId() : nodeDTO.getId();
			for ( CompositeNode nextNode : subnodes ) {
				if ( nextNode.getDto().getId() == null ) {
					nextNode.getDto().setRootId(rootId);
					// A new subnode is created rather than versioned, and creating one always
					// counts as a tree change.
					new CreateNodeCommand(service).execute(nextNode);
					treeChanged = true;
				}
				else if ( execute(nextNode, userId) ) {
					treeChanged = true;
				}
			}
		}
		
		NodeContentDTO contentDTO = node.getNodeContent();
		boolean contentChanged = contentDTO != null && contentDTO.isModified();
		// Returns false only when no subnode saved anything either, since any subnode save sets
		// treeChanged.
		if ( !versionDTO.isModified() && !treeChanged && !contentChanged ) {
			return false;
		}
		
		// -- save nodeContent
		if ( contentChanged ) {
			// Clearing first means content set to null leaves the new version with no content row.
			versionDTO.setContentId(null);
			if ( contentDTO.getContent() != null ) {
				versionDTO.setContentId(factory.getNodeContentDAM().insert(contentDTO));
			}
			contentDTO.setModified(false);
		}
		
		// -- save tree
		if ( treeChanged ) {
			versionDTO.setTreeId(null);
			// subnodes is non-null here, because treeChanged can only become true inside the
			// subnode block above.
			if ( !subnodes.isEmpty() ) {
				NodeTreeDTO nodeTreeDTO = new NodeTreeDTO();
				try {
					nodeTreeDTO.setTreeContent(NodeTreeParser.toXML(subnodes));
				}
				catch(Exception e) {
					throw new PersistenceException(e);
				}
				versionDTO.setTreeId(factory.getNodeTreeDAM().insert(nodeTreeDTO));
			}
		}
		
		// -- save node version
		int number = factory.getNodeVersionDAM().getMaxVersionNumber(nodeDTO.getId()) + 1;
		// The number is one past the highest stored for this node, so versions 1 to 3 give 4; the
		// name holds the same number as text.
		versionDTO.setNodeId(nodeDTO.getId());
		versionDTO.setAuthorId(userId);
		versionDTO.setNumber(number);
		versionDTO.setName(String.valueOf(number));
		factory.getNodeVersionDAM().insert(versionDTO);
		versionDTO.setModified(false);
		// The version id passed here and the create time copied below are read from versionDTO
		// after the insert.
		factory.getNodeDAM().updateCurrentVersion(nodeDTO.getId(), versionDTO.getId());
		
		nodeDTO.setUpdateTime(versionDTO.getCreateTime());
		factory.getNodeDAM().update(nodeDTO);
		return true;
	}
}
