/*
 * Prepares a CreateNodeForm for adding a node under the currently selected node, then forwards to
 * "success". The form's order field is prefilled with the position after the selected node's
 * existing children. The form is stored as a request attribute under "createNodeForm", so it lasts
 * only for this request.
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

public class ShowCreateNodeFormAction extends AbstractAction {
	
	private static final Logger LOGGER = Logger.getLogger(ShowCreateNodeFormAction.class);
	
	public static final String ACTION_NAME = "showCreateNodeForm";
	
	public static String getHref(HttpServletRequest request) {
		return new StringBuilder(String.valueOf(request.getContextPath()))
							.append("/")
							.append(ACTION_NAME)
							.append(".do")
							.toString();
	}
	
	@Override
	public ActionForward executeAction(ActionMapping mapping, ActionForm form,
			UserContextBean userContext, HttpServletRequest request,
			HttpServletResponse response) throws OCEException {
		LOGGER.info("Execute " + ACTION_NAME);
		
		NodeModel selectedNodeModel = userContext.getSelectedNodeModel();
		// Order is one past the current child count, so a node with 3 sub-nodes gives "4" and a
		// node with none gives "1"; the user context must hold a selected node model, or this line
		// throws NullPointerException.
		int order = selectedNodeModel.getNode().getSubNodesCount()+1;
		
		CreateNodeForm createNodeForm = new CreateNodeForm();		
		createNodeForm.setOrder(String.valueOf(order));
		
		request.setAttribute("createNodeForm", createNodeForm);
		
		return mapping.findForward("success");
	}
}
