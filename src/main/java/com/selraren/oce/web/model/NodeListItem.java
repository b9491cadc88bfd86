package com.selraren.oce.web.model;

import com.selraren.oce.core.api.Node;
import com.selraren.oce.core.api.auth.UserSecurityContext;
import com.selraren.oce.core.api.nom.NodeType;

import java.io.Serializable;
import java.util.List;

/**
 * The NodeList class represent a node list item
 * 
 *
 */
public class NodeListItem implements Serializable {

    /**
     * generated serial version UID
     */
    public static final long serialVersionUID = 4799312927493580581L;

    /**
     * A node model object for node properties.
     */
    private NodeModel nodeModel = null;

    /**
     * A node type definition for the wrapped node
     */
    private NodeType type = null;

    /**
     * a tree path for presentation that contains the ancestors layout
     */
    private String treePath = null;

    /**
     * Constructor to create a NodeListItem
     * 
     * @param node
     * @param type
     * @param userContext
     */
    public NodeListItem(Node node, NodeType type, UserSecurityContext userContext) {
        // Each item builds its own NodeModel, so every tree rebuild produces new model objects.
        this.nodeModel = new NodeModel(node, userContext);
        this.type = type;
    }

    /**
     * gets the tree path of the node within the document tree.
     * 
     * @return
     */
    public String getTreePath() {
        // This is null until setTreePath is called; DocumentTreeModel never sets a path on the
        // root item.
        return this.treePath;
    }

    /**
     * sets the tree path of the node
     * 
     * @param treePath
     */
    public void setTreePath(String treePath) {
        this.treePath = treePath;
    }

    /**
     * gets the ID of the wrapped node
     * 
     * @return
     */
    public String getNodeId() {
        return this.nodeModel.getNode().getId();
    }

    /**
     * gets the node title of the wrapped node
     * 
     * @return
     */
    public String getTitle() {
        return this.nodeModel.getNode().getTitle();
    }

    /**
     * gets the type of the wrapped node
     * 
     * @return
     */
    public NodeType getNodeType() {
        return this.type;
    }

    /**
     * returns with true if there are sub node candidates within the type
     * definition of the wrapped node.
     * 
     * @return
     */
    public boolean hasAvailableSubTypes() {
        // A null or empty subtype list both count as having no subtypes.
        List<NodeType> availableNodeTypes = this.type.getAllowedSubtypes();
        if (availableNodeTypes != null && availableNodeTypes.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * gets the model of the wrapped node
     * 
     * @return
     */
    public NodeModel getNodeModel() {
        return this.nodeModel;
    }

    /**
     * returns with true if the AddSubNode action is enabled for the wrapped
     * node by the security context
     * 
     * @return
     */
    public boolean isAddSubNodeActionEnabled() {
        // The permission checks all delegate to the security context of the wrapped node's model.
        return this.nodeModel.getSecurityContext().isAddSubNodeActionEnabled();
    }

    /**
     * returns with true if the Delete action is enabled for the wrapped node by
     * the security context
     * 
     * @return
     */
    public boolean isDeleteActionEnabled() {
        return this.nodeModel.getSecurityContext().isDeleteActionEnabled();
    }

    /**
     * returns with true if the CreateVariant action is enabled for the wrapped
     * node by the security context
     * 
     * @return
     */
    public boolean isCreateVariantActionEnabled() {
        return this.nodeModel.getSecurityContext().isCreateVariantActionEnabled();
    }
}
