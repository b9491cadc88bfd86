/*
 * Wraps one Node for the web layer, adding the node's resolved NodeType, a per-user
 * NodeSecurityContext and view state such as the selected version, the current action and a
 * variant flag. Reads pass straight through to the node, or to the service's comment and vote
 * managers keyed by the node id. Setters cast the node to ENode, so they work only when isEditable
 * is true; setType, setTitle and setContent also call the change listener, which must be set first
 * through setChangeListener. The option-set builders resolve the session locale and turn types,
 * groups and versions into HTMLOptionSet lists for forms.
 */
package com.selraren.oce.web.model;

import com.selraren.oce.core.api.CommentEntity;
import com.selraren.oce.core.api.CommentManager;
import com.selraren.oce.core.api.DocumentManager;
import com.selraren.oce.core.api.ENode;
import com.selraren.oce.core.api.Node;
import com.selraren.oce.core.api.NodeVariant;
import com.selraren.oce.core.api.NodeVariantEntity;
import com.selraren.oce.core.api.NodeVersionEntity;
import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.core.api.UserEntity;
import com.selraren.oce.core.api.VoteManager;
import com.selraren.oce.core.api.auth.UserSecurityContext;
import com.selraren.oce.core.api.nom.DocumentTemplate;
import com.selraren.oce.core.api.nom.NodeType;
import com.selraren.oce.core.impl.EditableNodeVariant;
import com.selraren.oce.core.service.OCEService;
import com.selraren.oce.core.service.ServiceLocator;
import com.selraren.oce.transform.HTMLTransformer;
import com.selraren.oce.web.common.DataFormatter;
import com.selraren.oce.web.html.HTMLOptionSet;
import com.selraren.oce.web.html.SelectableItem;
import com.selraren.oce.web.model.util.DocumentGroupCollection;
import com.selraren.oce.web.model.util.NodeTypeCollection;
import com.selraren.oce.web.util.SessionUtilities;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpSession;

public class NodeModel implements Serializable {

	public static final long serialVersionUID = 2490842640393576878L;

	/**
	 * Builds a version picker with the version id as value and the version name as label, ordered
	 * by SelectableItem's own ordering. A null version list gives an empty set, but the current
	 * version is still read when no id is passed.
	 */
	public static HTMLOptionSet getVersions(final Node node, final String selectedVersionId) throws OCEException {
		final List<SelectableItem> itemList = new ArrayList<SelectableItem>();
		final List<NodeVersionEntity> versions = node.getVersions();
		if (versions != null) {
			for (final Iterator<NodeVersionEntity> iterator = versions.iterator(); iterator.hasNext();) {
				final NodeVersionEntity nextVersion = iterator.next();
				final String value = nextVersion.getId();
				final String displayName = nextVersion.getVersionName();
				final SelectableItem nextItem = new SelectableItem(value, displayName);
				itemList.add(nextItem);
			}
			Collections.sort(itemList);
		}
		final HTMLOptionSet optionSet = new HTMLOptionSet();
		optionSet.setItemList(itemList);
		if (selectedVersionId != null) {
			optionSet.setSelectedItemValue(selectedVersionId);
		} else {
			// With no explicit choice the node's current version is preselected, so the node must
			// have a current version in this case.
			optionSet.setSelectedItemValue(node.getCurrentVersion().getId());
		}
		return optionSet;
	}

	public static List<NodeVariantEntity> getVariants(final Node node) throws OCEException {
		return node.getVariants();
	}

	public static List<NodeVersionEntity> getVersions(final Node node) throws OCEException {
		return node.getVersions();
	}

