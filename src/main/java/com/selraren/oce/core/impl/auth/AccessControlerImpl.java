/*
 * Decides whether a user may run an action, using the security constraint registered for the
 * action class. The checks run in a fixed order, and the first that decides wins: administrators
 * pass, and an action with no constraint passes. A missing user or node fails when the constraint
 * requires one. After that, the node's author, the user's roles and then the node's roles can each
 * grant access.
 */
package com.selraren.oce.core.impl.auth;

import com.selraren.oce.core.api.Node;
import com.selraren.oce.core.api.auth.AccessControler;
import com.selraren.oce.core.api.auth.UserSecurityContext;
import com.selraren.oce.core.api.nom.SecurityConstraint;
import com.selraren.oce.core.service.OCEService;
import com.selraren.oce.core.service.ServiceLocator;

public class AccessControlerImpl implements AccessControler {
	
	public AccessControlerImpl() {}

	public boolean isAuthorized(UserSecurityContext userSecurityContext, Node node, String actionClass) {
		
		if(userSecurityContext.isAdministrator())
			return true;
		
		OCEService service = ServiceLocator.getOCEService();
		SecurityConstraint constraints = service.getSecurityConstraintProvider().getSecurityConstraint(actionClass);
		if(constraints==null)
			return true;
		
		if(userSecurityContext.getUserId()==null && constraints.isUserRequired())
			return false;
		
		if(node==null && constraints.isNodeRequired())
			return false;
		
		// The author of the node is allowed whatever their roles, and the ids are compared
		// ignoring case.
		if(node!=null && node.getAuthorId().equalsIgnoreCase(userSecurityContext.getUserId()))
			return true;
		
		if(constraints.isAllowed(userSecurityContext.getUserRoles()))
			return true;
		
		if(node!=null && constraints.isAllowed(node.getUserRoles()))
			return true;
		
		return false;
	}
}
