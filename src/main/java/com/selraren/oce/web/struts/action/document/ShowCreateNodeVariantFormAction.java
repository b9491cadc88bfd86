/*
 * Builds the page bean for creating a variant of the selected node. The bean pairs the selected
 * node model with the variant names that the document manager reports for the current document's
 * root node. The bean is stored in the request under "editNodeVariantBean", and the action
 * forwards to "success". The user context must hold a current document, because its root node is
 * dereferenced.
 */
package com.selraren.oce.web.struts.action.document;

import com.selraren.oce.core.api.Document;
import com.selraren.oce.core.api.DocumentManager;
import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.core.service.OCEService;
import com.selraren.oce.core.service.ServiceLocator;
import com.selraren.oce.web.model.NodeModel;
import com.selraren.oce.web.model.bean.UserContextBean;
import com.selraren.oce.web.model.page.EditNodeVariantBean;
import com.selraren.oce.web.struts.action.AbstractAction;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ShowCreateNodeVariantFormAction extends AbstractAction {
	
	private static final Logger LOGGER = Logger.getLogger(ShowCreateNodeVariantFormAction.class);
	
	public static final String ACTION_NAME = "showCreateNodeVariantForm";
	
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
		Document document = userContext.getDocument();
		NodeModel nodeModel = userContext.getSelectedNodeModel();
		
		EditNodeVariantBean bean = new EditNodeVariantBean();
		// The selected node model is passed on unchecked; this action does not test it for null.
		bean.setBaseNodeModel(nodeModel);
		
		OCEService service = ServiceLocator.getOCEService();
		DocumentManager documentManager = service.getDocumentManager();
		// The lookup key is the root node's id, so the offered list depends only on the current
		// document and is the same whichever node is selected.
		List<String> availableVariantNames = documentManager.getDocumentVariantNames(document.getRootNode().getId());
		bean.setAvailableVariantNames(availableVariantNames);
		
		request.setAttribute("editNodeVariantBean", bean);				
		
		return mapping.findForward("success");
	}

}