	/**
	 * Set once in the constructor; every pass-through and setter works on this instance.
	 */
	private Node node = null;
	/**
	 * Cached from the document template; setType re-resolves it so it stays in step with the
	 * node's type name.
	 */
	private NodeType nodeType = null;
	/**
	 * View state only: toHTML does not read it, so callers pass it to toHTML(String) themselves.
	 */
	private String selectedVersionId=null;
	/**
	 * Computed once in the constructor; setType does not recompute it.
	 */
	private boolean documentNode = false;
	/**
	 * Set to true by NodeVariantModel and by the variant factories below.
	 */
	private boolean variantNode = false;
	/**
	 * Null until setChangeListener is called; setType, setTitle and setContent dereference it.
	 */
	private NodeChangeListener changeListener = null;
	private NodeSecurityContext nodeSecurityContext = null;
	/**
	 * Compared ignoring case by isActionSelected; null means no action is selected.
	 */
	private String currentAction=null;
	/**
	 * Action names accepted by isActionEnabled and isActionSelected.
	 */
	public static final String ACTION_EDIT_PROPERTIES="editProperties";
	public static final String ACTION_EDIT_NODE="editNode";
	public static final String ACTION_EDIT_CONTENT="editContent";
	public static final String ACTION_EDIT_USER_ROLES="editUserRoles";

	/**
	 * Resolves the node's type from the service's document template by name. The node is a
	 * document node when its type name equals the root type's name ignoring case, so a root named
	 * "document" matches a node typed "Document".
	 */
	public NodeModel(final Node node, final UserSecurityContext userContext) {
		this.node = node;
		final OCEService service = ServiceLocator.getOCEService();
		final String typeName = node.getNodeType();
		final DocumentTemplate documentTemplate = service.getDocumentTemplate();
		this.nodeType = documentTemplate.getType(typeName);
		this.documentNode = documentTemplate.getRootType().getName().equalsIgnoreCase(typeName);
		nodeSecurityContext = new NodeSecurityContext(node, userContext);
	}

	protected void setChangeListener(final NodeChangeListener changeListener) {
		this.changeListener = changeListener;
	}
	public String getNodeId() {
		return node.getId();
	}

	public String getTitle() {
		return node.getTitle();
	}

	public boolean isOpenForCommenting() {
		return node.isOpenForCommenting();
	}

	public boolean isOpenForEditing() {
		return node.isOpenForEditing();
	}

	public boolean isOpenForVoting() {
		return node.isOpenForVoting();
	}

	public String getContent() {
		return node.getContent();
	}

	public String getCreateTime() {
		final Timestamp time = node.getCreateTime();
		if (time != null)
			return DataFormatter.format(time);
		else
			return "";
	}

	public int getOrder() {
		return node.getOrder();
	}

	public Node getNode() {
		return node;
	}

	public UserEntity getAuthor() {
		return node.getAuthor();
	}

	public NodeType getNodeType() {
		return nodeType;
	}
	/**
	 * A no-op when the names match ignoring case, so a case-only change such as "section" to
	 * "Section" is not applied. Otherwise the node is updated, the listener is told, and only then
	 * is nodeType re-resolved from the template.
	 */
	public void setType(final String typeName) {
		if (!node.getNodeType().equalsIgnoreCase(typeName)) {
			final ENode editableNode = (ENode) node;
			editableNode.setNodeType(typeName);
			changeListener.nodeUpdated();
			final OCEService service = ServiceLocator.getOCEService();
			final DocumentTemplate documentTemplate = service.getDocumentTemplate();
			this.nodeType = documentTemplate.getType(typeName);
		}
	}
	/**
	 * Returns the type's name localized for the session's locale.
	 */
	public String getTypeName(final HttpSession session) {
		final String locale = SessionUtilities.getLocaleString(session);
		return nodeType.getName(locale);
	}
	/**
	 * Compares with equals, so the node's current title must be non-null; the listener is told
	 * only on a real change.
	 */
	public void setTitle(final String title) {
		if (!node.getTitle().equals(title)) {
			final ENode editableNode = (ENode) node;
			editableNode.setTitle(title);
			changeListener.nodeUpdated();
		}
	}

	/**
	 * Unlike setTitle there is no equality check, so the listener is told on every call.
	 */
	public void setContent(final String content) {
		final ENode editableNode = (ENode) node;
		editableNode.setContent(content);
		changeListener.nodeUpdated();
	}

	/**
	 * This setter and the three setOpenFor setters below change the node without telling the
	 * change listener.
	 */
	public void setDefaultGroup(final String defaultGroup) {
		final ENode editableNode = (ENode) node;
		editableNode.setDefaultGroup(defaultGroup);
	}

