/*
 * Lists every per-document preference entry of the logged-in user. The preferences manager is
 * queried by user id alone, and the returned list is wrapped in a UserPreferencesBean stored as
 * "userPreferencesBean" for the "success" view. It only reads and changes no state. Unlike
 * EditUserDocumentPrefsAction, it needs no open document.
 */
package com.selraren.oce.web.struts.action.user;

import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.core.api.User;
import com.selraren.oce.core.api.UserDocumentPrefEntity;
import com.selraren.oce.core.api.UserDocumentPrefManager;
import com.selraren.oce.core.service.OCEService;
import com.selraren.oce.core.service.ServiceLocator;
import com.selraren.oce.web.model.bean.UserContextBean;
import com.selraren.oce.web.model.page.UserPreferencesBean;
import com.selraren.oce.web.struts.action.AbstractAction;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class EditUserPreferencesAction extends AbstractAction {

	private static final Logger LOGGER = Logger.getLogger(EditUserPreferencesAction.class);

	public static final String ACTION_NAME = "editUserPreferences";

	@Override
	public ActionForward executeAction(final ActionMapping mapping, final ActionForm form,
			final UserContextBean userContext, final HttpServletRequest request, final HttpServletResponse response)
			throws OCEException {
		LOGGER.info("Execute " + ACTION_NAME);
		OCEService service = ServiceLocator.getOCEService();
		UserDocumentPrefManager userPreferencesManager = service.getUserPreferencesManager();
		User user = userContext.getUser();
		List<UserDocumentPrefEntity> preferences = userPreferencesManager.getPreferences(user.getId());
		UserPreferencesBean bean = new UserPreferencesBean();
		// The list is handed to the bean as returned, so the view sees the manager's order and
		// whatever the manager returns for a user with no entries.
		bean.setPreferencesList(preferences);
		request.setAttribute("userPreferencesBean", bean);
		return mapping.findForward("success");
	}
}
