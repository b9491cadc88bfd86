/*
 * Switches the user's interface language. The language code posted in ChangeLocaleForm is turned
 * into a Locale by the configurator from the config service. That Locale is stored in the HTTP
 * session under "oce.locale" for later requests to read. Nothing in the user context changes, and
 * the action then forwards to "success".
 */
package com.selraren.oce.web.struts.action.user;

import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.core.api.nom.OCEConfigurator;
import com.selraren.oce.core.service.ServiceLocator;
import com.selraren.oce.web.model.bean.UserContextBean;
import com.selraren.oce.web.struts.action.AbstractAction;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ChangeLocaleAction extends AbstractAction {

	private static final Logger LOGGER = Logger.getLogger(ChangeLocaleAction.class);

	public static final String ACTION_NAME = "changeLocale";

	@Override
	public ActionForward executeAction(final ActionMapping mapping, final ActionForm form,
			final UserContextBean userContext, final HttpServletRequest request, final HttpServletResponse response)
			throws OCEException {
		LOGGER.info("Execute " + ACTION_NAME);
		// getSession() creates a session if none exists, so the chosen locale is kept even before
		// login.
		HttpSession session = request.getSession();
		ChangeLocaleForm changeLocaleForm = (ChangeLocaleForm) form;
		String selectedLanguageCode = changeLocaleForm.getLanguageCode();

		// set new locale in the session
		OCEConfigurator configurator = ServiceLocator.getConfigService().getConfigurator();
		// Mapping the code to a Locale is left entirely to the configurator; this action does not
		// check the code itself.
		Locale locale = configurator.getLocale(selectedLanguageCode);
		session.setAttribute("oce.locale", locale);
		return mapping.findForward("success");

	}
}