	public void setOpenForCommenting(final boolean openForCommenting) {
		final ENode editableNode = (ENode) node;
		editableNode.setOpenForCommenting(openForCommenting);
	}

	public void setOpenForEditing(final boolean openForEditing) {
		final ENode editableNode = (ENode) node;
		editableNode.setOpenForEditing(openForEditing);
	}

	public void setOpenForVoting(final boolean openForVoting) {
		final ENode editableNode = (ENode) node;
		editableNode.setOpenForVoting(openForVoting);
	}

	public boolean isDocumentNode() {
		return this.documentNode;
	}

	public void setCurrentAction(final String currentAction) {
		this.currentAction = currentAction;
	}

	/**
	 * The argument must be non-null; while no action is set this returns false.
	 */
	public boolean isActionSelected(final String action) {
		return action.equalsIgnoreCase(currentAction);
	}

	/**
	 * Maps each ACTION constant, matched ignoring case, to its check in the security context; any
	 * other name is reported as disabled.
	 */
	public boolean isActionEnabled(final String action) {
		if (action.equalsIgnoreCase(ACTION_EDIT_PROPERTIES))
			return nodeSecurityContext.isEditPropertiesEnabled();
		else if (action.equalsIgnoreCase(ACTION_EDIT_NODE))
			return nodeSecurityContext.isEditNodeEnabled();
		else if (action.equalsIgnoreCase(ACTION_EDIT_CONTENT))
			return nodeSecurityContext.isEditContentEnabled();
		else if (action.equalsIgnoreCase(ACTION_EDIT_USER_ROLES))
			return nodeSecurityContext.isEditUserRolesEnabled();
		else
			return false;
	}

	/**
	 * Every setter casts to ENode, so on a non-editable node they throw ClassCastException.
	 */
	public boolean isEditable() {
		return node instanceof ENode;
	}

	public String getSelectedVersionId() {
		return this.selectedVersionId;
	}

	public void setSelectedVersionId(final String selectedVersionId) {
		this.selectedVersionId=selectedVersionId;
	}

	/**
	 * Offers only the subtypes the current type allows, labelled in the session locale.
	 */
	public HTMLOptionSet getAvailableSubTypes(final HttpSession session) {
		final String locale = SessionUtilities.getLocaleString(session);
		final List<NodeType> availableNodeTypes = getNodeType().getAllowedSubtypes();
		return NodeTypeCollection.getOptionSet(locale, availableNodeTypes);
	}

	/**
	 * Lists every template type except the root type, compared by name ignoring case, keeping only
	 * those that pass isAvailableType so a type change cannot leave existing subnodes under a type
	 * that disallows them. The current type's name is then preselected.
	 */
	public HTMLOptionSet getAvailableTypes(final HttpSession session) {
		final OCEService service = ServiceLocator.getOCEService();
		final DocumentTemplate documentTemplate = service.getDocumentTemplate();
		final String locale = SessionUtilities.getLocaleString(session);
		final List<NodeType> availableNodeTypes = documentTemplate.getTypes();
		final List<NodeType> nodeTypes = new ArrayList<NodeType>();
		if (availableNodeTypes != null) {
			for (final Iterator<NodeType> iterator = availableNodeTypes.iterator(); iterator.hasNext();) {
				final NodeType nextType = iterator.next();
				if (nextType.getName().equalsIgnoreCase(documentTemplate.getRootType().getName())) {
					continue;
				}
				if (isAvailableType(nextType))
					nodeTypes.add(nextType);
			}
		}
		final HTMLOptionSet optionSet = NodeTypeCollection.getOptionSet(locale, nodeTypes);
		optionSet.setSelectedItemValue(nodeType.getName());
		return optionSet;
	}

