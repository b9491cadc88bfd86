/*
 * Stores the current user's favourite and change-notification flags for the document held in the
 * session context. Both user and document come from UserContextBean, so ids sent in the request
 * play no part. Each flag is set from whether its request parameter is present, so an absent
 * parameter (such as an unchecked box) stores false. The preference entity is created, filled and
 * then passed to the manager. The action then sets a confirmation message key and forwards to
 * "success".
 */
package com.selraren.oce.web.struts.action.user;

import com.selraren.oce.core.api.Document;
import com.selraren.oce.core.api.EUserDocumentPrefEntity;
import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.core.api.User;
import com.selraren.oce.core.api.UserDocumentPrefManager;
import com.selraren.oce.core.service.OCEService;
import com.selraren.oce.core.service.ServiceLocator;
import com.selraren.oce.web.common.RequestWrapper;
import com.selraren.oce.web.model.bean.UserContextBean;
import com.selraren.oce.web.struts.action.AbstractAction;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Saves user preferences for a document.
 * This action ignores parameters document id and user id. It uses this from
 * session parameters <code>UserContextBean</code>.<br>
 * This action expects document id in the session parameter
 * <code>UserContextBean</code>, user id in the session parameter
 * <code>UserContextBean</code>.
 */

public class SaveUserDocumentPrefsAction extends AbstractAction
{
	private static final Logger LOGGER = Logger.getLogger(SaveUserDocumentPrefsAction.class);

	public static final String ACTION_NAME = "saveUserDocumentPrefs";

	public static final String PARAM_FAVORITE = "favorite";
	public static final String PARAM_CHANGE_NOTIFICATION = "cangeNotification";

	/**
	 * Builds the context-relative URL of this action; for example, context path "/oce" gives
	 * "/oce/saveUserDocumentPrefs.do".
	 */
	public static String getHref(HttpServletRequest request)
	{
		return request.getContextPath() + "/" + ACTION_NAME + ".do";
	}

	public ActionForward executeAction(ActionMapping mapping, ActionForm form, UserContextBean userContext,
			HttpServletRequest request, HttpServletResponse response) throws OCEException
	{
		LOGGER.info("Execute " + ACTION_NAME);

		OCEService service = ServiceLocator.getOCEService();
		UserDocumentPrefManager userPreferencesManager = service.getUserPreferencesManager();
		RequestWrapper requestWrapper = new RequestWrapper(request);

		Document document = userContext.getDocument();
		User user = userContext.getUser();

		// The entity only takes effect when addPreferences receives it below, so both flags must
		// be set before that call.
		EUserDocumentPrefEntity userPreferences = userPreferencesManager.createPreferences(user.getId(),
				document.getId());

		// Only the presence of each parameter, as tested by exists, decides the flag, so the
		// parameter names must match the ones the page sends exactly.
		userPreferences.setFavourite(requestWrapper.exists(PARAM_FAVORITE));
		userPreferences.setNotifyChanges(requestWrapper.exists(PARAM_CHANGE_NOTIFICATION));

		userPreferencesManager.addPreferences(userPreferences);

		// The forwarded view receives this message key as a request attribute.
		request.setAttribute("oce.globalMessage.key", "oce.messages.common.preferences.updated");
		return mapping.findForward("success");

	}
}
