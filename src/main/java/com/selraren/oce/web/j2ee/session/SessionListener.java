package com.selraren.oce.web.j2ee.session;

import com.selraren.oce.core.api.nom.OCEConfigurator;
import com.selraren.oce.core.service.ServiceLocator;
import com.selraren.oce.web.model.bean.UserContextBean;

import java.util.Locale;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

/**
 * OCE SessionListener.
 * 
 *
 */
public class SessionListener implements HttpSessionListener {

	@Override
	public void sessionCreated(HttpSessionEvent event) {

		HttpSession session = event.getSession();
		
		//We add a UserContext to session object during create the session 
		UserContextBean userContext = new UserContextBean();
		// Initialise the context before storing it, so pages never find a user context that is not
		// ready.
		userContext.init();
		session.setAttribute("userContext", userContext);

		OCEConfigurator configurator = ServiceLocator.getConfigService().getConfigurator();
		// The locale attribute is only set when a default locale is configured; otherwise
		// "oce.locale" stays absent from the session.
		if (configurator.getDefaultLocale() != null) {
			Locale locale = new Locale(configurator.getDefaultLocale());
			session.setAttribute("oce.locale", locale);
		}
	}

	@Override
	public void sessionDestroyed(HttpSessionEvent event) {
		HttpSession session = event.getSession();
		//we remove the user context object when the session is destroyed.
		session.removeAttribute("userContext");
	}

}
