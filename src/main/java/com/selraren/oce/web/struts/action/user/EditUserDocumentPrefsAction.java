/*
 * Prepares the preferences form for the document the user currently has open. It asks the
 * preferences manager from the OCE service for the entry keyed by user id and document id. The
 * entry's favourite and notify-changes flags are copied into a UserDocumentPrefsBean, exposed as
 * "userDocumentPrefsBean" before the forward to "success". Both a logged-in user and an open
 * document in the user context are required.
 */
package com.selraren.oce.web.struts.action.user;

import com.selraren.oce.core.api.Document;
import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.core.api.User;
import com.selraren.oce.core.api.UserDocumentPrefEntity;
import com.selraren.oce.core.api.UserDocumentPrefManager;
import com.selraren.oce.core.service.OCEService;
import com.selraren.oce.core.service.ServiceLocator;
import com.selraren.oce.web.model.bean.UserContextBean;
import com.selraren.oce.web.model.page.UserDocumentPrefsBean;
import com.selraren.oce.web.struts.action.AbstractAction;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class EditUserDocumentPrefsAction extends AbstractAction {

	private static final Logger LOGGER = Logger.getLogger(EditUserDocumentPrefsAction.class);

	public static final String ACTION_NAME = "editUserDocumentPrefs";

	/**
	 * Context-relative URL of this action, e.g. context "/oce" gives
	 * "/oce/editUserDocumentPrefs.do".
	 */
	public static String getHref(HttpServletRequest request) {
		return new StringBuilder().append(request.getContextPath()).append("/").append(ACTION_NAME).append(".do")
				.toString();
	}

	@Override
	public ActionForward executeAction(final ActionMapping mapping, final ActionForm form,
			final UserContextBean userContext, final HttpServletRequest request, final HttpServletResponse response)
			throws OCEException {
		LOGGER.info("Execute " + ACTION_NAME);
		OCEService service = ServiceLocator.getOCEService();
		UserDocumentPrefManager userPreferencesManager = service.getUserPreferencesManager();
		Document document = userContext.getDocument();
		User user = userContext.getUser();
		UserDocumentPrefsBean bean = new UserDocumentPrefsBean();
		UserDocumentPrefEntity prefs = userPreferencesManager.getPreferences(user.getId(), document.getId());
		// With no stored entry the bean keeps its defaults, so a first edit shows the bean's
		// initial flag values.
		if (prefs != null) {
			bean.setFavourite(prefs.isFavourite());
			bean.setNotifyChanges(prefs.isNotifyChanges());
		}
		request.setAttribute("userDocumentPrefsBean", bean);
		return mapping.findForward("success");
	}
}