	// A type is available only if it allows the types of all existing subnodes.
	public boolean isAvailableType(final NodeType nodeType) {
		// The parameter shadows the field, so the check is made against the candidate type. The
		// first disallowed subnode returns false, and a null or empty subnode list returns true.
		// Example: a candidate allowing only paragraphs, on a node with a table subnode, gives
		// false.
		final List<Node> subnodes = node.getSubNodes();
		if (subnodes != null) {
			final OCEService service = ServiceLocator.getOCEService();
			final DocumentTemplate documentTemplate = service.getDocumentTemplate();
			for (final Iterator<Node> subnodesIt = subnodes.iterator(); subnodesIt.hasNext();) {
				final Node nextNode = subnodesIt.next();
				final String nextNodeTypeName = nextNode.getNodeType();
				final NodeType nextNodeType = documentTemplate.getType(nextNodeTypeName);
				if (nodeType.isSubtypeAllowed(nextNodeType))
					continue;
				else
					return false;
			}
		}
		return true;
	}

	/**
	 * Fetched from the comment manager on every call; nothing is cached here.
	 */
	public java.util.List<CommentEntity> getCommentList() throws OCEException {
		final OCEService service = ServiceLocator.getOCEService();
		final CommentManager commentManager = service.getCommentManager();
		return commentManager.getComments(node.getId());
	}

	/**
	 * The average and the count below are both computed by the vote manager on each call, and the
	 * average comes back as an int.
	 */
	public int getAverageVoteValue() throws OCEException {
		final OCEService service = ServiceLocator.getOCEService();
		final VoteManager voteManager = service.getVoteManager();
		return voteManager.getAverageVoteValue(node.getId());
	}

	public int getVotesCount() throws OCEException {
		final OCEService service = ServiceLocator.getOCEService();
		final VoteManager voteManager = service.getVoteManager();
		return voteManager.getVotesCount(node.getId());
	}

	/**
	 * Group options in the session locale, with the node's default group preselected.
	 */
	public HTMLOptionSet getGroups(final HttpSession session) {
		final String defaultGroupName = node.getDefaultGroup();
		final String locale = SessionUtilities.getLocaleString(session);
		return DocumentGroupCollection.getOptionSet(locale, defaultGroupName);
	}

	public String getDefaultGroupName(final HttpSession session) {
		final String locale = SessionUtilities.getLocaleString(session);
		final String defaultGroupName = node.getDefaultGroup();
		return DocumentGroupCollection.getDisplayName(locale, defaultGroupName);
	}

	public NodeSecurityContext getSecurityContext() {
		return this.nodeSecurityContext;
	}

	/**
	 * A null id renders the live node; otherwise the version with that id is fetched from the node
	 * and rendered instead.
	 */
	public String toHTML(final String selectedVersionId) throws OCEException {
		if (selectedVersionId == null) {
			return HTMLTransformer.getInstance().toHTML(
					node);
		} else {
			final Node nodeVersion = node.getVersion(selectedVersionId);
			return HTMLTransformer.getInstance().toHTML(
					nodeVersion);
		}
	}
	public String toHTML() throws OCEException {
		return HTMLTransformer.getInstance().toHTML(node);
	}

	public boolean isVariantNode() {
		return variantNode;
	}

	public void setVariantNode(final boolean variantNode) {
		this.variantNode = variantNode;
	}

	/**
	 * Both variant factories reuse this model's user context, so the variant is checked against
	 * the same user's permissions.
	 */
	public NodeVariantModel getVariantModel(final String variantId) throws OCEException {
		final NodeVariant variant = node.getVariant(variantId);
		final NodeVariantModel variantModel = new NodeVariantModel(variant, nodeSecurityContext.getUserContext());
		variantModel.getNodeModel().setVariantNode(true);
		return variantModel;
	}

	/**
	 * Fetches the variant for the current user id from the document manager and casts it to
	 * EditableNodeVariant, which the editing setters of NodeVariantModel need.
	 */
	public NodeVariantModel getEditableVariantModel(final String variantId) throws OCEException {
		final OCEService service = ServiceLocator.getOCEService();
		final DocumentManager documentManager = service.getDocumentManager();
		final String userId = nodeSecurityContext.getUserContext().getUserId();
		final EditableNodeVariant variant = (EditableNodeVariant)documentManager.getEditableNodeVariant(variantId, userId);
		final NodeVariantModel variantModel = new NodeVariantModel(variant, nodeSecurityContext.getUserContext());
		variantModel.getNodeModel().setVariantNode(true);
		return variantModel;
	}
}
