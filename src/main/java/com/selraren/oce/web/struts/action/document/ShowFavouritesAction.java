/*
 * Fetches the current user's favourite documents from the user preferences manager. When there are
 * none, it forwards to "welcome". Otherwise it wraps the list in a DocumentListBean stored in the
 * session under "documentListBean" and forwards to "success".
 */
package com.selraren.oce.web.struts.action.document;

import com.selraren.oce.core.api.DocumentEntity;
import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.core.api.UserDocumentPrefManager;
import com.selraren.oce.core.service.OCEService;
import com.selraren.oce.core.service.ServiceLocator;
import com.selraren.oce.web.model.bean.DocumentListBean;
import com.selraren.oce.web.model.bean.UserContextBean;
import com.selraren.oce.web.struts.action.AbstractAction;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ShowFavouritesAction extends AbstractAction {
	
	private static final Logger LOGGER = Logger.getLogger(ShowFavouritesAction.class);
	
	public static final String ACTION_NAME = "showFavourites";
	
	@Override
	public ActionForward executeAction(ActionMapping mapping, ActionForm form,
			UserContextBean userContext, HttpServletRequest request,
			HttpServletResponse response) throws OCEException {
		
		LOGGER.info("Execute " + ACTION_NAME);
		
		OCEService service = ServiceLocator.getOCEService();
		UserDocumentPrefManager userPreferencesManager = service.getUserPreferencesManager();
		// There is no anonymous check, so the user context must hold a user; a null user makes
		// this line throw NullPointerException.
		String userId = userContext.getUser().getId();
		List<DocumentEntity> documents = userPreferencesManager.getFavouriteDocuments(userId);
		// A null result and an empty list are treated alike; in that case no bean is stored, so a
		// DocumentListBean stored earlier stays in the session.
		if(documents == null || documents.isEmpty()) {
			return mapping.findForward("welcome");
		}
		
		DocumentListBean bean = new DocumentListBean();
		bean.setDocumentList(documents);
		// The bean goes into the session rather than the request, so the list remains readable by
		// requests after this one.
		request.getSession().setAttribute("documentListBean", bean);
		
		return mapping.findForward("success");
	}

}
