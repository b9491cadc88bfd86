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
 * Filtro sencillo que permite el acceso a la p&aacute;gina solicitada cuando se detecta que existe una sesi&oacute;n de
 * usuario v&aacute;lida. En caso contrario redirige a la p&aacute;gina de <b>sesi&oacute;n no autorizada</b>.
 *
 *
 */
public class AccessFilter implements Filter {

	private FilterConfig filterConfig = null;

	public AccessFilter() {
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
		// Before init or after destroy, the request ends here without a response and is not passed
		// on.
		if (this.filterConfig==null) {
			return;
		}
		// Requests that are not HTTP are neither passed on nor answered.
		if (request instanceof HttpServletRequest) {
			HttpServletRequest httpRequest=(HttpServletRequest)request;
			// The redirect path is built from the context path so it holds wherever the
			// application is deployed. The return keeps the chain from running after the redirect.
			if (!SessionUtilities.isAuthenticated(httpRequest)){
				((HttpServletResponse)response).sendRedirect(httpRequest.getContextPath()+"/jsp/notAuthorized.jsp");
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
