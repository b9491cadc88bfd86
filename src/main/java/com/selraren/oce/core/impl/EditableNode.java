/*
 * Changes a node in place. The scalar setters forward straight to the wrapped CompositeNode.
 * Subnode inserts and removals update the inherited subNodeList, the composite's own node list,
 * the subnode's parent link and every subnode's order number in one step. After each change
 * renumberSubNodes rewrites the orders from the list, so order values match list positions.
 */
package com.selraren.oce.core.impl;

import com.selraren.oce.core.api.ENode;
import com.selraren.oce.core.api.Node;
import com.selraren.oce.persistence.api.model.CompositeNode;

import java.util.ArrayList;

/**
 * Editable form of GenericNode. Setters write into the CompositeNode; subnode changes are made on
 * both this node's list and the composite's, so the two stay in the same order. Subnodes must be
 * GenericNode instances, as the factory builds them.
 */
public class EditableNode extends GenericNode implements ENode {

    public static final long serialVersionUID = -3290561752237314815L;

    protected EditableNode(CompositeNode compositeNode) {
        super(compositeNode);
    }

    public void setTitle(String title) {
        compositeNode.setTitle(title);
    }

    public void setNodeType(String nodeType) {
        compositeNode.setType(nodeType);
    }

    public void setOpenForEditing(boolean openForEditing) {
        compositeNode.setOpenForEditing(openForEditing);
    }

    public void setOpenForCommenting(boolean openForCommenting) {
        compositeNode.setOpenForCommenting(openForCommenting);
    }

    public void setOpenForVoting(boolean openForVoting) {
        compositeNode.setOpenForVoting(openForVoting);
    }

    public void setDefaultGroup(String defaultGroup) {
        compositeNode.setDefaultGroup(defaultGroup);
    }

    public void setContent(String content) {
        compositeNode.setContent(content);
    }

    /**
     * Appends the node as the last subnode.
     */
    public void addSubNode(Node node) {
        // The position is one past the current count, which the clamp in the two-argument method
        // turns into an append; any value past the end is capped at the list size.
        addSubNode(node, getSubNodesCount() + 1);
    }

    /**
     * Inserts the node so that it gets the given 1-based order. A position below 1 inserts first,
     * one past the end appends.
     */
    public void addSubNode(Node node, int position) {
        // The cast throws ClassCastException for any other Node implementation before anything is
        // changed.
        GenericNode subNode = (GenericNode) node;
        // The list can still be null at this point; it is created on the first insert.
        if (subNodeList == null) {
            subNodeList = new ArrayList<Node>();
        }
        // Turns the 1-based position into a 0-based index clamped to [0, size]. With 2 subnodes,
        // position 0 gives index 0, position 2 gives 1 and position 9 gives 2, an append.
        int index = Math.max(0, Math.min(position - 1, subNodeList.size()));
        subNodeList.add(index, subNode);
        // Uses the same index in the composite so both lists keep the same order; this relies on
        // the composite list being as long as subNodeList.
        compositeNode.addNode(subNode.getCompositeNode(), index);
        subNode.setParentNode(this);
        renumberSubNodes();
    }

    /**
     * Removes the direct subnode with the given id (ignoring case) and clears its parent. An
     * unknown id changes nothing.
     */
    public void removeSubNode(String nodeId) {
        if (subNodeList == null) {
            return;
        }
        for (Node node : subNodeList) {
            // A null nodeId never matches, since equalsIgnoreCase returns false for a null
            // argument.
            if (node.getId().equalsIgnoreCase(nodeId)) {
                GenericNode subNode = (GenericNode) node;
                // Removing inside the for-each works only because the method returns right after;
                // going on with the loop would throw ConcurrentModificationException.
                subNodeList.remove(subNode);
                compositeNode.removeNode(subNode.getCompositeNode());
                subNode.setParentNode(null);
                // Resets the detached node's order, because renumberSubNodes below only numbers
                // nodes still in the list.
                subNode.setOrder(0);
                renumberSubNodes();
                return;
            }
        }
    }

    /**
     * Numbers the subnodes 1, 2, 3 in list order, as the factory does.
     */
    private void renumberSubNodes() {
        // Callers only reach this after subNodeList exists; both call sites create the list or
        // return early when it is null.
        int order = 1;
        for (Node node : subNodeList) {
            ((GenericNode) node).setOrder(order++);
        }
    }

}
