/*
 * Wraps a category read from XML and serves its plain name or a localized name.
 */
package com.selraren.oce.core.impl.nom;

import com.selraren.oce.core.api.nom.Category;
import com.selraren.oce.xmlj.core.categories.OCECategory;
import com.selraren.oce.xmlj.core.categories.OCELocalizedName;

import java.util.Iterator;
import java.util.List;

public class CategoryImpl implements Category {

	private OCECategory base = null;
	
	public CategoryImpl(OCECategory base) {
		this.base = base;
	}
	
	public String getName() {
		return base.getName();
	}

	/**
	 * Returns the value of the first localized name whose locale equals the argument exactly, or
	 * else the plain name; asking for "fr" when only "en" entries exist gives the plain name.
	 */
	public String getName(String locale) {

		List<OCELocalizedName> localizedNames = base.getLocalizedName();
		if(localizedNames!=null) {
			Iterator<OCELocalizedName> it = localizedNames.iterator();
			while(it.hasNext()) {
				OCELocalizedName next = it.next();
				if(next.getLocale().equals(locale))
					return next.getValue();
			}			
			return base.getName();
		}
		else
			return base.getName();
	}
}
