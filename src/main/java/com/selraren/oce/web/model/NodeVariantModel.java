/*
 * Wraps a NodeVariant for the web layer, keeping a NodeModel of the variant's node flagged as a
 * variant, its own security context and a current action. Edits cast the variant to ENodeVariant
 * and set a modified flag instead of calling a change listener, so callers read isModified to
 * decide whether to save. Rendering goes through HTMLTransformer on the variant itself.
 */
package com.selraren.oce.web.model;

import com.selraren.oce.core.api.ENode;
import com.selraren.oce.core.api.ENodeVariant;
import com.selraren.oce.core.api.NodeVariant;
import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.core.api.auth.UserSecurityContext;
import com.selraren.oce.transform.HTMLTransformer;

public class NodeVariantModel {
	public static final String ACTION_EDIT_VARIANT="editVariant";
	public static final String ACTION_EDIT_CONTENT="editContent";
	
	private NodeVariant nodeVariant = null;
	private NodeModel nodeModel = null;
	/**
	 * Once set, nothing in this class clears it.
	 */
	private boolean modified = false;
	private String currentAction=null;
	private NodeSecurityContext nodeSecurityContext = null;
	
	public NodeVariantModel(final NodeVariant nodeVariant, final UserSecurityContext userSecurityContext ) {
		this.nodeVariant = nodeVariant;
		nodeModel = new NodeModel(nodeVariant.getNode(), userSecurityContext);
		nodeModel.setVariantNode(true);
		nodeSecurityContext = new NodeSecurityContext(nodeVariant.getNode(),  userSecurityContext);
	}

	public String getName() {
		return nodeVariant.getVariantName();
	}
	
	public void setName(final String name) {
		// Marks the variant modified only on a real change; the current name must be non-null for
		// equals.
		if (!nodeVariant.getVariantName().equals(name)) {
			final ENodeVariant editableNodeVariant = (ENodeVariant) nodeVariant;
			editableNodeVariant.setVariantName(name);
			modified = true;
		}
	}
	
	/**
	 * Writes to the variant's editable node and always marks the variant modified, even for
	 * identical content.
	 */
	public void setContent(final String content) {
		final ENodeVariant editableNodeVariant = (ENodeVariant) nodeVariant;
		final ENode variantNode = editableNodeVariant.getEditableNode();
		variantNode.setContent(content);
		modified = true;
	}

	public NodeVariant getNodeVariant() {
		return nodeVariant;
	}

	public NodeModel getNodeModel() {
		return nodeModel;
	}

	public boolean isModified() {
		return modified;
	}

	public String getCurrentAction() {
		return currentAction;
	}

	public void setCurrentAction(final String currentAction) {
		this.currentAction = currentAction;
	}

	public boolean isActionSelected(final String action) {
		return action.equalsIgnoreCase(currentAction);
	}

	public NodeSecurityContext getNodeSecurityContext() {
		return nodeSecurityContext;
	}

	/**
	 * Delegates to the node held by the wrapped NodeModel.
	 */
	public boolean isNew() {
		return nodeModel.getNode().isNew();
	}

	public String toHTML() throws OCEException {
		return HTMLTransformer.getInstance().toHTML(nodeVariant);
	}
}
