/*
 * Forwards every GET or POST request to a single page whose path comes from the mainPage init
 * parameter, read once when the servlet starts.
 */
package com.selraren.oce.web.j2ee.servlet;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet encargado de controlar el contexto inicial de la aplicaci&oacute;n.
 *
 */
public class IndexServlet extends HttpServlet {
  public static final long serialVersionUID = -3509065720592428615L;
  public static final String MAIN_PAGE="mainPage";
  private String mainPage=null;
  
	public void init(final ServletConfig servletConfig) throws ServletException {
		super.init(servletConfig);
    // doGet relies on this value, so init must have run before any request is served.
    this.mainPage=servletConfig.getInitParameter(MAIN_PAGE);
	}

	/* (non-Javadoc)
	 * @see javax.servlet.http.HttpServlet#doGet(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	protected void doGet(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
    // The dispatcher comes from the servlet context, so the configured path must start with a
    // slash and is taken relative to the application root.
    RequestDispatcher dispatcher=this.getServletContext().getRequestDispatcher(this.mainPage);
    dispatcher.forward(request, response);
	}

	/* (non-Javadoc)
	 * @see javax.servlet.http.HttpServlet#doPost(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	protected void doPost(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
		// POST requests take the same forward as GET.
		doGet(request, response);
		
	}

}
