/*
 * Creates a user account from a validated RegisterUserForm. A new entity from the user manager is
 * filled with name, password, full name and e-mail, then saved. A duplicate, reported as
 * ObjectExistsException, becomes an ActionException with "oce.messages.error.userExists". On
 * success a global message key is set on the request and control goes to the "message" view; no
 * login or user context is set up here.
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

public class RegisterUserAction extends AbstractAction {

	private static final Logger LOGGER = Logger.getLogger(RegisterUserAction.class);

	public static final String ACTION_NAME = "register";

	@Override
	public ActionForward executeAction(final ActionMapping mapping, final ActionForm form,
			final UserContextBean context, final HttpServletRequest request, final HttpServletResponse response)
			throws OCEException {
		LOGGER.info("Execute " + ACTION_NAME);
		OCEService service = ServiceLocator.getOCEService();
		UserManager userManager = service.getUserManager();
		RegisterUserForm userForm = (RegisterUserForm) form;

		// The entity is filled field by field from the form, and is written by saveUser below.
		EUserEntity user = userManager.createUser();
		user.setUserName(userForm.getUserName());
		user.setPassword(userForm.getPassword());
		user.setFullName(userForm.getFullName());
		user.setEmail(userForm.getEmail());

		try {
			userManager.saveUser(user);
		} catch (ObjectExistsException e) {
			throw new ActionException("oce.messages.error.userExists");
		}
		// The success message is passed as a key on the request, the same way
		// RememberPasswordAction reports its outcomes.
		request.setAttribute("oce.globalMessage.key", "oce.messages.user.registrationSuccessful");
		return mapping.findForward("message");
	}
}
