/*
 * Struts action that only logs and forwards to the success mapping for the logo upload page.
 * getHref gives other pages the link to it.
 */
package com.selraren.oce.web.struts.action.admin;

import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.web.model.bean.UserContextBean;
import com.selraren.oce.web.struts.action.AbstractAction;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Edit the logo image
 */
public class EditLogoImageAction extends AbstractAction {

	/**
	 * Log4j Logger
	 */
	private static final Logger	LOGGER		= Logger.getLogger(EditLogoImageAction.class);
	public static final String	ACTION_NAME	= "admin/editLogoImage";

	/**
	 * Prefixes the context path, so with context /ctx the link is /ctx/admin/editLogoImage.do. It
	 * is built from ACTION_NAME, so renaming the action changes every link generated here.
	 */
	public static String getHref(HttpServletRequest request) {
		return request.getContextPath() + "/" + ACTION_NAME + ".do";
	}

	@Override
	public ActionForward executeAction(ActionMapping mapping, ActionForm actionForm, UserContextBean userContextBean, HttpServletRequest request, HttpServletResponse response)
			throws OCEException {
		LOGGER.info("Execute admin/editLogoImage");
		return mapping.findForward("success");
	}

}
