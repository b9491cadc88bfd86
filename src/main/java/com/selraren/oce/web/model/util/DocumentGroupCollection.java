package com.selraren.oce.web.model.util;

import com.selraren.oce.core.api.nom.DocumentGroup;
import com.selraren.oce.core.service.OCEService;
import com.selraren.oce.core.service.ServiceLocator;
import com.selraren.oce.web.html.HTMLOptionSet;
import com.selraren.oce.web.html.SelectableItem;
import com.selraren.oce.web.util.SessionUtilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpSession;

/**
 * Utilities to manage documentGroup lists
 *
 */
public class DocumentGroupCollection {
	
	/**
	 * Populate a HTMLOptionSet
	 * @param locale The current locale
	 * @param selectedGroupName The group to select, or null for the default group
	 * @return the HTML option set
	 */
	public static HTMLOptionSet getOptionSet(String locale, String selectedGroupName) {
		
		// The service is fetched first because it also supplies the default group.
		OCEService service = ServiceLocator.getOCEService();
		
		// Contains the document groups in a convenient form
		List<SelectableItem> itemList = new ArrayList<SelectableItem>();
		
		// Fall back to the default group
		if (selectedGroupName == null) {
			// Unlike categories and roles, a null selection falls back to the default group rather
			// than to none.
			selectedGroupName = service.getDocumentGroupProvider().getDefaultGroupName();
		}
		List<DocumentGroup> documentGroups = service.getDocumentGroupProvider().getGroups();
		// A null group list still yields an option set, with the default group as its selected
		// value.
		if (documentGroups != null) {
			
			// Populate item
			Iterator<DocumentGroup> iterator = documentGroups.iterator();
			while (iterator.hasNext()) {
				DocumentGroup nextGroup = iterator.next();
				// The locale-independent name is the option value. Only the label is localized.
				String value = nextGroup.getName();
				String displayName = nextGroup.getName(locale);
				
				SelectableItem nextItem = new SelectableItem(value, displayName);
				itemList.add(nextItem);
			}
			
			// Options follow SelectableItem's natural ordering, not the provider's order.
			Collections.sort(itemList);
		}
		
		// Convert to Option Set
		HTMLOptionSet optionSet = new HTMLOptionSet();
		optionSet.setItemList(itemList);
		optionSet.setSelectedItemValue(selectedGroupName);
		
		return optionSet;
	}
	
	/**
	 * Find the displayable value for the given document group name and locale
	 * @param locale The current locale
	 * @param groupName The group name to get
	 * @return The Displayable name or null if not found
	 */
	public static String getDisplayName(String locale, String groupName) {
		// Stays null when no group has the given name.
		String result = null;
		OCEService service = ServiceLocator.getOCEService();
		DocumentGroup documentGroup = service.getDocumentGroupProvider().getGroup(groupName);
						
		if (documentGroup != null) {
			result = documentGroup.getName(locale);
		}
			
		return result;
	}
	
	/**
	 * Populate a HTMLOptionSet starting from an HttpSession
	 * @param session Current HTTP session
	 * @return the HTML Option set
	 */
	public static HTMLOptionSet getOptionSet(HttpSession session) {
		String locale = SessionUtilities.getLocaleString(session);
		// Passing null preselects the default group.
		return DocumentGroupCollection.getOptionSet(locale, null);
	}


}
