/*
 * Applies a bulk edit of all the current user's document preferences from one request. Each stored
 * preference is matched to request parameters named by its document id plus a suffix, and the
 * static helpers build the same names so a page can render matching fields. A remove parameter
 * deletes that preference and skips its flags. Otherwise the favourite and notify flags are set
 * from parameter presence, and the entry is written only when a flag differs from its stored
 * value. The user comes from UserContextBean, never from the request.
 */
package com.selraren.oce.web.struts.action.user;

import com.selraren.oce.core.api.EUserDocumentPrefEntity;
import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.core.api.User;
import com.selraren.oce.core.api.UserDocumentPrefEntity;
import com.selraren.oce.core.api.UserDocumentPrefManager;
import com.selraren.oce.core.service.OCEService;
import com.selraren.oce.core.service.ServiceLocator;
import com.selraren.oce.web.common.RequestWrapper;
import com.selraren.oce.web.model.bean.UserContextBean;
import com.selraren.oce.web.struts.action.AbstractAction;

import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Gets a list of preferences from the request parameters and applies all changes to the user preferences.
 * Expects the user in the session parameter <code>UserContextBean</code>.
 * This action ignores parameter user id. It uses the corresponding attribute from
 * session parameter <code>UserContextBean</code>.
 */

public class UpdateUserPreferencesAction extends AbstractAction
{
	private static final Logger LOGGER = Logger.getLogger(UpdateUserPreferencesAction.class);

	public static final String ACTION_NAME = "updateUserPreferences";

	private static final String FAVOURITE_SUFFIX = "_favourite";
	private static final String NOTIFY_CHANGES_SUFFIX = "_notifyChanges";
	private static final String REMOVE_SUFFIX = "_remove";

	/**
	 * Context-relative URL of this action, for example "/oce/updateUserPreferences.do" for context
	 * "/oce".
	 */
	public static String getHref(HttpServletRequest request)
	{
		return request.getContextPath() + "/" + ACTION_NAME + ".do";
	}

	/**
	 * Returns name of the parameter in which the favorite property of <code>UserDocumentPrefEntity</code>
	 * is stored.
	 * 
	 * @param entity
	 *            Instance of <code>UserDocumentPrefEntity</code>.
	 * @return Parameter name.
	 */
	public static String favouriteParam(UserDocumentPrefEntity entity)
	{
		// For example, document id 42 gives "42_favourite".
		return entity.getDocumentId() + FAVOURITE_SUFFIX;
	}

	/**
	 * Returns name of the parameter in which the change notification property of <code>UserDocumentPrefEntity</code>
	 * is stored.
	 * 
	 * @param entity
	 *            Instance of <code>UserDocumentPrefEntity</code>.
	 * @return Parameter name.
	 */
	public static String notifyChangesParam(UserDocumentPrefEntity entity)
	{
		return entity.getDocumentId() + NOTIFY_CHANGES_SUFFIX;
	}

	/**
	 * Returns name of the parameter for removing <code>UserDocumentPrefEntity</code>.
	 * 
	 * @param entity
	 *            Instance of <code>UserDocumentPrefEntity</code>.
	 * @return Parameter name.
	 */
	public static String removeParam(UserDocumentPrefEntity entity)
	{
		return entity.getDocumentId() + REMOVE_SUFFIX;
	}

	public ActionForward executeAction(ActionMapping mapping, ActionForm form, UserContextBean userContext,
			HttpServletRequest request, HttpServletResponse response) throws OCEException
	{
		LOGGER.info("Execute " + ACTION_NAME);

		OCEService service = ServiceLocator.getOCEService();
		UserDocumentPrefManager userPreferencesManager = service.getUserPreferencesManager();

		User user = userContext.getUser();
		RequestWrapper requestWrapper = new RequestWrapper(request);

		// The list is read once, and the loop below changes stored preferences only through the
		// manager, never through this list or its iterator.
		List<UserDocumentPrefEntity> preferences = userPreferencesManager.getPreferences(user.getId());

		Iterator<UserDocumentPrefEntity> preferencesIt = preferences.iterator();
		while (preferencesIt.hasNext())
		{
			UserDocumentPrefEntity nextPreferences = preferencesIt.next();

			// This is the same name removeParam builds. If the request holds it, removal wins even
			// when flag parameters for the same document are also present.
			String remove = nextPreferences.getDocumentId() + REMOVE_SUFFIX;
			if (requestWrapper.exists(remove))
			{
				userPreferencesManager.removePreferences(nextPreferences);
				continue;
			}

			String paramFavourite = nextPreferences.getDocumentId() + FAVOURITE_SUFFIX;
			String paramNotifyChanges = nextPreferences.getDocumentId() + NOTIFY_CHANGES_SUFFIX;

			// An absent parameter means false. For example, a preference stored with
			// favourite=true and a request without "42_favourite" gives favourite=false, which
			// differs from the stored value and leads to an update.
			boolean favourite = requestWrapper.exists(paramFavourite);
			boolean notifyChanges = requestWrapper.exists(paramNotifyChanges);

			// Preferences whose flags are unchanged are left untouched, so no write is made for
			// them.
			if (favourite != nextPreferences.isFavourite()
					|| notifyChanges != nextPreferences.isNotifyChanges())
			{
				// The entity from the list is edited through the editable copy the manager
				// returns. Both flags are set before updatePreferences stores it.
				EUserDocumentPrefEntity editablePreference = userPreferencesManager
						.getEditablePreferences(nextPreferences);
				editablePreference.setFavourite(favourite);
				editablePreference.setNotifyChanges(notifyChanges);

				userPreferencesManager.updatePreferences(editablePreference);
			}

		}

		request.setAttribute("oce.globalMessage.key", "oce.messages.common.preferences.updated");
		return mapping.findForward("success");

	}
}
