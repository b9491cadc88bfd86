/*
 * Shows one node for reading. An optional nodeId parameter reselects the node and clears its
 * selected version. The selected variant is cleared on every call, and a document-level node then
 * forwards to "document". Any other node gets a NodeViewBean with its HTML and a CommentListBean
 * with quick commenting switched on, both in request scope. The action then forwards to
 * "node.anonymous" or "node.secure".
 */
package com.selraren.oce.web.struts.action.document;

import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.web.model.NodeModel;
import com.selraren.oce.web.model.bean.UserContextBean;
import com.selraren.oce.web.model.page.CommentListBean;
import com.selraren.oce.web.model.page.NodeViewBean;
import com.selraren.oce.web.struts.action.AbstractAction;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ShowNodeAction extends AbstractAction {
	
	private static final Logger LOGGER =
		Logger.getLogger(ShowNodeAction.class);
	
	public static final String ACTION_NAME = "showNode";
	
	public static final String NODE_ID = "nodeId";
	
	public ShowNodeAction() { }

	public static String getHref(HttpServletRequest request) {
		return new StringBuilder(String.valueOf(request.getContextPath()))
								.append("/")
								.append(ACTION_NAME)
								.append(".do")
								.toString();
	}
	
	/**
	 * The id is appended as given, without URL encoding; for context "/oce" and id "42" the result
	 * is "/oce/showNode.do?nodeId=42".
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
		// Without the parameter, the node already selected in the user context is shown, with
		// whatever version it had selected.
		if(nodeId != null) {
			//explicit node id is set
			userContext.getDocumentModel().setSelectedNode(nodeId);
			//reset selected version - current version will be selected
			userContext.getSelectedNodeModel().setSelectedVersionId(null);			
		}
		//set selected variant to null
		userContext.setSelectedNodeVariant(null);
		
		// Read after the optional reselection, so this is the requested node when nodeId was
		// given.
		NodeModel nodeModel = userContext.getDocumentModel().getSelectedNodeModel();
		// The variant was already cleared above, so it is reset on this early return too; no beans
		// or comments are built for the document node.
		if(nodeModel.isDocumentNode()) {
			return mapping.findForward("document");
		}
		
		String versionId = nodeModel.getSelectedVersionId();
		NodeViewBean bean = NodeViewBean.createInstance(nodeModel);
		bean.setHtmlString(nodeModel.toHTML(versionId));
		request.setAttribute("nodeViewBean", bean);	
		
		// Comments are built for this node model and the current user, with quick commenting
		// switched on for this view.
		CommentListBean commentBean = CommentListBean.createInstance(nodeModel, userContext.getUser());
		commentBean.setQuickComment(true);
		request.setAttribute("commentListBean", commentBean);		
		
		// Both branches use the same two beans; only the forward name changes with the anonymous
		// flag.
		if(userContext.isAnonymous()) {
			return mapping.findForward("node.anonymous");		
		} else {			
			return mapping.findForward("node.secure");			
		}
	}

}
