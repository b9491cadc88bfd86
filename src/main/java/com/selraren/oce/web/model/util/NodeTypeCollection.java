package com.selraren.oce.web.model.util;

import com.selraren.oce.core.api.nom.NodeType;
import com.selraren.oce.core.service.OCEService;
import com.selraren.oce.core.service.ServiceLocator;
import com.selraren.oce.web.html.HTMLOptionSet;
import com.selraren.oce.web.html.SelectableItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Utilities to manage NodeType lists
 *
 */
public class NodeTypeCollection {
	
	/**
	 * Populate a HTMLOptionSet
	 * @param locale The current locale
	 * @param nodeTypes The node types to list
	 * @return the HTML option set
	 */
	public static HTMLOptionSet getOptionSet(String locale, List<NodeType> nodeTypes) {
		
		// Contains the node types in a convenient form
		List<SelectableItem> itemList = new ArrayList<SelectableItem>();
		
		
		// A null list yields an empty option set.
		if (nodeTypes != null) {
			
			// Populate item
			Iterator<NodeType> iterator = nodeTypes.iterator();
			// Items are not sorted, so options keep the order of the given list.
			while (iterator.hasNext()) {
				NodeType nextType = iterator.next();
				String value = nextType.getName();
				String displayName = nextType.getName(locale);
				
				SelectableItem nextItem = new SelectableItem(value, displayName);
				itemList.add(nextItem);
			}
		}
		
		// Convert to Option Set
		HTMLOptionSet optionSet = new HTMLOptionSet();
		// No selected value is set here, unlike the other option set builders.
		optionSet.setItemList(itemList);
				
		return optionSet;
	}
	
	/**
	 * Find the displayable value for the given node type name and locale
	 * @param locale The current locale
	 * @param typeName The node type name to get
	 * @return The Displayable name or null if not found
	 */
	public static String getDisplayName(String locale, String typeName) {
		String result = null;
		OCEService service = ServiceLocator.getOCEService();
		// Node types are resolved through the document template, not through a provider.
		NodeType nodeType = service.getDocumentTemplate().getType(typeName);
						
		if (nodeType != null) {
			result = nodeType.getName(locale);
		}
			
		return result;
	}
	
}
