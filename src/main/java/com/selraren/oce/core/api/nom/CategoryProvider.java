/*
 * Looks up one category by name, or lists all categories.
 */
package com.selraren.oce.core.api.nom;

import java.util.List;

public interface CategoryProvider {

    Category getCategory(String name);
    
    List<Category> getCategories();
}
