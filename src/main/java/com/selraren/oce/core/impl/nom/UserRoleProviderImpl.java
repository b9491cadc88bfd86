package com.selraren.oce.core.impl.nom;

import com.selraren.oce.core.api.nom.ConfigurationException;
import com.selraren.oce.core.api.nom.UserRole;
import com.selraren.oce.core.api.nom.UserRoleProvider;
import com.selraren.oce.xmlj.auth.user_roles.OCEUserRole;
import com.selraren.oce.xmlj.auth.user_roles.OCEUserRoles;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

/**
 * Provides the user roles read from a configuration file.
 *
 */
public class UserRoleProviderImpl implements UserRoleProvider {
	
	/** The package prefix for the JAXB bindings of the user roles configuration file. */
	public static final String PACKAGE_PREFIX = "com.selraren.oce.xmlj.auth.user_roles";
	
	
	/**
	 * Factory method, reads the configuration parameters, creates an instance and returns it.
	 * @param fileURL the location of the user roles configuration file
	 * @return the instance
	 * @throws JAXBException JAXB exception
	 * @throws IOException Input Output exception (to handle case of file not found)
	 * @throws ConfigurationException configuration exception
	 */
	public static UserRoleProviderImpl load(URL fileURL) throws JAXBException, IOException, ConfigurationException {
		JAXBContext context = JAXBContext.newInstance(PACKAGE_PREFIX);
		Unmarshaller unmarshaller = context.createUnmarshaller();
		JAXBElement jaxbElement = (JAXBElement) unmarshaller.unmarshal(fileURL);
		OCEUserRoles oceRoles = (OCEUserRoles) jaxbElement.getValue();
		return new UserRoleProviderImpl(oceRoles);
	}
	
	/** A map to access the role objects (key is the name of the role). */
	private Map<String, UserRole> roleMap = new HashMap<String, UserRole>();
	
	/** map to access the role objects by type (key is type, values are lists of UserRole objects). */
	private Map<String, List<UserRole>> roleTypeMap = new HashMap<String, List<UserRole>>();

	/**
	 * Constructor.
	 */
	private UserRoleProviderImpl(OCEUserRoles oceRoles) throws ConfigurationException {
		super();
		
	    // Lists are grown here while reading and wrapped read-only only once they are complete.
	    Map<String, List<UserRole>> tmpRoleTypeMap = new HashMap<String, List<UserRole>>();
	    List<OCEUserRole> oceRolesList = oceRoles.getUserRole();
	    for (Iterator<OCEUserRole> userRoleIt = oceRolesList.iterator(); userRoleIt.hasNext();) {
	    	OCEUserRole nextOCEUserRole = userRoleIt.next();
	    	UserRole userRole = new UserRoleImpl(nextOCEUserRole);
	    	// If two roles share a name, the later one wins in roleMap, but both stay in their
	    	// type list.
	    	roleMap.put(nextOCEUserRole.getName(), userRole);
	    	// Grouped by the type's XML value, which is the same string getType returns.
	    	List<UserRole> roles = tmpRoleTypeMap.get(nextOCEUserRole.getType().value());
	    	if (roles == null) {
	    		roles = new ArrayList<UserRole>();
	    		tmpRoleTypeMap.put(nextOCEUserRole.getType().value(), roles);
	    	} 
	    	roles.add(userRole);
		}
	    
		// Now build the role type map with unmodifiable lists.
	    Set<String> types = tmpRoleTypeMap.keySet();
	    for (Iterator<String> typesIt = types.iterator(); typesIt.hasNext();) {
	    	String typeName = typesIt.next();
	    	List<UserRole> roles = tmpRoleTypeMap.get(typeName);
	    	roles = Collections.unmodifiableList(roles);
	    	roleTypeMap.put(typeName, roles);
	    }
	    
	    // NOW initialize all roles (that is, the list of "implied" roles).
	    for (Iterator<UserRole> allRolesIt = roleMap.values().iterator(); allRolesIt.hasNext();) {
	    	// Runs after roleMap is complete, because implied names may refer to roles later in
	    	// the file. The cast holds because only UserRoleImpl objects are put into the map.
	    	UserRoleImpl nextRole = (UserRoleImpl) allRolesIt.next();
	    	nextRole.initImpliedRoles(roleMap);
	    }
		
	}
	
    // ==============================
    // Interface Methods
    // ==============================

    /*
     * (non-Javadoc)
     * @see com.selraren.oce.core.api.nom.UserRoleProvider#getRole(java.lang.String)
     */
    public UserRole getRole(String name) {
    	// Exact name lookup. Returns null for an unknown role.
    	return roleMap.get(name);
    }

    /*
     * (non-Javadoc)
     * @see com.selraren.oce.core.api.nom.UserRoleProvider#getRoles(java.lang.String)
     */
    public List<UserRole> getRoles(String typeName) {
    	// Returns a read-only list, or null for a type with no roles.
    	return roleTypeMap.get(typeName);
    }

}
