/*
 * Shows the current document for editing. It resets the document model's selection and builds an
 * EditableNodeBean from the resulting selected node model. The bean carries the whole document
 * rendered as HTML at that node's selected version and is stored in the request under
 * "editableNodeBean". The action then forwards to "success", with no separate branch for anonymous
 * users and without touching the selected variant.
 */
package com.selraren.oce.web.struts.action.document;

import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.web.model.DocumentModel;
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

public class ShowEditableDocumentAction extends AbstractAction {
	
	private static final Logger LOGGER = 
		Logger.getLogger(ShowEditableDocumentAction.class);
	
	public static final String ACTION_NAME = "showEditableDocument";	
	
	public ShowEditableDocumentAction() {
		
	}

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
		// The reset must come before the selected node model is read, because the node and version
		// id used next come from the reset selection and not from the node the user chose last.
		documentModel.resetSelection();
		NodeModel nodeModel = documentModel.getSelectedNodeModel();
		String versionId = nodeModel.getSelectedVersionId();
		EditableNodeBean bean = EditableNodeBean.createInstance(nodeModel);
		// The HTML comes from the document model rather than the node model, so the bean holds the
		// whole document even though it is built from a single node model.
		bean.setHtmlString(documentModel.toHTML(versionId));
		request.setAttribute("editableNodeBean", bean);	
		
		return mapping.findForward("success");
	}

}
