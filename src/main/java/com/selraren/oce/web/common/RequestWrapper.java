/*
 * Wraps one servlet request and answers two questions about a named parameter: what its value is,
 * and whether it was sent at all.
 */
package com.selraren.oce.web.common;

import javax.servlet.http.HttpServletRequest;

/**
 * Reads request parameters that no form bean holds.
 */
public class RequestWrapper {

	private HttpServletRequest request = null;

	public RequestWrapper(HttpServletRequest request) {
		this.request = request;
	}

	/**
	 * Returns the parameter's value, or null when the request does not carry it.
	 */
	public String getValue(String name) {
		// For a parameter sent several times, this gives only the first value.
		return request.getParameter(name);
	}

	/**
	 * True when the request carries the parameter, as a ticked checkbox or a pressed button does,
	 * whatever its value.
	 */
	public boolean exists(String name) {
		return request.getParameter(name) != null;
	}
}
