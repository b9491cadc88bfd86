/*
 * Shows one node for editing. An optional nodeId request parameter first changes the document
 * model's selection and clears that node's selected version. A document-level node then forwards
 * to "document" without building a bean. Any other node gets an EditableNodeBean holding its own
 * HTML in request scope and forwards to "node". The two getHref overloads build links with and
 * without the parameter.
 */
package com.selraren.oce.web.struts.action.document;

import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.web.model.NodeModel;
import com.selraren.oce.web.model.bean.UserContextBean;
import com.selraren.oce.web.model.page.EditableNodeBean;
import com.selraren.oce.web.struts.action.AbstractAction;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ShowEditableNodeAction extends AbstractAction {
	
	private static final Logger LOGGER =
		Logger.getLogger(ShowEditableNodeAction.class);
	
	public static final String ACTION_NAME = "showEditableNode";
	
	public static final String NODE_ID = "nodeId";
	
	public ShowEditableNodeAction() { }

	public static String getHref(HttpServletRequest request) {
		return new StringBuilder(String.valueOf(request.getContextPath()))
								.append("/")
								.append(ACTION_NAME)
								.append(".do")
								.toString();
	}	
	
	/**
	 * The id is appended as given, without URL encoding; for context "/oce" and id "42" the result
	 * is "/oce/showEditableNode.do?nodeId=42".
	 */
	public static String getHref(HttpServletRequest request, String nodeId) {
		return new StringBuilder(String.valueOf(request.getContextPath()))
								.append("/")
								.append(ACTION_NAME)
								.append(".do?")
								.append(NODE_ID)
								.append("=")
								.append(nodeId)
								.toString();
	}	

	@Override
	public ActionForward executeAction(ActionMapping mapping, ActionForm form,
									   UserContextBean userContext, HttpServletRequest request,
									   HttpServletResponse response) throws OCEException {
		LOGGER.info("Execute " + ACTION_NAME);
		
		String nodeId = request.getParameter(NODE_ID);
		// Only a present parameter changes the selection; without one, the node already selected
		// in the user context is edited, with whatever version it had selected.
		if(nodeId != null) {
			//explicit node id is set
			userContext.getDocumentModel().setSelectedNode(nodeId);
			//reset selected version - current version will be selected
			userContext.getSelectedNodeModel().setSelectedVersionId(null);			
		}		
		
		// Read after the optional reselection, so when nodeId was given, this is the requested
		// node.
		NodeModel nodeModel = userContext.getDocumentModel().getSelectedNodeModel();
		// Document-level nodes are not rendered by this action; the "document" forward passes them
		// on without setting any request attribute.
		if(nodeModel.isDocumentNode()) {
			return mapping.findForward("document");
		}
		String versionId = nodeModel.getSelectedVersionId();
		EditableNodeBean pageBean = EditableNodeBean.createInstance(nodeModel);	
		// The HTML here comes from the node model at its own selected version, so only this node
		// is rendered, not the whole document.
		pageBean.setHtmlString(nodeModel.toHTML(versionId));
		request.setAttribute("editableNodeBean", pageBean);	
		return mapping.findForward("node");
	}	
}
