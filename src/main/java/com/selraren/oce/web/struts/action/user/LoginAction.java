/*
 * Authenticates a user from LoginForm and sets up the session. The user name is resolved to an id,
 * the password is checked against that id, then the user is loaded and a fresh UserContextBean is
 * stored under "userContext". A failure throws ActionException with a message key before the
 * session is touched. Order matters: the old context is removed and the session id changed before
 * the new context is stored.
 */
package com.selraren.oce.web.struts.action.user;

import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.core.api.User;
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

public class LoginAction extends AbstractAction {

	private static final Logger LOGGER = Logger.getLogger(LoginAction.class);

	public static final String ACTION_NAME = "login";

	@Override
	public ActionForward executeAction(final ActionMapping mapping, final ActionForm form,
			final UserContextBean context, final HttpServletRequest request, final HttpServletResponse response)
			throws OCEException {
		LoginForm loginForm = (LoginForm) form;
		String userName = loginForm.getUserName();
		String password = loginForm.getPassword();
		LOGGER.info("Execute " + ACTION_NAME + " : " + userName);
		OCEService service = ServiceLocator.getOCEService();
		UserManager userManager = service.getUserManager();

		// get user id
		String userId = userManager.getUserId(userName);
		// An unknown name stops here, before any password check, with its own message key.
		if (userId == null) {
			throw new ActionException("oce.messages.error.userNotFound");
		}

		// validate password
		if (!userManager.isValidPassword(userId, password)) {
			throw new ActionException("oce.messages.error.invalidPassword");
		}

		// get user
		User user = userManager.getUser(userId);

		// clear previous user context, and give the logged session a new id
		request.getSession().removeAttribute("userContext");
		// changeSessionId gives the now authenticated session a new id while keeping its other
		// attributes, such as "oce.locale".
		request.changeSessionId();

		// create user context
		UserContextBean userContext = new UserContextBean();
		// The context is initialised from the loaded user before it becomes visible in the
		// session.
		userContext.init(user);
		request.getSession().setAttribute("userContext", userContext);

		request.setAttribute("frame.top.reload", Boolean.TRUE);

		LOGGER.info("Logged: " + user.getUserName());
		return mapping.findForward("success");
	}
}
