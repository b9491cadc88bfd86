/*
 * Copies the user name, full name and email from UpdateUserForm onto the editable entity of the
 * session user and saves it through UserManager. An ObjectExistsException from the save becomes an
 * ActionException with an error key. Any other OCEException passes through to the caller. On
 * success the action sets a message key and forwards to "message".
 */
package com.selraren.oce.web.struts.action.user;

import com.selraren.oce.core.api.EUserEntity;
import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.core.api.ObjectExistsException;
import com.selraren.oce.core.api.UserManager;
import com.selraren.oce.core.service.OCEService;
import com.selraren.oce.core.service.ServiceLocator;
import com.selraren.oce.web.common.ActionException;
import com.selraren.oce.web.model.bean.UserContextBean;
import com.selraren.oce.web.struts.action.AbstractAction;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Updates the user from <code>UpdateUserForm</code>.
 * This action expects user from the session parameter <code>UserContextBean</code>.
 */

public class UpdateUserAction extends AbstractAction
{
	private static final Logger LOGGER = Logger.getLogger(UpdateUserAction.class);

	public static final String ACTION_NAME = "updateUser";

	public ActionForward executeAction(ActionMapping mapping, ActionForm form, UserContextBean userContext,
			HttpServletRequest request, HttpServletResponse response) throws OCEException
	{
		LOGGER.info("Execute " + ACTION_NAME);

		OCEService service = ServiceLocator.getOCEService();
		UserManager userManager = service.getUserManager();

		// The cast relies on the mapping binding UpdateUserForm, whose validate method has already
		// required and length-checked all three fields.
		UpdateUserForm userForm = (UpdateUserForm) form;

		// The setters change the editable entity, and the changes are stored only by the
		// updateUser call below.
		EUserEntity user = userContext.getUser().getEditableUserEntity();
		user.setUserName(userForm.getUserName());
		user.setFullName(userForm.getFullName());
		user.setEmail(userForm.getEmail());

		try
		{
			userManager.updateUser(user);
		}
		catch (ObjectExistsException e)
		{
			// Only the message key is kept, and the caught exception is not attached.
			throw new ActionException("oce.messages.error.userExists");
		}

		request.setAttribute("oce.globalMessage.key", "oce.messages.user.updated");
		return mapping.findForward("message");
	}
}
