/*
 * Creates a variant of a node: the variant's node is saved through CreateNodeCommand, then a
 * variant record links it to its base. If that node has a root id, the command also makes sure the
 * document's root node has a variant of the same name. When that variant is missing, it creates a
 * copy of the root node with its own first version and variant record. The lookup by root node id
 * and variant name means such a document variant is created only when none exists for that name.
 */
package com.selraren.oce.persistence.cmd;

import com.selraren.oce.persistence.api.PersistenceException;
import com.selraren.oce.persistence.api.PersistenceService;
import com.selraren.oce.persistence.api.model.CompositeNode;
import com.selraren.oce.persistence.api.model.NodeVariantCompositeEntity;
import com.selraren.oce.persistence.model.NodeDTO;
import com.selraren.oce.persistence.model.NodeVariantDTO;
import com.selraren.oce.persistence.model.NodeVersionDTO;
import com.selraren.oce.persistence.spi.NodeDAM;
import com.selraren.oce.persistence.spi.NodeVariantDAM;
import com.selraren.oce.persistence.spi.PersistenceFactory;

public class CreateNodeVariantCommand{
    
    private PersistenceService service = null;
    
    public CreateNodeVariantCommand(PersistenceService persistenceService) {
        service = persistenceService;
    }
    
    private void saveDocumentVariant(String rootNodeId, NodeDTO variantNode, String variantName) 
        throws PersistenceException {
        
        PersistenceFactory factory = service.getPersistenceFactory();
        
        NodeDAM nodeDAM = factory.getNodeDAM();
        // The existing root node supplies the default group and open-for flags copied onto the new
        // root variant node.
        NodeDTO rootNodeDTO = nodeDAM.get(rootNodeId);
        
        // -- create and save node
        NodeDTO rootVariantNodeDTO = new NodeDTO();
        // Author and times come from the variant node being created, not from the original root.
        rootVariantNodeDTO.setAuthorId(variantNode.getAuthorId());
        rootVariantNodeDTO.setCreateTime(variantNode.getCreateTime());
        rootVariantNodeDTO.setDefaultGroup(rootNodeDTO.getDefaultGroup());
        rootVariantNodeDTO.setOpenForCommenting(rootNodeDTO.isOpenForCommenting());
        rootVariantNodeDTO.setOpenForEditing(rootNodeDTO.isOpenForEditing());
        rootVariantNodeDTO.setOpenForVoting(rootNodeDTO.isOpenForVoting());
        rootVariantNodeDTO.setUpdateTime(variantNode.getUpdateTime());
        // The base id points at the original root, making the new node a variant of it.
        rootVariantNodeDTO.setBaseId(rootNodeDTO.getId());
        
        // Title and type are copied from the root's current version; the new version gets no
        // content or child tree.
        String rootVersionId = factory.getNodeDAM().getCurrentVersion(rootNodeDTO.getId());
        NodeVersionDTO rootVersion = factory.getNodeVersionDAM().getNodeVersion(rootVersionId);
        NodeVersionDTO versionDTO = new NodeVersionDTO();
        
        factory.getNodeDAM().insert(rootVariantNodeDTO);
        
        // -- save node version
        versionDTO.setTitle(rootVersion.getTitle());
        versionDTO.setType(rootVersion.getType());
        versionDTO.setNodeId(rootVariantNodeDTO.getId());
        versionDTO.setCreateTime(rootVariantNodeDTO.getCreateTime());
        versionDTO.setNumber(1);
        versionDTO.setName("1");
        versionDTO.setAuthorId(variantNode.getAuthorId());
        
        factory.getNodeVersionDAM().insert(versionDTO);
        
        factory.getNodeDAM().setCurrentVersion(rootVariantNodeDTO.getId(), versionDTO.getId());        
        
        NodeVariantDTO rootVariantDTO = new NodeVariantDTO();
        // The record maps the original root id and the variant name to the new root node, which is
        // the pair getNodeVariant checks on later calls.
        rootVariantDTO.setBaseNodeId(rootNodeId);
        rootVariantDTO.setNodeId(rootVariantNodeDTO.getId());
        rootVariantDTO.setVariantName(variantName);
        
        factory.getNodeVariantDAM().insert(rootVariantDTO);
    }
    
    /**
     * 
     * @param nodeVariantEntity
     * @return id of node variant
     * @throws PersistenceException
     */
    public String execute(NodeVariantCompositeEntity nodeVariantEntity) throws PersistenceException {
        
        PersistenceFactory factory = service.getPersistenceFactory();
        
        CompositeNode compositeNode = nodeVariantEntity.getNode();
        
        CreateNodeCommand createNodeCommand = new CreateNodeCommand(service);
        // The node is saved first to get the id the variant record needs; since a variant node
        // normally has a base id, its children are not saved.
        createNodeCommand.execute(compositeNode);
        
        NodeVariantDAM nodeVariantDAM = factory.getNodeVariantDAM(); 
        
        NodeVariantDTO variantDTO = nodeVariantEntity.getDto();
        variantDTO.setNodeId(compositeNode.getDto().getId());
        
        nodeVariantDAM.insert(variantDTO);
        

        // Only a node with a root id belongs below a document root; without one, the document
        // variant step is skipped.
        if ( compositeNode.getDto().getRootId() != null ) {
            // look for the document root of the base node
            NodeDAM nodeDAM = factory.getNodeDAM();
            // The document root is found through the base node's root id. For example, for a
            // variant "draft" whose base node has root id R, a root variant "draft" is created
            // unless one already exists for R.
            NodeDTO baseNode = nodeDAM.get(compositeNode.getDto().getBaseId());
            String rootNodeId = baseNode.getRootId();
            
            // it is not a root node variant, create the document variant if it is missing
            NodeVariantDTO documentVariant = nodeVariantDAM.getNodeVariant(rootNodeId, variantDTO.getVariantName());
            if ( documentVariant == null ) {
                saveDocumentVariant(rootNodeId, compositeNode.getDto(), variantDTO.getVariantName());
            }
        }
        
        // Returns the id set by the variant insert, not the node id.
        return variantDTO.getId();
    }
}
