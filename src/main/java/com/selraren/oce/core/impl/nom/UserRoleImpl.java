package com.selraren.oce.core.impl.nom;

import com.selraren.oce.core.api.nom.ConfigurationException;
import com.selraren.oce.core.api.nom.UserRole;
import com.selraren.oce.xmlj.auth.user_roles.OCEImplies;
import com.selraren.oce.xmlj.auth.user_roles.OCELocalizedName;
import com.selraren.oce.xmlj.auth.user_roles.OCEUserRole;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * This is the implementation of the <code>UserRole</code> interface.
 *
 */
public class UserRoleImpl implements UserRole {

	/** The JAXB base object. */
	private OCEUserRole role = null;

	/** All roles that are implicitly contained in this role (list of <code>UserRole</code> objects). */
	private List<UserRole> impliedRoleList = new ArrayList<UserRole>();
	
	/**
	 * Constructor.
	 * @param role the base JAXB object
	 * @throws ConfigurationException configuration exception
	 */
	public UserRoleImpl(OCEUserRole role) throws ConfigurationException {
		super();
		// Implied roles are not resolved here, because the roles they name may not exist yet. The
		// provider calls initImpliedRoles once every role is built.
		this.role = role;
	}
	
	/**
	 * Initializes the list of implied roles.
	 * @param userRoleMap the map of all <code>UserRole</code> objects (key is the name of the role)
	 */
	protected void initImpliedRoles(Map<String, UserRole> userRoleMap) {
		OCEImplies impliedRoles = role.getImplies();
		// Without an implies element the list stays empty.
		if (impliedRoles == null) {
			return;
		}
		List<String> roleNames = impliedRoles.getRoleName();
		if (roleNames != null) {
			Iterator<String> roleNamesIt = roleNames.iterator();
			while (roleNamesIt.hasNext()) {
				String nextRoleName = roleNamesIt.next();
				// Names are looked up case-sensitively. A name that is not in the map adds null to
				// the list. The order follows the file.
				UserRole nextUserRole = userRoleMap.get(nextRoleName);
				impliedRoleList.add(nextUserRole);
			}
		}
		// Replaces the field with a read-only wrapper, so this runs once per role.
		impliedRoleList = Collections.unmodifiableList(impliedRoleList);
	}
	
    // ==============================
    // Interface Methods
    // ==============================

    /*
     * (non-Javadoc)
     * @see com.selraren.oce.core.api.nom.UserRole#getName()
     */
    public String getName() {
    	return role.getName();
    }

    /*
     * (non-Javadoc)
     * @see com.selraren.oce.core.api.nom.UserRole#getName(java.lang.String)
     */
    public String getName(String locale) {
		List<OCELocalizedName> localizedNames = role.getLocalizedName();
		if (localizedNames != null) {
			Iterator<OCELocalizedName> it = localizedNames.iterator();
			while (it.hasNext()) {
				OCELocalizedName next = it.next();
				// Exact, case-sensitive locale match, with the plain name as the fallback.
				if (next.getLocale().equals(locale)) {
					return next.getValue();
				}
			}
		}
		return role.getName();
    }

    /*
     * (non-Javadoc)
     * @see com.selraren.oce.core.api.nom.UserRole#getType()
     */
    public String getType() {
    	// The type must be set. Its XML value is the same key the provider uses for its type map.
    	return role.getType().value();
    }
    
}
