package com.selraren.oce.web.model.util;

import com.selraren.oce.core.api.nom.OCEConfigurator;
import com.selraren.oce.core.api.nom.SupportedLanguage;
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
 * Collection of SupportedLanguage entities
 *
 */
public class SupportedLanguageCollection {
	
	/**
	 * Populate a HTMLOptionSet
	 * @param session Current HTTP session
	 * @param selectedLocale The locale to select, or null for the default locale
	 * @return the HTML option set
	 */
	public static HTMLOptionSet getOptionSet(HttpSession session, String selectedLocale) {
		// The session locale only sets the labels. The preselected option comes from
		// selectedLocale.
		String currentLocale = SessionUtilities.getLocaleString(session);
		
		
		OCEConfigurator configurator = ServiceLocator.getConfigService().getConfigurator();		
		
		// Contains the languages in a convenient form
		List<SelectableItem> itemList = new ArrayList<SelectableItem>();
		
		// Fall back to the default locale
		if (selectedLocale == null) {
			// A null selection falls back to the configured default locale.
			selectedLocale = configurator.getDefaultLocale();
		}
		List<SupportedLanguage> languages = configurator.getSupportedLanguages();
		if (languages != null) {
			
			// Populate item
			Iterator<SupportedLanguage> iterator = languages.iterator();
			while (iterator.hasNext()) {
				SupportedLanguage nextLanguage = iterator.next();
				// The option value is the locale code, and the label is that language's name in
				// the session locale.
				String value = nextLanguage.getLocale();
				String displayName = nextLanguage.getName(currentLocale);
				
				SelectableItem nextItem = new SelectableItem(value, displayName);
				itemList.add(nextItem);
			}
			
			// Options follow SelectableItem's natural ordering, not the configured order.
			Collections.sort(itemList);
		}
		
		// Convert to Option Set
		HTMLOptionSet optionSet = new HTMLOptionSet();
		optionSet.setItemList(itemList);
		optionSet.setSelectedItemValue(selectedLocale);
		
		return optionSet;
	}


}
