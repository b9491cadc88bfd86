/*
 * Builds a CompositeNode tree for one node at a given or current version. It reads the node row,
 * author, user roles, version and content, and, when the version names a tree, the subnodes listed
 * in that tree's content. Subnodes load recursively through a second LoadNodeCommand with the same
 * user id, each at the version recorded in its tree item, and then gain the parent's roles. Any
 * failure while loading subnodes is rethrown wrapped in a PersistenceException.
 */
package com.selraren.oce.persistence.cmd;

import com.selraren.oce.persistence.api.PersistenceException;
import com.selraren.oce.persistence.api.PersistenceService;
import com.selraren.oce.persistence.api.model.CompositeNode;
import com.selraren.oce.persistence.model.NodeContentDTO;
import com.selraren.oce.persistence.model.NodeDTO;
import com.selraren.oce.persistence.model.NodeTreeDTO;
import com.selraren.oce.persistence.model.NodeTreeItem;
import com.selraren.oce.persistence.model.NodeTreeParser;
import com.selraren.oce.persistence.model.NodeVersionDTO;
import com.selraren.oce.persistence.model.UserDTO;
import com.selraren.oce.persistence.spi.PersistenceFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LoadNodeCommand {
	private PersistenceService service = null;
	private String userId = null;

	public LoadNodeCommand(PersistenceService persistenceService) {
		this.service = persistenceService;
	}
	
	/**
	 * Roles are added before subnodes load, and each child gets the parent's roles only after its
	 * own load returns. So a grandchild receives just the roles its own parent had before that
	 * parent's inherited roles were added.
	 */
	private CompositeNode loadNode(NodeDTO nodeDTO, String versionId) throws PersistenceException {
		PersistenceFactory factory = service.getPersistenceFactory();
		
		CompositeNode node = new CompositeNode(nodeDTO);
		
		UserDTO author = factory.getUserDAM().get(nodeDTO.getAuthorId());
		node.setAuthor(author);
		
		List<String> roleNames = factory.getUserNodeRoleRefDAM().getRoles(userId, node.getDto().getId());
		if (roleNames != null) {
			node.addUserRoles(roleNames);
		}
		
		NodeVersionDTO versionDTO = factory.getNodeVersionDAM().getNodeVersion(versionId);
		
		node.setCurrentVersion(versionDTO);
		
		String contentId = versionDTO.getContentId();
		if (contentId != null) {
			NodeContentDTO contentDTO = factory.getNodeContentDAM().get(contentId);
			node.setNodeContent(contentDTO);
		}
		
		String treeId = versionDTO.getTreeId();
		if (treeId != null) {
			NodeTreeDTO treeDTO = factory.getNodeTreeDAM().get(treeId);
			String treeContent = treeDTO.getTreeContent();
			if (treeContent != null) {
				try {
					List<CompositeNode> subnodes = new ArrayList<CompositeNode>();
					LoadNodeCommand loadCommand = new LoadNodeCommand(service);
					loadCommand.setUserId(userId);
					// NodeTreeParser turns the tree content into items, each holding a node id and
					// a version id; the subnodes list keeps the items' order.
					List<NodeTreeItem> treeItems = NodeTreeParser.getNodeItems(treeContent);
					if (treeItems != null && treeItems.size() > 0) {
						Iterator<NodeTreeItem> treeItemsIt = treeItems.iterator();
						while (treeItemsIt.hasNext()) {
							NodeTreeItem nextItem = treeItemsIt.next();
							String nextId = nextItem.getNodeId();
							String nextVersionId = nextItem.getVersionId();
							CompositeNode nextNode = loadCommand.execute(nextId, nextVersionId);
							// A listed node whose row is gone is left out
							if (nextNode != null) {
								subnodes.add(nextNode);
								// Subnodes inherit the roles the user has on the parent node
								nextNode.addUserRoles(node.getUserRoles());
							}
						}
					}
					// When the tree content parses to no items, an empty list is still set.
					node.setSubnodes(subnodes);
				} catch (Exception e) {
					throw new PersistenceException(e);
				}
			}
		}
		
		return node;
	}

	public CompositeNode execute(String nodeId) throws PersistenceException {
		PersistenceFactory factory = service.getPersistenceFactory();
		NodeDTO nodeDTO = factory.getNodeDAM().get(nodeId);
		if (nodeDTO == null) {
			return null;
		}
		// Without an explicit version, the node's current version is used.
		String versionId = factory.getNodeDAM().getCurrentVersion(nodeId);
		return loadNode(nodeDTO, versionId);
	}
	
	/**
	 * The version row is looked up by its id alone and is not checked against this node.
	 */
	public CompositeNode execute(String nodeId, String versionId) throws PersistenceException {
		PersistenceFactory factory = service.getPersistenceFactory();
		NodeDTO nodeDTO = factory.getNodeDAM().get(nodeId);
		if (nodeDTO == null) {
			return null;
		}
		return loadNode(nodeDTO, versionId);
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
