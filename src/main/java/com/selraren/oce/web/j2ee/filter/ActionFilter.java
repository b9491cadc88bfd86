package com.selraren.oce.web.j2ee.filter;

import com.selraren.oce.web.util.SessionUtilities;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Filtro que controla si la sesi&oacute;n de usuario est&aacute; activa. Si la sesi&oacute;n de usuario no es v&aacute;lida
 * se redirecciona a la pantalla inicial.
 *
 *
 */
public class ActionFilter implements Filter {

	private FilterConfig filterConfig = null;

	public ActionFilter() {
		super();
	}

	/* (non-Javadoc)
	 * @see javax.servlet.Filter#destroy()
	 */
	public void destroy() {
		this.filterConfig=null;
	}

	/* (non-Javadoc)
	 * @see javax.servlet.Filter#doFilter(
	 * javax.servlet.ServletRequest, 
	 * javax.servlet.ServletResponse, 
	 * javax.servlet.FilterChain)
	 */
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
			throws IOException, ServletException {
		// Before init or after destroy, the request ends here unanswered and is not passed on.
		if (this.filterConfig==null) {
			return;
		}
		// Requests that are not HTTP are dropped the same way.
		if (request instanceof HttpServletRequest) {
			HttpServletRequest httpRequest=(HttpServletRequest)request;
			// An invalid session goes to the index path under the context root, e.g. "/oce/index".
			// The return stops the chain after the redirect.
			if (!SessionUtilities.isSessionValid(httpRequest)){
				((HttpServletResponse)response).sendRedirect(httpRequest.getContextPath()+"/index");
				return;
			}
			chain.doFilter(request, response);
		}
	}

	/* (non-Javadoc)
	 * @see javax.servlet.Filter#init(javax.servlet.FilterConfig)
	 */
	public void init(FilterConfig filterConfig) throws ServletException {
		this.filterConfig=filterConfig;
	}
	

}
