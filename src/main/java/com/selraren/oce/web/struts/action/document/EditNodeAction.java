/*
 * Puts the selected node model into editNode mode and prefills an UpdateNodeForm with that node's
 * title, stored as the request attribute "updateNodeForm".
 */
package com.selraren.oce.web.struts.action.document;

import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.web.model.NodeModel;
import com.selraren.oce.web.model.bean.UserContextBean;
import com.selraren.oce.web.struts.action.AbstractAction;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class EditNodeAction extends AbstractAction {

	@SuppressWarnings("unused")
	private static final Logger LOGGER = Logger.getLogger(EditNodeAction.class);

	public static final String ACTION_NAME = "editNode";

	public static String getHref(HttpServletRequest request) {
		return request.getContextPath() + "/" + ACTION_NAME + ".do";
	}

	public ActionForward executeAction(ActionMapping mapping, ActionForm form,
			UserContextBean userContext, HttpServletRequest request,
			HttpServletResponse response) throws OCEException {
		LOGGER.info("Execute editNode");
		// The selection comes from the user context itself, not from a document model. It is used
		// without a null check, so a node must already be selected, and unlike the document
		// actions no selection is reset.
		NodeModel nodeModel = userContext.getSelectedNodeModel();

		// Set the node model to editNode mode
		nodeModel.setCurrentAction("editNode");

		// Init form data
		UpdateNodeForm updateNodeForm = new UpdateNodeForm();
		updateNodeForm.setTitle(nodeModel.getTitle());
		request.setAttribute("updateNodeForm", updateNodeForm);

		return mapping.findForward("success");
	}
}
