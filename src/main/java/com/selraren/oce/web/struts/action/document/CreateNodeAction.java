/*
 * Adds a child node under the node currently selected in the user's document model. The requested
 * node type is first checked against the parent's type through the document template, and an
 * ActionException stops the request if that subtype is not allowed. The document manager then
 * creates the node, which gets the form's title and group plus the three open-for flags. The node
 * is inserted under the parent at the form's order string and becomes the selected node.
 */
package com.selraren.oce.web.struts.action.document;

import com.selraren.oce.core.api.DocumentManager;
import com.selraren.oce.core.api.ENode;
import com.selraren.oce.core.api.Node;
import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.core.api.UserEntity;
import com.selraren.oce.core.api.nom.DocumentTemplate;
import com.selraren.oce.core.api.nom.NodeType;
import com.selraren.oce.core.service.OCEService;
import com.selraren.oce.core.service.ServiceLocator;
import com.selraren.oce.web.common.ActionException;
import com.selraren.oce.web.common.RequestWrapper;
import com.selraren.oce.web.model.DocumentModel;
import com.selraren.oce.web.model.bean.UserContextBean;
import com.selraren.oce.web.struts.action.AbstractAction;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreateNodeAction extends AbstractAction {

	private static final Logger LOGGER = Logger
			.getLogger(CreateNodeAction.class);

	public static final String ACTION_NAME = "createNode";

	public ActionForward executeAction(ActionMapping mapping, ActionForm form,
			UserContextBean userContext, HttpServletRequest request,
			HttpServletResponse response) throws OCEException {
		LOGGER.info("Execute createNode");
		OCEService service = ServiceLocator.getOCEService();
		DocumentManager documentManager = service.getDocumentManager();
		CreateNodeForm nodeForm = (CreateNodeForm) form;
		RequestWrapper requestWrapper = new RequestWrapper(request);

		UserEntity userEntity = userContext.getUser().getUserEntity();
		DocumentModel documentModel = userContext.getDocumentModel();

		// The parent is whatever node is selected when the request arrives. Both the selected node
		// model and its node are dereferenced without a null check, so a selection must exist.
		Node parentNode = documentModel.getSelectedNodeModel().getNode();
		String nodeTypeName = nodeForm.getNodeType();
		String orderString = nodeForm.getOrder();

		DocumentTemplate documentTemplate = ServiceLocator.getOCEService()
				.getDocumentTemplate();
		NodeType parentNodeType = documentTemplate.getType(parentNode
				.getNodeType());
		NodeType subNodeType = documentTemplate.getType(nodeTypeName);
		// Running this check before createNode means a disallowed type never reaches the document
		// manager.
		if (!parentNodeType.isSubtypeAllowed(subNodeType)) {
			throw new ActionException("oce.messages.error.nodeTypeNotAllowed");
		}

		ENode node = documentManager.createNode(nodeTypeName, userEntity);

		// These keys are literals with the same values as the OPEN_FOR constants in
		// CreateDocumentForm.
		boolean openForCommenting = requestWrapper
				.exists("openForCommenting");
		boolean openForEditing = requestWrapper
				.exists("openForEditing");
		boolean openForVoting = requestWrapper
				.exists("openForVoting");

		node.setTitle(nodeForm.getTitle());
		node.setDefaultGroup(nodeForm.getGroupName());
		node.setOpenForCommenting(openForCommenting);
		node.setOpenForEditing(openForEditing);
		node.setOpenForVoting(openForVoting);

		// addNode receives the raw order string from the form, and the document model interprets
		// it.
		documentModel.addNode(node, parentNode, orderString);

		// Select the newly created node
		documentModel.setSelectedNode(node.getId());

		LOGGER.info("Node created: " + node.getTitle());

		return mapping.findForward("success");
	}
}
