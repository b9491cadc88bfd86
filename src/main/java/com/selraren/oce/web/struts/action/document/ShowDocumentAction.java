/*
 * Renders the whole current document for reading. It clears the node selection and the selected
 * variant, then renders the document's HTML at the version chosen for the resulting selected node.
 * It builds that node's comment list with quick commenting switched on and forwards to an
 * anonymous or a secure view. Both beans go into request scope.
 */
package com.selraren.oce.web.struts.action.document;

import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.web.model.DocumentModel;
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

public class ShowDocumentAction extends AbstractAction {
	
	private static final Logger LOGGER = 
		Logger.getLogger(ShowDocumentAction.class);
	
	public static final String ACTION_NAME = "showDocument";	
	
	public static final String SELECTED_VERSION = "versionId";	

	public ShowDocumentAction() { }
	
	public static String getHref(HttpServletRequest request) {
		return new StringBuilder(String.valueOf(request.getContextPath()))
								.append("/")
								.append(ACTION_NAME)
								.append(".do")
								.toString();
	}
	
	public ActionForward executeAction(ActionMapping mapping,
									   ActionForm form,
									   UserContextBean userContext,
									   HttpServletRequest request,
									   HttpServletResponse response) throws OCEException {

		LOGGER.info("Execute " + ACTION_NAME);

		DocumentModel documentModel = userContext.getDocumentModel();
		// resetSelection has to run before getSelectedNodeModel below, because the node model and
		// version id read next come from the reset selection; without it, a node chosen earlier
		// would decide which version is rendered.
		documentModel.resetSelection();
		//set variant to null;
		userContext.setSelectedNodeVariant(null);
		NodeModel nodeModel = userContext.getDocumentModel().getSelectedNodeModel();
		// The version id comes from the node model but is handed to the document model's toHTML,
		// so the entire document renders at that version; a null id is passed through unchanged.
		String versionId = nodeModel.getSelectedVersionId();
		NodeViewBean bean = NodeViewBean.createInstance(nodeModel);
		bean.setHtmlString(documentModel.toHTML(versionId));
		request.setAttribute("nodeViewBean", bean);	
		
		CommentListBean commentBean = CommentListBean.createInstance(nodeModel, userContext.getUser());
		commentBean.setQuickComment(true);
		request.setAttribute("commentListBean", commentBean);
		
		// Only the anonymous flag picks between "document.anonymous" and "document.secure", and
		// both forward names must exist in the mapping.
		if(userContext.isAnonymous()) {
			return mapping.findForward("document.anonymous");		
		} else {			
			return mapping.findForward("document.secure");			
		}
	}

}
