package com.selraren.oce.web.model.util;

import com.selraren.oce.core.api.nom.Category;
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
 * Collection of Categories
 *
 */
public class CategoryCollection {
	
	/**
	 * Populate a HTMLOptionSet
	 * @param locale The current locale
	 * @param selectedCategoryName The category to select, or null for none
	 * @return the HTML option set
	 */
	public static HTMLOptionSet getOptionSet(String locale, String selectedCategoryName) {
		// Contains the categories in a convenient form
		List<SelectableItem> itemList = new ArrayList<SelectableItem>();
		
		// Force an empty value
		if (selectedCategoryName == null) {
			// Null becomes an empty string so the option set never receives a null selected value.
			selectedCategoryName = "";
		}
		
		OCEService service = ServiceLocator.getOCEService();
		
		List<Category> categories = service.getCategoryProvider().getCategories();
		// A null category list yields an empty option set rather than an error.
		if (categories != null) {
			
			// Populate item
			Iterator<Category> iterator = categories.iterator();
			while (iterator.hasNext()) {
				Category nextCategory = iterator.next();
				// The locale-independent name is the option value. Only the label is localized.
				String value = nextCategory.getName();
				String displayName = nextCategory.getName(locale);
				
				SelectableItem nextItem = new SelectableItem(value, displayName);
				itemList.add(nextItem);
			}
			
			// Options follow SelectableItem's natural ordering, not the provider's order.
			Collections.sort(itemList);
		}
		
		// Convert to Option Set
		HTMLOptionSet optionSet = new HTMLOptionSet();
		optionSet.setItemList(itemList);
		optionSet.setSelectedItemValue(selectedCategoryName);
		
		return optionSet;
	}
	
	/**
	 * Find the displayable value for the given category name and locale
	 * @param locale The current locale
	 * @param categoryName The category name to get
	 * @return The Displayable name or null if not found
	 */
	public static String getDisplayName(String locale, String categoryName) {
		// Stays null when no category has the given name.
		String result = null;
		OCEService service = ServiceLocator.getOCEService();
		Category category = service.getCategoryProvider().getCategory(categoryName);
						
		if (category != null) {
			result = category.getName(locale);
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
		// Options are labelled in the session locale, with no category preselected.
		return CategoryCollection.getOptionSet(locale, null);
	}


}
