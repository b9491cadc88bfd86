/*
 * Puts a DocumentTreeBean, built from the request, into request scope under "documentTreeBean" and
 * then picks one of three views. Anonymous users get "anonymous". Other users get "editable" or
 * "secure", depending on whether the current document model is editable.
 */
package com.selraren.oce.web.struts.action.document;

import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.web.model.DocumentModel;
import com.selraren.oce.web.model.bean.UserContextBean;
import com.selraren.oce.web.model.page.DocumentTreeBean;
import com.selraren.oce.web.struts.action.AbstractAction;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ShowDocumentTreeAction extends AbstractAction {
	
	private static final Logger LOGGER = 
		Logger.getLogger(ShowDocumentTreeAction.class);
	
	public static final String ACTION_NAME = "showDocumentTree";	
	
	public ShowDocumentTreeAction() { }
	
	public ActionForward executeAction(ActionMapping mapping,
									   ActionForm form,
									   UserContextBean userContext,
									   HttpServletRequest request,
									   HttpServletResponse response) throws OCEException {

		LOGGER.info("Execute " + ACTION_NAME);		
		
		// The document model is fetched before the anonymous check but is used only in the
		// signed-in branch.
		DocumentModel documentModel = userContext.getDocumentModel();	
		
		DocumentTreeBean pageBean = DocumentTreeBean.createInstance(request);
		request.setAttribute("documentTreeBean", pageBean);
		
		if(userContext.isAnonymous()) {
			return mapping.findForward("anonymous");		
		} else {
			// The editable flag only splits signed-in users, so an anonymous user gets the
			// "anonymous" view even when the document is editable.
			return documentModel.isEditable() ?
				mapping.findForward("editable") : mapping.findForward("secure");
		}
	}
}
