/*
 * Handles a password-reminder request. The e-mail from RememberPasswordForm is looked up in the
 * user manager. If a user has that address, a plain-text mail built from the user's name and
 * stored password value is sent to it through the service's MailSender. Every outcome forwards to
 * the "message" view and is told apart by request attributes: a success key, an unknown-address
 * key, or the MessagingException under "oce.exception".
 */
package com.selraren.oce.web.struts.action.user;

import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.core.api.UserEntity;
import com.selraren.oce.core.api.UserManager;
import com.selraren.oce.core.service.MailSender;
import com.selraren.oce.core.service.OCEService;
import com.selraren.oce.core.service.ServiceLocator;
import com.selraren.oce.web.model.bean.UserContextBean;
import com.selraren.oce.web.struts.action.AbstractAction;

import javax.mail.MessagingException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class RememberPasswordAction extends AbstractAction {

	private static final Logger LOGGER = Logger.getLogger(RememberPasswordAction.class);

	public static final String ACTION_NAME = "rememberPassword";

	@Override
	public ActionForward executeAction(final ActionMapping mapping, final ActionForm form,
			final UserContextBean context, final HttpServletRequest request, final HttpServletResponse response)
			throws OCEException {
		LOGGER.info("Execute " + ACTION_NAME);

		OCEService service = ServiceLocator.getOCEService();
		UserManager userManager = service.getUserManager();
		RememberPasswordForm rememberPasswordForm = (RememberPasswordForm) form;
		String email = rememberPasswordForm.getEmail();
		UserEntity user = userManager.getUserByEmail(email);
		if (user != null) {
			try {
				MailSender mailSender = service.getMailSender();
				String message = new StringBuilder().append("Your user name is: ").append(user.getUserName())
						.append(", and your password is: ").append(user.getPassword()).toString();
				mailSender.sendMail(email, "oceditor", message);
				request.setAttribute("oce.globalMessage.key", "oce.messages.user.passwordSent");
			} catch (MessagingException e) {
				// A mail failure is logged and handed to the view instead of being rethrown, so
				// the forward still goes to "message".
				LOGGER.warn("send mail", e);
				request.setAttribute("oce.exception", e);
			}
		} else {
			// An unknown address produces a message rather than an error, and no mail is sent.
			request.setAttribute("oce.globalMessage.key", "oce.messages.user.ivalidEmail");
		}
		return mapping.findForward("message");
	}
}
