/*
 * Loads the category list from an XML file with JAXB and indexes it by name. load unmarshals the
 * file and passes the root element to the private constructor. The constructor wraps each entry in
 * a CategoryImpl and stores it both in a name map for lookup and in a list kept in file order.
 */
package com.selraren.oce.core.impl.nom;

import com.selraren.oce.core.api.nom.Category;
import com.selraren.oce.core.api.nom.CategoryProvider;
import com.selraren.oce.core.api.nom.ConfigurationException;
import com.selraren.oce.xmlj.core.categories.OCECategories;
import com.selraren.oce.xmlj.core.categories.OCECategory;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

public class CategoryProviderImpl implements CategoryProvider {

	/**
	 * Package of the generated JAXB classes that the context is built from.
	 */
	public static final String PACKAGE_PREFIX = "com.selraren.oce.xmlj.core.categories";
	
	public static CategoryProviderImpl load(URL fileURL) throws JAXBException, IOException, ConfigurationException {

		JAXBContext context = JAXBContext.newInstance(PACKAGE_PREFIX);
        Unmarshaller unmarshaller = context.createUnmarshaller();
        @SuppressWarnings("unchecked")
        JAXBElement<OCECategories> element = (JAXBElement<OCECategories>) unmarshaller.unmarshal(fileURL);
        OCECategories oceCategories = element.getValue();
        return new CategoryProviderImpl(oceCategories);
	}
	
	private Map<String,Category> categoryMap = new HashMap<String,Category>();
	private List<Category> categoryList = new ArrayList<Category>();
	
	private CategoryProviderImpl(OCECategories oceCategories) throws ConfigurationException {
		
		List<OCECategory> oceCategoryList = oceCategories.getCategory();
		Iterator<OCECategory> i = oceCategoryList.iterator();
		while(i.hasNext()) {

			OCECategory nextOCECategory = i.next();
			Category category = new CategoryImpl(nextOCECategory);
			
			// A later category with the same name replaces the earlier one in the map, while both
			// stay in the list.
			categoryMap.put(nextOCECategory.getName(), category);
			categoryList.add(category);
		}
		
		// Made read-only so that callers of getCategories cannot add or remove entries.
		categoryList = Collections.unmodifiableList(categoryList);
	}

	/**
	 * Returns null when no category has that name.
	 */
	public Category getCategory(String name) {
		return categoryMap.get(name);
	}

	public List<Category> getCategories() {
		return categoryList;
	}
}
