/*
 * Builds the core-layer document, node and variant objects from persisted composite entities, or
 * fresh ones for a given author. Trees are built recursively: each composite node becomes a
 * GenericNode or EditableNode with its author, default roles, parent link and one-based sibling
 * order, and the document or variant wraps the resulting root. Default roles come from the
 * document group named by each node's default group, looked up through the OCE service. Fresh
 * nodes get a NodeDTO with timestamps and a current version DTO and are created as NewNode, so
 * they carry a generated id.
 */
package com.selraren.oce.core.impl;

import com.selraren.oce.core.api.Node;
import com.selraren.oce.core.api.UserEntity;
import com.selraren.oce.core.api.nom.DocumentGroup;
import com.selraren.oce.core.api.nom.UserRole;
import com.selraren.oce.core.service.OCEService;
import com.selraren.oce.core.service.ServiceLocator;
import com.selraren.oce.persistence.api.model.CompositeDocument;
import com.selraren.oce.persistence.api.model.CompositeNode;
import com.selraren.oce.persistence.api.model.NodeVariantCompositeEntity;
import com.selraren.oce.persistence.model.DocumentDTO;
import com.selraren.oce.persistence.model.NodeDTO;
import com.selraren.oce.persistence.model.NodeVariantDTO;
import com.selraren.oce.persistence.model.NodeVersionDTO;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OCEDocumentFactory {

    public static GenericDocument createDocument(
            CompositeDocument compositeDocument) {

        // createNode already adds default roles to the root, so the call below adds the same names
        // again, which the node's role Set absorbs.
        GenericNode rootNode = createNode(compositeDocument.getRootNode());

        setDefaultRoles(rootNode);

        return new GenericDocument(compositeDocument,
                rootNode);
    }

    public static EditableDocument createEditableDocument(
            CompositeDocument compositeDocument) {

        EditableNode rootNode = createEditableNode(compositeDocument
                .getRootNode());
        
        setDefaultRoles(rootNode);

        return new EditableDocument(compositeDocument,
                rootNode);
    }

    /**
     * A new document takes its root type from the service's document template; only the author id
     * is set on the document DTO, and no default roles are added to the new root on this path.
     */
    public static EditableDocument createEditableDocument(UserEntity author) {

        OCEService service = ServiceLocator.getOCEService();
        String documentType = service.getDocumentTemplate().getRootType()
                .getName();

        DocumentDTO documentDTO = new DocumentDTO();
        documentDTO.setAuthorId(author.getId());

        EditableNode rootNode = createEditableNode(author, documentType);

        CompositeDocument compositeDocument = new CompositeDocument(
                documentDTO);
        // The composite document is linked to the root's composite node so the persisted side
        // holds the same node the editable tree wraps.
        compositeDocument.setRootNode(rootNode.getCompositeNode());

        return new EditableDocument(compositeDocument,
                rootNode);
    }

    public static GenericNode createNode(CompositeNode compositeNode) {

        GenericNode node = new GenericNode(compositeNode);

        // Each node gets its own UserEntityImpl wrapping the composite node's author record.
        UserEntity author = new UserEntityImpl(compositeNode.getAuthor());
        node.setAuthor(author);
        
        setDefaultRoles(node);

        List<CompositeNode> subnodes = compositeNode.getSubnodes();

        // Leaves return with subNodeList left null rather than an empty list.
        if (subnodes == null || subnodes.isEmpty()) {
            return node;
        } else {

            List<Node> nodeList = new ArrayList<Node>();

            // Order restarts at 1 for each sibling list: three children get 1, 2 and 3 while their
            // parent keeps whatever order its own parent assigned.
            int index = 1;

            for (Iterator<CompositeNode> subNodeIt = subnodes.iterator(); 
                subNodeIt.hasNext();) {

                CompositeNode nextCompositeNode = subNodeIt.next();
                GenericNode nextNode = createNode(nextCompositeNode);
                nextNode.setParentNode(node);
                nextNode.setOrder(index++);
                nodeList.add(nextNode);
            }

            node.setSubNodeList(nodeList);
            return node;
        }
    }

    public static EditableNode createEditableNode(CompositeNode compositeNode) {
        
        // Mirrors createNode but builds EditableNode instances throughout, so the whole tree can
        // be edited.
        EditableNode node = new EditableNode(compositeNode);

        UserEntity author = new UserEntityImpl(compositeNode.getAuthor());
        node.setAuthor(author);
        
        setDefaultRoles(node);

        List<CompositeNode> subnodes = compositeNode.getSubnodes();

        if (subnodes == null || subnodes.isEmpty()) {
            return node;
        } else {

            List<Node> nodeList = new ArrayList<Node>();

            int index = 1;

            for (Iterator<CompositeNode> subNodeIt = subnodes.iterator(); 
                subNodeIt.hasNext();) {

                CompositeNode nextCompositeNode = subNodeIt.next();
                EditableNode nextNode = createEditableNode(nextCompositeNode);
                nextNode.setParentNode(node);
                nextNode.setOrder(index++);
                nodeList.add(nextNode);
            }

            node.setSubNodeList(nodeList);
            return node;
        }
    }

    public static EditableNode createEditableNode(UserEntity author,
            String nodeType) {

        NodeDTO nodeDTO = new NodeDTO();

        // Creation and update times share one timestamp, so a fresh node starts with equal values.
        Timestamp currentTime = new Timestamp(System.currentTimeMillis());

        nodeDTO.setCreateTime(currentTime);
        nodeDTO.setUpdateTime(currentTime);
        nodeDTO.setAuthorId(author.getId());

        CompositeNode compositeNode = new CompositeNode(nodeDTO);

        NodeVersionDTO nodeVersionDTO = new NodeVersionDTO();
        nodeVersionDTO.setAuthorId(author.getId());
        nodeVersionDTO.setType(nodeType);

        // The current version must be attached before construction, because the GenericNode
        // constructor reads it to build its version entity.
        compositeNode.setCurrentVersion(nodeVersionDTO);

        EditableNode newNode = new NewNode(compositeNode);
        newNode.setAuthor(author);

        return newNode;
    }

    public static EditableNodeVariant createEditableNodeVariant(Node baseNode,
            String variantName, UserEntity author) {
        
        // The cast requires baseNode to be a GenericNode, since its composite node DTO is needed
        // for the root id.
        GenericNode genericBaseNode = (GenericNode)baseNode;
        
        // The copy starts as a NewNode of the base node's type and takes over its content, title,
        // default group and editing, commenting and voting flags.
        EditableNode node = createEditableNode(author, baseNode.getNodeType());
        node.setContent(baseNode.getContent());
        node.setDefaultGroup(baseNode.getDefaultGroup());
        node.setOpenForCommenting(baseNode.isOpenForCommenting());
        node.setOpenForEditing(baseNode.isOpenForEditing());
        node.setOpenForVoting(baseNode.isOpenForVoting());
        node.setTitle(baseNode.getTitle());
        node.getCompositeNode().getDto().setBaseId(baseNode.getId());
        node.setAuthor(author);
        
        //set root id of the node variant
        node.getCompositeNode().getDto().setRootId(
                genericBaseNode.getCompositeNode().getDto().getRootId());
        //set base node id of the node variant
        node.getCompositeNode().getDto().setBaseId(baseNode.getId());
        
        // The variant record points back at the base node by id, and the composite variant holds
        // the freshly built copy of the node.
        NodeVariantDTO variantDTO = new NodeVariantDTO();
        variantDTO.setBaseNodeId(baseNode.getId());
        variantDTO.setVariantName(variantName);

        NodeVariantCompositeEntity compositeNodeVariant = 
            new NodeVariantCompositeEntity(variantDTO);
        compositeNodeVariant.setNode(node.getCompositeNode());

        return new EditableNodeVariant(
                compositeNodeVariant, node);
    }

    public static GenericNodeVariant createNodeVariant(
            NodeVariantCompositeEntity compositeNodeVariant) {

        CompositeNode compositeNode = compositeNodeVariant.getNode();
        GenericNode node = createNode(compositeNode);
        // createNode has already applied default roles, so this repeat adds nothing new to the
        // role set.
        setDefaultRoles(node);
        return new GenericNodeVariant(
                compositeNodeVariant, node);
    }

    public static EditableNodeVariant createEditableNodeVariant(
            NodeVariantCompositeEntity compositeNodeVariant) {
        
        CompositeNode compositeNode = compositeNodeVariant.getNode();
        EditableNode node = createEditableNode(compositeNode);
        setDefaultRoles(node);
        return new EditableNodeVariant(
                compositeNodeVariant, node);
    }
    
    /**
     * Adds every role name of the node's default group to its role set; a null or empty role list
     * leaves the node unchanged.
     */
    private static void setDefaultRoles(GenericNode node) {
        
        OCEService service = ServiceLocator.getOCEService();
        
        String groupName = node.getDefaultGroup();
        
        DocumentGroup group = service.getDocumentGroupProvider().getGroup(
                groupName);
        
        List<UserRole> userRoles = group.getAllUserRoles();
        
        if(userRoles == null || userRoles.isEmpty()){
            return;
        }
        else{
            for (Iterator<UserRole> rolesIt = userRoles.iterator(); rolesIt.hasNext();) {
                node.addDefaultRole(rolesIt.next().getName());
            }
        }
    }
}
