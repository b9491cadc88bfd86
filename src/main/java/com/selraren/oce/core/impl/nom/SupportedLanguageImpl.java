/*
 * Wraps one supported-language entry read from the configuration and answers each query by reading
 * that entry directly, keeping no copy. getName(locale) scans the entry's localized names for an
 * exact, case-sensitive locale match and falls back to the plain name when the list is null or
 * nothing matches.
 */
package com.selraren.oce.core.impl.nom;

import com.selraren.oce.core.api.nom.SupportedLanguage;
import com.selraren.oce.xmlj.core.cfg.oce_config.OCELocalizedValue;
import com.selraren.oce.xmlj.core.cfg.oce_config.OCESupportedLanguage;

import java.util.Iterator;
import java.util.List;

/**
 * Application implementation of the <code>SupportedLanguage</code> interface.
 *
 */
public class SupportedLanguageImpl implements SupportedLanguage {
	
	/** The JAXB base object. */
	private OCESupportedLanguage base = null;
	
	/**
	 * Constructor.
	 * @param base the JAXB representation
	 */
	public SupportedLanguageImpl(OCESupportedLanguage base) {
		super();
		this.base = base;
	}

    // ==========================
    // Interface methods
    // ==========================
    
    /*
     * (non-Javadoc)
     * @see com.selraren.oce.core.api.nom.SupportedLanguage#getName()
     */
    public String getName() {
    	return base.getName();
    }

    /*
     * (non-Javadoc)
     * @see com.selraren.oce.core.api.nom.SupportedLanguage#getName(java.lang.String)
     */
    public String getName(String locale) {
		List<OCELocalizedValue> localizedNames = base.getLocalizedName();
		if (localizedNames != null) {
			Iterator<OCELocalizedValue> it = localizedNames.iterator();
			while (it.hasNext()) {
				OCELocalizedValue next = it.next();
				// The match uses equals, not equalsIgnoreCase, so a locale stored as "DE" does not
				// match "de", and a null argument matches nothing, since equals(null) is false,
				// which returns the plain name.
				if (next.getLocale().equals(locale)) {
					return next.getValue();
				}
			}
		}
		return base.getName();
    }

    /*
     * (non-Javadoc)
     * @see com.selraren.oce.core.api.nom.SupportedLanguage#getLocale()
     */
    public String getLocale() {
    	return base.getLocale();
    }
	    
}
