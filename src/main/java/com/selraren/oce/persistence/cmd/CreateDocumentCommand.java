/*
 * Saves a new document. The root node is stamped with the author and times, written with its
 * content, child nodes and child tree, and given its first version. Only then is the document row
 * inserted, pointing at that root. Children are handed to CreateNodeCommand, each tagged with the
 * root node's id as its root id. Ids assigned by the DAM inserts are read back off the DTOs, so
 * each insert must come before the steps that use its id.
 */
package com.selraren.oce.persistence.cmd;

import com.selraren.oce.persistence.api.PersistenceException;
import com.selraren.oce.persistence.api.PersistenceService;
import com.selraren.oce.persistence.api.model.CompositeDocument;
import com.selraren.oce.persistence.api.model.CompositeNode;
import com.selraren.oce.persistence.model.DocumentDTO;
import com.selraren.oce.persistence.model.NodeContentDTO;
import com.selraren.oce.persistence.model.NodeDTO;
import com.selraren.oce.persistence.model.NodeTreeDTO;
import com.selraren.oce.persistence.model.NodeTreeParser;
import com.selraren.oce.persistence.model.NodeVersionDTO;
import com.selraren.oce.persistence.spi.PersistenceFactory;

import java.sql.Timestamp;
import java.util.Iterator;
import java.util.List;

public class CreateDocumentCommand {

	private PersistenceService service = null;
	
	public CreateDocumentCommand(PersistenceService persistenceService) {
		service = persistenceService;
	}
	
	private void saveRootNode(CompositeNode rootNode) throws PersistenceException {
	
		PersistenceFactory factory = service.getPersistenceFactory();
		
		NodeDTO nodeDTO = rootNode.getDto();
		NodeVersionDTO versionDTO = rootNode.getCurrentVersion();
		
		// -- save node
		factory.getNodeDAM().insert(nodeDTO);
		
		// -- save nodeContent
		NodeContentDTO nodeContentDTO = rootNode.getNodeContent();
		// Content with null text is not stored, which leaves the version without a content id.
		if ( nodeContentDTO != null && nodeContentDTO.getContent() != null ) {
			factory.getNodeContentDAM().insert(nodeContentDTO);
			versionDTO.setContentId(nodeContentDTO.getId());
		}
		
		// -- save subnodes
		List<CompositeNode> subnodes = rootNode.getSubnodes();
		if ( subnodes != null && subnodes.size() > 0){
			Iterator<CompositeNode> subnodesIt = subnodes.iterator(); 

			CreateNodeCommand createNodeCommand = new CreateNodeCommand(service); 
			while( subnodesIt.hasNext() ) {
				CompositeNode nextNode = subnodesIt.next();
				// Uses the id filled in by the root node insert above, so the root must be saved
				// before its children.
				nextNode.getDto().setRootId(nodeDTO.getId());
				createNodeCommand.execute(nextNode); 
			}
			
			// The child tree is serialized only after every child insert, and any failure while
			// serializing or inserting it is rethrown as a PersistenceException.
			try {
				NodeTreeDTO nodeTreeDTO = new NodeTreeDTO();
				String treeContent = NodeTreeParser.toXML(subnodes);
				nodeTreeDTO.setTreeContent(treeContent);
				factory.getNodeTreeDAM().insert(nodeTreeDTO);
				versionDTO.setTreeId(nodeTreeDTO.getId());
			}
			catch(Exception e) {
				throw new PersistenceException(e);
			}
			
		}
		
		// -- save node version
		versionDTO.setNodeId(nodeDTO.getId());
		versionDTO.setCreateTime(nodeDTO.getCreateTime());
		// Every new node starts at version number 1, named "1", created at the node's own create
		// time.
		versionDTO.setNumber(1);
		versionDTO.setName("1");
		factory.getNodeVersionDAM().insert(versionDTO);
		
		// The node's current-version pointer can only be set once the version insert has produced
		// an id.
		factory.getNodeDAM().setCurrentVersion(nodeDTO.getId(), versionDTO.getId());
	}
	
	/**
	 * 
	 * @param document
	 * @return id of saved document
	 * @throws PersistenceException
	 */
	public String execute(CompositeDocument document) throws PersistenceException {
		
		PersistenceFactory factory = service.getPersistenceFactory();
		DocumentDTO documentDTO = document.getDto();
		CompositeNode rootNode = document.getRootNode();
		
		NodeDTO rootNodeDTO = rootNode.getDto();
		// A null base id marks the root as an original node rather than a variant of another node.
		rootNodeDTO.setBaseId(null);
		rootNodeDTO.setAuthorId(documentDTO.getAuthorId());
		// Creation and update times share one timestamp, and the root version later copies the
		// create time.
		Timestamp currentTime = new Timestamp(System.currentTimeMillis());
		rootNodeDTO.setCreateTime(currentTime);
		rootNodeDTO.setUpdateTime(currentTime);
		
		saveRootNode(rootNode);
		
		// The document row is inserted last so it can reference the saved root node's id; the
		// returned id is whatever the document DAM insert gives back.
		documentDTO.setRootNodeId(rootNode.getDto().getId());
		
		return factory.getDocumentDAM().insert(documentDTO);
	}
	
}
