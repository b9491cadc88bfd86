/*
 * Holds a user's id, role names and administrator flag for access checks. Every context starts
 * with the names of the default-type roles from the role provider. The User constructor then adds
 * the user's global roles. It also marks the user as administrator when the user name matches the
 * configured administrator name, ignoring case.
 */
package com.selraren.oce.core.impl.auth;

import com.selraren.oce.core.api.User;
import com.selraren.oce.core.api.auth.UserSecurityContext;
import com.selraren.oce.core.api.nom.OCEConfigurator;
import com.selraren.oce.core.api.nom.UserRole;
import com.selraren.oce.core.service.OCEService;
import com.selraren.oce.core.service.ServiceLocator;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class UserSecurityContextImpl implements UserSecurityContext {

	public static final long serialVersionUID = 1011333936490050682L;
	
	private String userId = null;
	private Set<String> userRoles = new HashSet<String>();
	private boolean administrator = false;
	
	public UserSecurityContextImpl() {

		OCEService service = ServiceLocator.getOCEService();
		List<UserRole> roles = service.getUserRoleProvider().getRoles(UserRole.TYPE_DEFAULT);
		if(roles!=null) {
			Iterator<UserRole> roleIt = roles.iterator();
			while(roleIt.hasNext()) {
				userRoles.add(roleIt.next().getName());
			}
		}
	}

	public UserSecurityContextImpl(User user) {
		
		// Runs the no-argument constructor first, so the default roles are already in the set when
		// the user's roles are added; the set drops any duplicate names.
		this();
		this.userId = user.getId();
		this.userRoles.addAll(user.getGlobalRoles());
		
		OCEConfigurator configurator = ServiceLocator.getConfigService().getConfigurator();
		if(user.getUserName().equalsIgnoreCase(configurator.getAdministrator()))
			administrator = true;
	}

	public boolean isAdministrator() {
		return administrator;
	}

	public String getUserId() {
		return userId;
	}

	public Set<String> getUserRoles() {
		return userRoles;
	}
}
