/*
 * Saves one node and, recursively, its children. The order is node row, child nodes with a
 * serialized child tree, content, then a first version that is set as current. Children inherit
 * the parent's root id, so every node of a document shares the root node id that
 * CreateDocumentCommand sets. A node with a base id is saved without its children.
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

import java.util.Iterator;
import java.util.List;

public class CreateNodeCommand {

	private PersistenceService service = null;
	
	public CreateNodeCommand(PersistenceService persistenceService) {
		service = persistenceService;
	}

	private void saveSubnodes(CompositeNode node) throws PersistenceException {
		
		PersistenceFactory factory = service.getPersistenceFactory();
		
		List<CompositeNode> subnodes = node.getSubnodes();
		if ( subnodes != null && subnodes.size() > 0){
			Iterator<CompositeNode> subnodesIt = subnodes.iterator(); 

			// One command instance serves all siblings, since it holds only the service.
			CreateNodeCommand createNodeCommand = new CreateNodeCommand(service); 
			while( subnodesIt.hasNext() ) {
				CompositeNode nextNode = subnodesIt.next();
				// Children take the parent's root id, not the parent's own id, which ties every
				// level to the document root.
				nextNode.getDto().setRootId(node.getDto().getRootId());
				createNodeCommand.execute(nextNode); 
			}
			
			try {
				NodeTreeDTO nodeTreeDTO = new NodeTreeDTO();
				String treeContent = NodeTreeParser.toXML(subnodes);
				nodeTreeDTO.setTreeContent(treeContent);
				factory.getNodeTreeDAM().insert(nodeTreeDTO);
				// The tree id is set on the version before execute inserts that version, which is
				// why children are saved ahead of it.
				node.getCurrentVersion().setTreeId(nodeTreeDTO.getId());
			}
			catch(Exception e) {
				throw new PersistenceException(e);
			}
		}
	}
	
	/**
	 * 
	 * @param node
	 * @return id of newly created node
	 * @throws PersistenceException
	 */
	public String execute(CompositeNode node) throws PersistenceException {
		
		PersistenceFactory factory = service.getPersistenceFactory();
		
		NodeDTO nodeDTO = node.getDto();
		NodeVersionDTO versionDTO = node.getCurrentVersion();
		
		// -- save node
		factory.getNodeDAM().insert(nodeDTO);
		
		// -- save subnodes
		if ( node.getDto().getBaseId() == null ) {
			saveSubnodes(node);
		}
		
		// -- save nodeContent
		NodeContentDTO nodeContentDTO = node.getNodeContent();
		if ( nodeContentDTO != null && nodeContentDTO.getContent() != null ) {
			factory.getNodeContentDAM().insert(nodeContentDTO);
			versionDTO.setContentId(nodeContentDTO.getId());
		}
		
		// -- save node version
		versionDTO.setNodeId(nodeDTO.getId());
		versionDTO.setCreateTime(nodeDTO.getCreateTime());
		versionDTO.setNumber(1);
		versionDTO.setName("1");
		factory.getNodeVersionDAM().insert(versionDTO);
		
		factory.getNodeDAM().setCurrentVersion(nodeDTO.getId(), versionDTO.getId());
		
		// Returns the id filled in by the node insert.
		return nodeDTO.getId();
	}
}
