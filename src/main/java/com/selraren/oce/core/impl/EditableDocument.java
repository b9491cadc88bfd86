/*
 * Editable form of GenericDocument: property setters write straight into the shared
 * CompositeDocument, and node edits find the parent by id through getNode, cast it to EditableNode
 * and let it add or remove the child. The root node and each looked-up node must be editable, so a
 * node that is not an EditableNode or ENode throws ClassCastException.
 */
package com.selraren.oce.core.impl;

import com.selraren.oce.core.api.EDocument;
import com.selraren.oce.core.api.ENode;
import com.selraren.oce.core.api.Node;
import com.selraren.oce.persistence.api.model.CompositeDocument;

public class EditableDocument extends GenericDocument implements EDocument {

    public static final long serialVersionUID = 78599064310556485L;

    protected EditableDocument(CompositeDocument compositeDocument, EditableNode rootNode) {
        super(compositeDocument, rootNode);
    }

    public void setCategory(String category) {
        compositeDocument.setCategory(category);
    }

    /**
     * Writes the title to both the document and its root node, so the two stay equal.
     */
    public void setTitle(String title) {
        compositeDocument.setTitle(title);
        ((ENode) rootNode).setTitle(title);
    }

    public void setAbstractInfo(String abstractInfo) {
        compositeDocument.setAbstractInfo(abstractInfo);
    }

    public void setKeywords(String keywords) {
        compositeDocument.setKeywords(keywords);
    }

    public void setLicense(String license) {
        compositeDocument.setLicense(license);
    }

    public void addNode(Node subNode, String parentNodeId) {
        EditableNode editableParentNode = (EditableNode) getNode(parentNodeId);
        editableParentNode.addSubNode(subNode);
    }

    /**
     * Same as the overload above, but passes an explicit position to EditableNode.addSubNode.
     */
    public void addNode(Node subNode, String parentNodeId, int position) {
        EditableNode editableParentNode = (EditableNode) getNode(parentNodeId);
        editableParentNode.addSubNode(subNode, position);
    }

    /**
     * The node is removed from the node named by parentNodeId, so the caller must give the node's
     * actual parent.
     */
    public void removeNode(String nodeId, String parentNodeId) {
        EditableNode editableParentNode = (EditableNode) getNode(parentNodeId);
        editableParentNode.removeSubNode(nodeId);
    }

    public ENode getEditableRootNode() {
        return (ENode) rootNode;
    }

    public ENode getEditableNode(String nodeId) {
        return (ENode) getNode(nodeId);
    }
}
