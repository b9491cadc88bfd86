package com.selraren.oce.core.impl.nom;

import com.selraren.oce.core.api.nom.ConfigurationException;
import com.selraren.oce.core.api.nom.SecurityConstraint;
import com.selraren.oce.xmlj.auth.security.OCERequiredRoles;
import com.selraren.oce.xmlj.auth.security.OCESecurityConstraint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * This is the implementation of the <code>SecurityConstraint</code> interface.
 *
 */
public class SecurityConstraintImpl implements SecurityConstraint {
	
	/** The OCE security constraint from which this instance has been created. */
	private OCESecurityConstraint oceSecurityConstraint = null;
	
	/** The List containing the name of the allowed user roles. */
	private List<String> requiredRoleList = new ArrayList<String>();
	

	/**
	 * Constructor.
	 * @param oceSecurityConstraint the source of this object
	 */
	public SecurityConstraintImpl(OCESecurityConstraint oceSecurityConstraint) throws ConfigurationException {
		super();
		this.oceSecurityConstraint = oceSecurityConstraint;
		
		// check action class
		try {
			// The named action class must be loadable at construction. Loading it also runs its
			// static initialisation. If it is missing, the constraint fails with
			// ConfigurationException.
			Class.forName(oceSecurityConstraint.getActionClass());
		} catch (ClassNotFoundException e) {
			throw new ConfigurationException("Action " + oceSecurityConstraint.getActionClass() + " not found");
		}
		
		// init allowed roles list
		OCERequiredRoles requiredRoles = oceSecurityConstraint.getRequiredRoles();
		// The required-roles element must be present. The names are copied in file order, then
		// wrapped read-only.
		List<String> roleNames = requiredRoles.getRoleName();
		for (Iterator<String> roleNamesIt = roleNames.iterator(); roleNamesIt.hasNext();) {
			String nextRoleName = roleNamesIt.next();
			requiredRoleList.add(nextRoleName);
		}
		requiredRoleList = Collections.unmodifiableList(requiredRoleList);
		
	}
	
    // ==============================
    // Interface Methods
    // ==============================

    /*
     * (non-Javadoc)
     * @see com.selraren.oce.core.api.nom.SecurityConstraint#getActionClass()
     */
    public String getActionClass() {
    	return oceSecurityConstraint.getActionClass();
    }

    /*
     * (non-Javadoc)
     * @see com.selraren.oce.core.api.nom.SecurityConstraint#getRequiredRoleNames()
     */
    public List<String> getRequiredRoleNames() {
    	return requiredRoleList;
    }

    /*
     * (non-Javadoc)
     * @see com.selraren.oce.core.api.nom.SecurityConstraint#isRoleRequired()
     */
    public boolean isRoleRequired() {
    	if (requiredRoleList == null) {
    		
    		// undefined:  no role
    		return false;
    	}
    	return ! requiredRoleList.isEmpty();
    }
	    
    /*
     * (non-Javadoc)
     * @see com.selraren.oce.core.api.nom.SecurityConstraint#isUserRequired()
     */
    public boolean isUserRequired() {
    	return oceSecurityConstraint.isUserRequired();
    }
    
    /*
     * (non-Javadoc)
     * @see com.selraren.oce.core.api.nom.SecurityConstraint#isNodeRequired()
     */
    public boolean isNodeRequired() {
    	return oceSecurityConstraint.isNodeRequired();
    }

    /*
     * (non-Javadoc)
     * @see com.selraren.oce.core.api.nom.SecurityConstraint#isAllowed(java.util.Set)
     */
    public boolean isAllowed(Set<String> roleNames) {
    	// An empty required-role list allows every caller, even one with a null role set.
    	if (! isRoleRequired()) {
    		
    		// no role required
    		return true;
    	}
    	// When roles are required, a null role set is denied.
    	if (roleNames != null) {
    		
    		// check for at least one match between required roles and user roles
    		Iterator<String> userRolesIt = roleNames.iterator();
    		while (userRolesIt.hasNext()) {
    			
    			// take "next" user role and iterate over all required roles...
    			String nextRoleName = userRolesIt.next();
    			Iterator<String> requiredRoleNamesIt = requiredRoleList.iterator();
    			while (requiredRoleNamesIt.hasNext()) {
    				String nextRequiredRole = requiredRoleNamesIt.next();
    				
    				// found at least one match...
    				if (nextRequiredRole.equalsIgnoreCase(nextRoleName)) {
    					return true;
    				}
    			}
    		}
    	}
    	return false;
    }
	    
}
