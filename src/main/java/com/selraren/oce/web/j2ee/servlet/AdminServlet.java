/*
 * Forwards each GET or POST request to one of two pages named by init parameters: the admin page
 * when the user context from the session reports an administrator, otherwise the unauthorized
 * page. init must run first to read both paths, and doGet then chooses between them on every
 * request.
 */
package com.selraren.oce.web.j2ee.servlet;

import com.selraren.oce.web.model.bean.UserContextBean;
import com.selraren.oce.web.util.SessionUtilities;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet de Administraci&oacute;n.
 * 
 */
public class AdminServlet extends HttpServlet {
	public static final long serialVersionUID = 6172029564114597313L;
	public static final String UNAUTHORIZED_PAGE = "unauthorizedPage";
    public static final String ADMIN_PAGE = "adminPage";
    private String unauthorizedPage = null;
    private String adminPage = null;
    

	@Override    
    public void init(ServletConfig servletConfig) throws ServletException {
        super.init(servletConfig);
        // Both page paths are read once at startup; a missing init parameter leaves the matching
        // field null.
        unauthorizedPage = servletConfig.getInitParameter(UNAUTHORIZED_PAGE);
        adminPage = servletConfig.getInitParameter(ADMIN_PAGE);
	}

    /*
     * (non-Javadoc)
     * @see
     * javax.servlet.http.HttpServlet#doGet(javax.servlet.http.HttpServletRequest
     * , javax.servlet.http.HttpServletResponse)
     */
    protected void doGet(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
        RequestDispatcher dispatcher = null;
        // Obtiene el contexto de usuario si existe
        UserContextBean userContext = SessionUtilities.getUserContext(request);
        boolean authenticated = false;
        // A null user context counts as not administrator, so the request goes to the unauthorized
        // page.
        if (userContext != null) {
            authenticated = userContext.getSecurityContext().isAdministrator();
        }

        if (authenticated) {
            dispatcher = this.getServletContext().getRequestDispatcher(this.adminPage);
        } else {
            dispatcher = this.getServletContext().getRequestDispatcher(this.unauthorizedPage);
        }
        // This is a server-side forward, not a redirect, so the browser keeps the requested URL
        // while the chosen page renders.
        dispatcher.forward(request, response);
	}

	/* (non-Javadoc)
	 * @see javax.servlet.http.HttpServlet#doPost(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	protected void doPost(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
		// POST is handled exactly like GET, with the same administrator check.
		doGet(request, response);
	}
}
