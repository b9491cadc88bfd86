/*
 * Saves one title per supported language from the submitted form and confirms with a global
 * message. Each language's locale string is itself the request parameter name. So the form must
 * send a field named after each locale, for example de for a language whose locale is de.
 */
package com.selraren.oce.web.struts.action.admin;

import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.core.api.nom.OCEConfigurator;
import com.selraren.oce.core.api.nom.SupportedLanguage;
import com.selraren.oce.core.service.ServiceLocator;
import com.selraren.oce.web.common.RequestWrapper;
import com.selraren.oce.web.model.bean.UserContextBean;
import com.selraren.oce.web.struts.action.AbstractAction;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateTitleAction extends AbstractAction {
	/**
	 * Log4j Logger
	 */
	private static final Logger	LOGGER		= Logger.getLogger(UpdateTitleAction.class);
	public static final String	ACTION_NAME	= "admin/updateTitle";
	/**
	 * Link relative to the context, /admin/updateTitle.do, without the context path.
	 */
	public static final String	ACTION_LINK	= "/" + ACTION_NAME + ".do";

	@Override
	public ActionForward executeAction(ActionMapping mapping, ActionForm actionForm, UserContextBean context, HttpServletRequest httpRequest, HttpServletResponse response) throws OCEException {
		LOGGER.info("Execute admin/updateTitle");
		RequestWrapper requestWrapper = new RequestWrapper(httpRequest);
		try {
			OCEConfigurator configurator = ServiceLocator.getConfigService().getConfigurator();
			List<SupportedLanguage> languages = configurator.getSupportedLanguages();
			// A null language list skips setTitle entirely, yet the success message below is still
			// set.
			if(languages != null) {
				Map<String, String> titleMap = new HashMap<String, String>();
				for(SupportedLanguage language : languages) {
					String localeString = language.getLocale();
					// A field missing from the form goes into the map as whatever RequestWrapper
					// returns. All supported languages are therefore always passed to setTitle
					// together.
					String title = requestWrapper.getValue(localeString);
					titleMap.put(localeString, title);
				}
				configurator.setTitle(titleMap);
			}
		} catch (Exception e) {
			throw new OCEException(e);
		}
		httpRequest.setAttribute("oce.globalMessage.key", "oce.messages.admin.titleUpdated");
		return mapping.findForward("success");
	}

}
