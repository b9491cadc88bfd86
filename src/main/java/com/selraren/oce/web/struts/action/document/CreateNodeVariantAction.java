/*
 * Creates a variant of the node selected in the user's document model. The document manager builds
 * the variant from the base node and the name in NodeVariantForm. The variant's editable node then
 * copies the base node's title and node type, takes the form's group name and gets the three
 * open-for flags from the request. The variant is wrapped in a NodeVariantModel with the user's
 * security context and stored as the selected node variant, which DeleteNodeVariantAction later
 * reads.
 */
package com.selraren.oce.web.struts.action.document;

import com.selraren.oce.core.api.DocumentManager;
import com.selraren.oce.core.api.ENode;
import com.selraren.oce.core.api.ENodeVariant;
import com.selraren.oce.core.api.Node;
import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.core.api.UserEntity;
import com.selraren.oce.core.service.OCEService;
import com.selraren.oce.core.service.ServiceLocator;
import com.selraren.oce.web.common.RequestWrapper;
import com.selraren.oce.web.model.DocumentModel;
import com.selraren.oce.web.model.NodeVariantModel;
import com.selraren.oce.web.model.bean.UserContextBean;
import com.selraren.oce.web.struts.action.AbstractAction;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreateNodeVariantAction extends AbstractAction {
	@SuppressWarnings("unused")
	private static final Logger LOGGER = Logger
			.getLogger(CreateNodeVariantAction.class);

	public static final String ACTION_NAME = "createNodeVariant";

	public ActionForward executeAction(ActionMapping mapping, ActionForm form,
			UserContextBean userContext, HttpServletRequest request,
			HttpServletResponse response) throws OCEException {
		LOGGER.info("Execute createNodeVariant");
		OCEService service = ServiceLocator.getOCEService();
		DocumentManager documentManager = service.getDocumentManager();
		NodeVariantForm nodeVariantForm = (NodeVariantForm) form;
		RequestWrapper requestWrapper = new RequestWrapper(request);

		UserEntity userEntity = userContext.getUser().getUserEntity();
		DocumentModel documentModel = userContext.getDocumentModel();

		// The base node is the current selection. The variant copies its title and type, so only
		// the variant's name and group come from the form.
		Node baseNode = documentModel.getSelectedNodeModel().getNode();
		String variantName = nodeVariantForm.getName();

		ENodeVariant nodeVariant = documentManager.createNodeVariant(baseNode,
				variantName, userEntity);
		ENode variantNode = nodeVariant.getEditableNode();

		boolean openForCommenting = requestWrapper
				.exists("openForCommenting");
		boolean openForEditing = requestWrapper
				.exists("openForEditing");
		boolean openForVoting = requestWrapper
				.exists("openForVoting");

		variantNode.setTitle(baseNode.getTitle());
		variantNode.setNodeType(baseNode.getNodeType());
		variantNode.setDefaultGroup(nodeVariantForm.getGroupName());
		variantNode.setOpenForCommenting(openForCommenting);
		variantNode.setOpenForEditing(openForEditing);
		variantNode.setOpenForVoting(openForVoting);

		// The variant is not added to the document model here; only the selection in the user
		// context changes.
		NodeVariantModel nodeVariantModel = new NodeVariantModel(nodeVariant,
				userContext.getSecurityContext());
		userContext.setSelectedNodeVariant(nodeVariantModel);

		return mapping.findForward("success");
	}
}
