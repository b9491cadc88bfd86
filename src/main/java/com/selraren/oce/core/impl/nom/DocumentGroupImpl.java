/*
 * Wraps a document group read from XML and serves its plain or localized name. Its role names are
 * resolved into role objects through the given role provider once, at construction time.
 */
package com.selraren.oce.core.impl.nom;

import com.selraren.oce.core.api.nom.ConfigurationException;
import com.selraren.oce.core.api.nom.DocumentGroup;
import com.selraren.oce.core.api.nom.UserRole;
import com.selraren.oce.core.api.nom.UserRoleProvider;
import com.selraren.oce.xmlj.auth.document_groups.OCEDocumentGroup;
import com.selraren.oce.xmlj.auth.document_groups.OCELocalizedName;
import com.selraren.oce.xmlj.auth.document_groups.OCERolesSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class DocumentGroupImpl implements DocumentGroup {

	private OCEDocumentGroup group = null;
	private List<UserRole> roleList = new ArrayList<UserRole>();
	
	public DocumentGroupImpl(OCEDocumentGroup group, UserRoleProvider userRoleProvider) throws ConfigurationException {
		
		this.group = group;
		
		// Each role name is looked up in XML order and the result is added as is, so the list
		// keeps the file's order and any repeated names.
		OCERolesSet oceRoles = group.getAllUserRoles();
		List<String> roleNames = oceRoles.getRoleName();
		Iterator<String> i = roleNames.iterator();
		
		while(i.hasNext()) {
			
			String nextRoleName = i.next();
			UserRole nextRole = userRoleProvider.getRole(nextRoleName);
			roleList.add(nextRole);
		}
		
		// Made read-only before getAllUserRoles hands it out.
		roleList = Collections.unmodifiableList(roleList);
	}
	
	public String getName() {
		return group.getName();
	}

	/**
	 * Uses the same lookup as the category names: the first exact locale match, otherwise the
	 * plain name.
	 */
	public String getName(String locale) {
		
		List<OCELocalizedName> localizedNames = group.getLocalizedName();
		if(localizedNames!=null) {
			Iterator<OCELocalizedName> it = localizedNames.iterator();
			while(it.hasNext()) {
				OCELocalizedName next = it.next();
				if(next.getLocale().equals(locale))
					return next.getValue();
			}			
			return group.getName();
		}
		else
			return group.getName();
	}

	public List<UserRole> getAllUserRoles() {
		return roleList;
	}
}
