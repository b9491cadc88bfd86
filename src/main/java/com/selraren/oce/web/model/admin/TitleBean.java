/*
 * Builds the list of site titles shown on the admin page, with one entry per configured supported
 * language. It reads both the languages and each locale's title from the configurator that
 * ServiceLocator returns, wraps each pair in a TitleListItem, and sorts the finished list.
 */
package com.selraren.oce.web.model.admin;

import com.selraren.oce.core.api.nom.OCEConfigurator;
import com.selraren.oce.core.api.nom.SupportedLanguage;
import com.selraren.oce.core.service.ServiceLocator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpSession;

public class TitleBean 
{
	public static final long serialVersionUID = 2080163089865550779L;
	public static final String BEAN_NAME = "titleBean";

	
	public TitleBean() 
	{
	
	}

	public List<TitleListItem> getTitleList(HttpSession session) 
	{	
		List<TitleListItem> itemList = new ArrayList<TitleListItem>();
		OCEConfigurator cfgr = ServiceLocator.getConfigService().getConfigurator();			
		
		// When no languages are configured, the method returns an empty list straight away and
		// skips the sort.
		List<SupportedLanguage> languages = cfgr.getSupportedLanguages();
		if (languages != null)
		{
			Iterator<SupportedLanguage> languageIt = languages.iterator();
			while(languageIt.hasNext())
			{
				SupportedLanguage nextLanguage = languageIt.next();
				String localeString = nextLanguage.getLocale();
				
				String title = cfgr.getTitle(localeString);
				
				TitleListItem nextItem = new TitleListItem();
				nextItem.setLocale(localeString);
				// The language name is requested for the item's own locale string, so each row's
				// name is produced for that same locale.
				nextItem.setLanguage(nextLanguage.getName(localeString));
				nextItem.setTitle(title);
				
				itemList.add(nextItem);
			}
		}
		else
		{			
			return itemList;
		}
		
		// Sorting relies on TitleListItem's own compareTo ordering, so rows come out in that order
		// rather than in configuration order.
		Collections.sort(itemList);			
		
		return itemList;
	}
}
