package com.selraren.oce.web.model.util;

import com.selraren.oce.core.api.nom.UserRole;
import com.selraren.oce.core.service.OCEService;
import com.selraren.oce.core.service.ServiceLocator;
import com.selraren.oce.web.html.HTMLOptionSet;
import com.selraren.oce.web.html.SelectableItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Collection of User Roles
 *
 */
public class UserRoleCollection {
	
	/**
	 * Populate a HTMLOptionSet
	 * @param locale The current locale
	 * @param userRoles The roles to list
	 * @param selectedRoleName The role to select, or null for none
	 * @return the HTML option set
	 */
	public static HTMLOptionSet getOptionSet(String locale, List<UserRole> userRoles, String selectedRoleName) {
		// Contains the roles in a convenient form
		List<SelectableItem> itemList = new ArrayList<SelectableItem>();
		
		// Force an empty value
		if (selectedRoleName == null) {
			// Null becomes an empty string so the option set never receives a null selected value.
			selectedRoleName = "";
		}
				
		// A null role list yields an empty option set.
		if (userRoles != null) {
						
			// Populate item
			Iterator<UserRole> iterator = userRoles.iterator();
			while (iterator.hasNext()) {
				UserRole nextRole = iterator.next();
				// The locale-independent name is the option value. Only the label is localized.
				String value = nextRole.getName();
				String displayName = nextRole.getName(locale);
				
				SelectableItem nextItem = new SelectableItem(value, displayName);
				itemList.add(nextItem);
			}
			
			// Options follow SelectableItem's natural ordering, not the given order.
			Collections.sort(itemList);
		}
		
		// Convert to Option Set
		HTMLOptionSet optionSet = new HTMLOptionSet();
		optionSet.setItemList(itemList);
		optionSet.setSelectedItemValue(selectedRoleName);
		
		return optionSet;
	}
	
	/**
	 * Find the displayable value for the given role name and locale
	 * @param locale The current locale
	 * @param roleName The role name to get
	 * @return The Displayable name or null if not found
	 */
	public static String getDisplayName(String locale, String roleName) {
		// Stays null when no role has the given name.
		String result = null;
		OCEService service = ServiceLocator.getOCEService();
		UserRole userRole = service.getUserRoleProvider().getRole(roleName);
						
		if (userRole != null) {
			result = userRole.getName(locale);
		}
			
		return result;
	}
	
	

}
