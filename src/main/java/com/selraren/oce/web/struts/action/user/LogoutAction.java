/*
 * Ends the user's session: the user context is removed and the session invalidated, then the
 * action forwards to "success". Any later request starts a new session without a user context or a
 * stored locale.
 */
package com.selraren.oce.web.struts.action.user;

import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.web.model.bean.UserContextBean;
import com.selraren.oce.web.struts.action.AbstractAction;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class LogoutAction extends AbstractAction {

	private static final Logger LOGGER = Logger.getLogger(LogoutAction.class);

	public static final String ACTION_NAME = "logout";

	@Override
	public ActionForward executeAction(final ActionMapping mapping, final ActionForm form,
			final UserContextBean context, final HttpServletRequest request, final HttpServletResponse response)
			throws OCEException {
		LOGGER.info("Execute " + ACTION_NAME);
		// remove user context
		request.getSession().removeAttribute("userContext");

		// invalidate session
		request.getSession().invalidate();
		return mapping.findForward("success");
	}
}
