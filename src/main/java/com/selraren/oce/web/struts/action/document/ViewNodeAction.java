/*
 * Serves the page for one node of the user's current document. It takes the node model either from
 * the nodeId request parameter or from the document model's current selection. A document node is
 * sent to the "document" view. Any other node has its selected version rendered to HTML and goes
 * to the "node" view. The static getHref helpers build the URLs that reach this action, with or
 * without a node id.
 */
package com.selraren.oce.web.struts.action.document;

import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.web.model.DocumentModel;
import com.selraren.oce.web.model.NodeModel;
import com.selraren.oce.web.model.bean.UserContextBean;
import com.selraren.oce.web.model.page.NodeBean;
import com.selraren.oce.web.struts.action.AbstractAction;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ViewNodeAction extends AbstractAction {

	private static final Logger LOGGER = Logger.getLogger(ViewNodeAction.class);

	public static final String ACTION_NAME = "viewNode";

	public static final String NODE_ID = "nodeId";

	/**
	 * Builds the context-relative URL with no query, so the action falls back to the selected
	 * node; e.g. context path "/oce" gives "/oce/viewNode.do".
	 */
	public static String getHref(HttpServletRequest request) {
		return new StringBuilder().append(request.getContextPath()).append("/").append(ACTION_NAME).append(".do")
				.toString();
	}

	/**
	 * The id is appended without URL encoding, e.g. ("/oce", "n7") gives
	 * "/oce/viewNode.do?nodeId=n7", so it must contain no characters that need escaping.
	 */
	public static String getHref(HttpServletRequest request, String nodeId) {
		return new StringBuilder().append(request.getContextPath()).append("/").append(ACTION_NAME).append(".do?")
				.append(NODE_ID).append("=").append(nodeId).toString();
	}

	@Override
	public ActionForward executeAction(final ActionMapping mapping, final ActionForm form,
			final UserContextBean userContext, final HttpServletRequest request, final HttpServletResponse response)
			throws OCEException {
		LOGGER.info("Execute " + ACTION_NAME);
		String nodeId = request.getParameter(NODE_ID);
		NodeModel nodeModel = null;
		// An explicit id in the request takes precedence; without one the node selected earlier in
		// the session's document model is shown.
		if (nodeId != null) {
			DocumentModel documentModel = userContext.getDocumentModel();
			nodeModel = documentModel.getNodeModel(nodeId);
		} else {
			nodeModel = userContext.getDocumentModel().getSelectedNodeModel();
		}
		// Document nodes have their own view and skip HTML rendering and the bean entirely.
		if (nodeModel.isDocumentNode()) {
			return mapping.findForward("document");
		}
		String selectedVersionId = nodeModel.getSelectedVersionId();
		NodeBean bean = new NodeBean();
		bean.setNodeModel(nodeModel);
		// Only the version the node model currently has selected is rendered; the bean reaches the
		// view as the "nodeBean" request attribute.
		bean.setHtmlString(nodeModel.toHTML(selectedVersionId));
		request.setAttribute("nodeBean", bean);
		return mapping.findForward("node");
	}
}
