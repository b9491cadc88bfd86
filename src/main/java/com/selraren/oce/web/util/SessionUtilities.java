/*
 * Static helpers that read per-user state from the HTTP session. A stored userContext attribute
 * marks a logged-in user, and the oce.locale attribute becomes the language string passed to the
 * configurator's getTitle. getSession() is called with no argument, so each of these calls creates
 * a session when none exists.
 */
package com.selraren.oce.web.util;

import com.selraren.oce.core.api.nom.OCEConfigurator;
import com.selraren.oce.core.service.ServiceLocator;
import com.selraren.oce.web.model.bean.UserContextBean;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class SessionUtilities {

    public static UserContextBean getUserContext(HttpServletRequest request) {
        return (UserContextBean)request.getSession().getAttribute("userContext");
    }
    
    public static boolean isAuthenticated(HttpServletRequest httpRequest) {
        UserContextBean user = (UserContextBean) httpRequest.getSession().getAttribute("userContext");
        if (user != null) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isSessionValid(HttpServletRequest httpRequest) {
        HttpSession session = httpRequest.getSession();
        // A session created during this request fails the check even when a user context is
        // stored.
        if (isAuthenticated(httpRequest) && !session.isNew()) {
            return true;
        } else {
            return false;
        }
    }

    public static String getTitle(HttpSession session) {
        String localeString = getLocaleString(session);
        OCEConfigurator configurator = ServiceLocator.getConfigService().getConfigurator();
        return configurator.getTitle(localeString);
    }

    public static String getLocaleString(HttpSession session) {
        Locale currentLocale = (Locale) session.getAttribute("oce.locale");
        // Stays null when no locale is stored, and getTitle then receives null.
        String localeString = null;
    	
        if (currentLocale != null) {
        	localeString = currentLocale.getLanguage();
        	String country = currentLocale.getCountry();
        	if (country != null && country.length() > 0) {
        		// For example, German in Austria gives de_AT, and a locale with no country gives
        		// de.
        		localeString += "_" + currentLocale.getCountry();
        	}
        }
        
        return localeString;
    }
}
