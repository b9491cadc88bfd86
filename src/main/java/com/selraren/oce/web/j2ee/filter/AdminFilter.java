package com.selraren.oce.web.j2ee.filter;

import com.selraren.oce.web.model.bean.UserContextBean;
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
 * Filtro para el control de las p&aacute;ginas de <b>Administraci&oacute;n</b>. Esta clase redirige el control de la
 * aplicaci&oacute;n a la p&aacute;gina de <b>sesi&oacute;n no autorizada</b> si no se detecta que hay una sesi&oacute;n v&aacute;lida
 * activa, o si el usuario no tiene permisos de administraci&oacute;n. Si la sesi&oacute;n de usuario es v&aacute;lida
 * el filtro permitir&aacute; el acceso a las p&aacute;ginas de administraci&oacute;n.
 *
 *
 */
public class AdminFilter implements Filter {

	private FilterConfig filterConfig = null;

	public AdminFilter() {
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
		// Before init or after destroy, the request ends here unanswered.
		if (this.filterConfig==null) {
			return;
		}
		// Requests that are not HTTP are neither passed on nor answered.
		if (request instanceof HttpServletRequest) {
			HttpServletRequest httpRequest=(HttpServletRequest)request;
			// Only an administrator passes. A missing user context counts as not authorized, so no
			// separate session test is needed.
			UserContextBean userContext = SessionUtilities.getUserContext(httpRequest);
			boolean authenticated=false;
			if (userContext != null) {
				authenticated=userContext.getSecurityContext().isAdministrator();
			}
			// The return keeps the chain from running once the redirect has been sent.
			if (!authenticated){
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
