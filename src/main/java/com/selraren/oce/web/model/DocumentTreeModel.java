package com.selraren.oce.web.model;

import com.selraren.oce.core.api.Document;
import com.selraren.oce.core.api.Node;
import com.selraren.oce.core.api.auth.UserSecurityContext;
import com.selraren.oce.core.api.nom.NodeType;
import com.selraren.oce.core.service.OCEService;
import com.selraren.oce.core.service.ServiceLocator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class provides a tree hierarchical model based tree for the DocumentNodeListItem nodes.
 * 
 *
 */
public class DocumentTreeModel implements Serializable {

    /**
     * generated serial version UID
     */
    public static final long serialVersionUID = -1747292126468621079L;

    /**
     * root node list item
     */
    private DocumentNodeListItem rootNodeItem = null;

    /**
     * node list item
     */
    private List<NodeListItem> nodeItemList = null;

    /**
     * Constructor to create a DocumentTreeModel object.
     * 
     * @param document
     * @param userContext
     */
    public DocumentTreeModel(Document document, UserSecurityContext userContext) {
        // The root item is kept apart; nodeItemList holds only its descendants, in depth-first
        // order.
        this.nodeItemList = new ArrayList<NodeListItem>();
        Node rootNode = document.getRootNode();
        OCEService service = ServiceLocator.getOCEService();
        NodeType documentType = service.getDocumentTemplate().getRootType();
        this.rootNodeItem = new DocumentNodeListItem(rootNode, documentType, userContext);
        List<Node> subNodes = rootNode.getSubNodes();

        if (subNodes != null && !subNodes.isEmpty()) {
            Iterator<Node> subNodeIt = subNodes.iterator();
            int index = 1;
            while (subNodeIt.hasNext()) {
                Node nextNode = subNodeIt.next();
                // Top-level paths start with a space and count from 1, giving " 1", " 2", and so
                // on.
                this.addSubNode(nextNode, " ", index++, userContext);
            }
        } else {
            return;
        }
    }

    /**
     * Adds a sub node to the document tree
     * @param node node to be added
     * @param parentTreePath the parent node's tree path
     * @param index the index for ordering
     * @param userContext users context
     */
    private void addSubNode(Node node, String parentTreePath, int index, UserSecurityContext userContext) {
        OCEService service = ServiceLocator.getOCEService();
        NodeType nodeType = service.getDocumentTemplate().getType(node.getNodeType());
        NodeListItem nodeListItem = new NodeListItem(node, nodeType, userContext);
        this.nodeItemList.add(nodeListItem);
        // The path is the parent path plus the 1-based index; children add "." first. For example,
        // the third child of " 2" gets " 2.3".
        String treePath = new StringBuilder(parentTreePath).append(index).toString();
        nodeListItem.setTreePath(treePath);
        treePath = new StringBuilder(treePath).append(".").toString();
        List<Node> subNodes = node.getSubNodes();

        if (subNodes != null && !subNodes.isEmpty()) {
            Iterator<Node> subNodeIt = subNodes.iterator();
            int subindex = 1;
            while (subNodeIt.hasNext()) {
                Node nextNode = subNodeIt.next();
                this.addSubNode(nextNode, treePath, subindex++, userContext);
            }
        } else {
            return;
        }
    }

    /**
     * Gets the list of the list item nodes
     * 
     * @return
     */
    public List<NodeListItem> getNodeList() {
        return this.nodeItemList;
    }

    /**
     * Returns with true if the directory contains no nodes.
     * 
     * @return
     */
    public boolean isEmpty() {
        // The root item is not counted, so a document holding only its root node is empty.
        if (this.nodeItemList == null) {
            return true;
        } else if (this.nodeItemList.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * gets the wrapped root node item
     * 
     * @return
     */
    public NodeListItem getRootNodeItem() {
        return this.rootNodeItem;
    }

    /**
     * gets the node item which is specified by its ID
     * 
     * @param nodeId
     * @return
     */
    public NodeListItem getItem(String nodeId) {
        // The root is checked first, then a linear scan ignoring case. The result is null when no
        // item matches, and nodeId must not be null.
        if (nodeId.equalsIgnoreCase(this.rootNodeItem.getNodeId())) {
            return this.rootNodeItem;
        } else {
            if (!this.isEmpty()) {
                Iterator<NodeListItem> itemsIt = this.nodeItemList.iterator();
                while (itemsIt.hasNext()) {
                    NodeListItem nextItem = itemsIt.next();
                    if (nextItem.getNodeId().equalsIgnoreCase(nodeId)) {
                        return nextItem;
                    }
                }
            }
        }
        return null;
    }
}
