package com.selraren.oce.core.impl.nom;

import com.selraren.oce.core.api.nom.ConfigurationException;
import com.selraren.oce.core.api.nom.SecurityConstraint;
import com.selraren.oce.core.api.nom.SecurityConstraintProvider;
import com.selraren.oce.xmlj.auth.security.OCESecurityConstraint;
import com.selraren.oce.xmlj.auth.security.OCESecurityConstraints;

import java.io.IOException;
import java.net.URL;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

/**
 * Provides the security constraints read from a configuration file.
 *
 */
public class SecurityConstraintProviderImpl implements SecurityConstraintProvider {
	
	/** The package prefix for the JAXB bindings of the security constraints configuration file. */
	public static final String PACKAGE_PREFIX = "com.selraren.oce.xmlj.auth.security";
	
	
	/**
	 * Factory method, reads the configuration parameters, creates an instance and returns it.
	 * @param fileURL the location of the security constraints configuration file
	 * @return the instance
	 * @throws JAXBException JAXB exception
	 * @throws IOException Input Output exception (to handle case of file not found)
	 * @throws ConfigurationException configuration exception (to handle case of bad action class)
	 */
	public static SecurityConstraintProviderImpl load(URL fileURL) throws JAXBException, IOException, ConfigurationException {
		// A new context is created on every call. The file is parsed once, and the instance keeps
		// no link to it.
		JAXBContext context = JAXBContext.newInstance(PACKAGE_PREFIX);
		Unmarshaller unmarshaller = context.createUnmarshaller();
		JAXBElement jaxbElement = (JAXBElement) unmarshaller.unmarshal(fileURL);
		OCESecurityConstraints oceSecurityConstraints = (OCESecurityConstraints) jaxbElement.getValue();
		// One constraint with an unloadable action class aborts the whole load, so no partial
		// provider is returned.
		return new SecurityConstraintProviderImpl(oceSecurityConstraints);
	}
	
	/** The map of security constraints (key is ActionClass). */
	private Map<String, SecurityConstraint> securityConstraintsMap = new HashMap<String, SecurityConstraint>();
	

	/**
	 * Constructor.
	 */
	private SecurityConstraintProviderImpl(OCESecurityConstraints oceSecurityConstraints) throws ConfigurationException {
		super();
		
		List<OCESecurityConstraint> oceSecurityConstraintsList = oceSecurityConstraints.getSecurityConstraint();
		for (Iterator<OCESecurityConstraint> constraintIt = oceSecurityConstraintsList.iterator(); constraintIt.hasNext();) {
			OCESecurityConstraint nextOCESecurityConstraint = constraintIt.next();
			SecurityConstraint securityConstraint = new SecurityConstraintImpl(nextOCESecurityConstraint);
			// Keyed by action class name. If two entries name the same class, both are validated
			// and the later one replaces the earlier.
			securityConstraintsMap.put(nextOCESecurityConstraint.getActionClass(), securityConstraint);
		}
		
	}

    // ==============================
    // Interface Methods
    // ==============================
    
    /*
     * (non-Javadoc)
     * @see com.selraren.oce.core.api.nom.SecurityConstraintProvider#getSecurityConstraint(java.lang.String)
     */
    public SecurityConstraint getSecurityConstraint(String actionClass) {
    	// Exact, case-sensitive lookup. Returns null when no constraint is defined for the class.
    	return securityConstraintsMap.get(actionClass);
    }

    /*
     * (non-Javadoc)
     * @see com.selraren.oce.core.api.nom.SecurityConstraintProvider#getSecurityConstraints()
     */
    public Collection<SecurityConstraint> getSecurityConstraints() {
    	// Returns the map's backing view, not a copy.
    	return securityConstraintsMap.values();
    }
    
}
