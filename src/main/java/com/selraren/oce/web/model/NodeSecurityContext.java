/*
 * Evaluates, once at construction, whether a user may perform each node-level operation, and
 * caches the answers as booleans for pages to read. Both constructors fetch the access controller
 * from the service locator and set the two checks that differ between a document and a plain node.
 * They then call _init for the shared checks. Because the answers are taken only once, later
 * changes to roles are not seen by an existing instance.
 */
package com.selraren.oce.web.model;

import com.selraren.oce.core.api.Document;
import com.selraren.oce.core.api.Node;
import com.selraren.oce.core.api.auth.AccessControler;
import com.selraren.oce.core.api.auth.UserSecurityContext;
import com.selraren.oce.core.service.OCEService;
import com.selraren.oce.core.service.ServiceLocator;
import com.selraren.oce.web.struts.action.auth.AddUserNodeRoleRefAction;
import com.selraren.oce.web.struts.action.comment.CreateCommentAction;
import com.selraren.oce.web.struts.action.document.CreateNodeAction;
import com.selraren.oce.web.struts.action.document.CreateNodeVariantAction;
import com.selraren.oce.web.struts.action.document.EditDocumentPropertiesAction;
import com.selraren.oce.web.struts.action.document.EditNodeAction;
import com.selraren.oce.web.struts.action.document.EditNodeContentAction;
import com.selraren.oce.web.struts.action.document.EditNodePropertiesAction;
import com.selraren.oce.web.struts.action.document.RemoveNodeAction;

/**
 * Snapshot of one user's permissions on one node, taken when the context is constructed. Each
 * permission is looked up by the fully qualified name of an action class, so renaming or moving
 * one of those classes changes the key that is checked.
 */
public class NodeSecurityContext {
	/**
	 * All flags default to false, so any check that is never run, such as roles and variants on a
	 * new node, reads as denied.
	 */
	private boolean editPropertiesEnabled = false;
	private boolean editNodeEnabled = false;
	private boolean editContentEnabled = false;
	private boolean editUserRolesEnabled = false;
	private boolean addSubNodeActionEnabled = false;
	private boolean deleteActionEnabled = false;
	private boolean createVariantActionEnabled = false;
	private boolean commentActionEnabled = false;
	/**
	 * The user the checks were made for. It is kept so that other beans, such as VotesBean, can
	 * run further checks for the same user.
	 */
	private UserSecurityContext userContext = null;

	/**
	 * Document form. Every check runs against the root node, and the properties permission is
	 * keyed by EditDocumentPropertiesAction rather than EditNodePropertiesAction.
	 */
	public NodeSecurityContext(final Document document, final UserSecurityContext userContext) {
		this.userContext=userContext;
		// The root node stands for the whole document, so document-level permissions are read from
		// it.
		final Node node = document.getRootNode();
		final OCEService service = ServiceLocator.getOCEService();
		final AccessControler accessControler = service.getAccessControler();
		// Example: a user allowed EditDocumentPropertiesAction but not EditNodePropertiesAction on
		// the root gets editPropertiesEnabled true here. The node constructor, given the same
		// root, would give false.
		editPropertiesEnabled = accessControler.isAuthorized(userContext, node, EditDocumentPropertiesAction.class
				.getName());
		editNodeEnabled = accessControler.isAuthorized(userContext, node, EditNodeAction.class.getName());
		_init(node, accessControler);
	}

	/**
	 * Node form: the properties permission is keyed by EditNodePropertiesAction and checked on the
	 * given node itself. The other checks match the document form.
	 */
	public NodeSecurityContext(final Node node, final UserSecurityContext userContext) {
		this.userContext = userContext;
		final OCEService service = ServiceLocator.getOCEService();
		final AccessControler accessControler = service.getAccessControler();
		editPropertiesEnabled = accessControler.isAuthorized(userContext, node, EditNodePropertiesAction.class.getName());
		editNodeEnabled = accessControler.isAuthorized(userContext, node, EditNodeAction.class.getName());
		_init(node, accessControler);
	}

	/**
	 * Checks shared by both constructors. It must run after userContext is assigned, because every
	 * lookup passes that field.
	 */
	private void _init(final Node node, final AccessControler accessControler) {
		// The content, subnode, delete and comment checks run for new and stored nodes alike.
		editContentEnabled = accessControler.isAuthorized(userContext, node, EditNodeContentAction.class.getName());
		// A node that has never been stored cannot get user roles or variants, so for new nodes
		// both flags stay false.
		if (!node.isNew()) {
			editUserRolesEnabled = accessControler.isAuthorized(userContext, node, AddUserNodeRoleRefAction.class
					.getName());
			createVariantActionEnabled = accessControler.isAuthorized(userContext, node, CreateNodeVariantAction.class
					.getName());
		}
		addSubNodeActionEnabled = accessControler.isAuthorized(userContext, node, CreateNodeAction.class.getName());
		deleteActionEnabled = accessControler.isAuthorized(userContext, node, RemoveNodeAction.class.getName());
		commentActionEnabled = accessControler.isAuthorized(userContext, node, CreateCommentAction.class.getName());
	}

	public boolean isEditContentEnabled() {
		return editContentEnabled;
	}

	public boolean isEditNodeEnabled() {
		return editNodeEnabled;
	}

	public boolean isEditPropertiesEnabled() {
		return editPropertiesEnabled;
	}

	public boolean isEditUserRolesEnabled() {
		return editUserRolesEnabled;
	}

	public UserSecurityContext getUserContext() {
		return userContext;
	}

	public boolean isAddSubNodeActionEnabled() {
		return addSubNodeActionEnabled;
	}

	public boolean isDeleteActionEnabled() {
		return deleteActionEnabled;
	}

	public boolean isCreateVariantActionEnabled() {
		return this.createVariantActionEnabled;
	}

	public boolean isCommentActionEnabled() {
		return this.commentActionEnabled;
	}
}
