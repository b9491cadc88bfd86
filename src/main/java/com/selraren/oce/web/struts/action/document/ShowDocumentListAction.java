/*
 * Calls resetDocument on the user context and then forwards to the "anonymous" or "secure" target,
 * depending on whether the user is anonymous. It sets no request attributes.
 */
package com.selraren.oce.web.struts.action.document;

import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.web.model.bean.UserContextBean;
import com.selraren.oce.web.struts.action.AbstractAction;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ShowDocumentListAction extends AbstractAction {
	
	private static final Logger LOGGER = 
		Logger.getLogger(ShowDocumentListAction.class);
	
	public static final String ACTION_NAME = "showDocumentList";	
	
	public static String getHref(HttpServletRequest request) {
		return new StringBuilder(String.valueOf(request.getContextPath()))
								.append("/")
								.append(ACTION_NAME)
								.append(".do")
								.toString();
	}
	
	
	public ShowDocumentListAction() { }
	
	public ActionForward executeAction(ActionMapping mapping,
									   ActionForm form,
									   UserContextBean userContext,
									   HttpServletRequest request,
									   HttpServletResponse response) throws OCEException {

		LOGGER.info("Execute " + ACTION_NAME);
		
		// resetDocument runs on every call, for anonymous and signed-in users alike, before the
		// forward is chosen.
		userContext.resetDocument();
		
		// The anonymous flag alone decides the target, so both forward names must be defined in
		// the mapping.
		if(userContext.isAnonymous()) {
			return mapping.findForward("anonymous");		
		} else {
			return mapping.findForward("secure");
		}
	}	
}
