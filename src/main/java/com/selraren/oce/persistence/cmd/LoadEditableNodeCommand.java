/*
 * Loads one node at its current version for editing. It reads the node row, the author, the
 * version row, the version's content and the user's roles on the node. Unlike LoadNodeCommand it
 * never reads the version's tree, so no subnodes are attached.
 */
package com.selraren.oce.persistence.cmd;

import com.selraren.oce.persistence.api.PersistenceException;
import com.selraren.oce.persistence.api.PersistenceService;
import com.selraren.oce.persistence.api.model.CompositeNode;
import com.selraren.oce.persistence.model.NodeContentDTO;
import com.selraren.oce.persistence.model.NodeDTO;
import com.selraren.oce.persistence.model.NodeVersionDTO;
import com.selraren.oce.persistence.model.UserDTO;
import com.selraren.oce.persistence.spi.PersistenceFactory;

import java.util.List;

public class LoadEditableNodeCommand {
	private PersistenceService service = null;
	private String userId = null;

	public LoadEditableNodeCommand(PersistenceService persistenceService) {
		this.service = persistenceService;
	}

	private CompositeNode loadNode(NodeDTO nodeDTO) throws PersistenceException {
		PersistenceFactory factory = service.getPersistenceFactory();
		// The current version id must be found first, since the version row and, through it, the
		// content are looked up from it.
		String versionId = factory.getNodeDAM().getCurrentVersion(nodeDTO.getId());
		
		NodeVersionDTO versionDTO = factory.getNodeVersionDAM().getNodeVersion(versionId);
				
		CompositeNode node = new CompositeNode(nodeDTO);
		
		UserDTO author = factory.getUserDAM().get(nodeDTO.getAuthorId());
		node.setAuthor(author);
				
		node.setCurrentVersion(versionDTO);
		
		String contentId = versionDTO.getContentId();
		// Content is read only when the version names a content id; otherwise the node keeps no
		// content.
		if (contentId != null) {
			NodeContentDTO contentDTO = factory.getNodeContentDAM().get(contentId);
			node.setNodeContent(contentDTO);
		}
		
		// Roles are looked up for the user id given through setUserId; a null list leaves the node
		// with no roles added.
		List<String> roleNames = factory.getUserNodeRoleRefDAM().getRoles(userId, node.getDto().getId());
		if (roleNames != null) {
			node.addUserRoles(roleNames);
		}
		
		return node;
	}

	/**
	 * Returns null when no node row has this id.
	 */
	public CompositeNode execute(String nodeId) throws PersistenceException {
		PersistenceFactory factory = service.getPersistenceFactory();
		NodeDTO nodeDTO = factory.getNodeDAM().get(nodeId);
		if (nodeDTO == null) {
			return null;
		}
		return loadNode(nodeDTO);
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
