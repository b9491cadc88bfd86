/*
 * Struts action that logs its call and forwards to the mapping's "success" target; it reads
 * nothing from the form, the user context or the request and stores no attributes.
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

public class ShowCreateDocumentFormAction extends AbstractAction {
	
	private static final Logger LOGGER = 
		Logger.getLogger(ShowCreateDocumentFormAction.class);
	
	public static final String ACTION_NAME = "showCreateDocumentForm";	
	
	public ShowCreateDocumentFormAction() { }
	
	/**
	 * getHref is an instance method here, so a caller needs an instance to use it; for a context
	 * path "/oce" it returns "/oce/showCreateDocumentForm.do".
	 */
	public String getHref(HttpServletRequest request) {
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

		// The "success" forward must be defined in this action's mapping, because Struts
		// findForward returns null for an unknown name.
		LOGGER.info("Execute " + ACTION_NAME);
		return mapping.findForward("success");
	}

}
