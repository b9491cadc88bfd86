/*
 * A category with a plain name and a name resolved per language.
 */
package com.selraren.oce.core.api.nom;

public interface Category {

    String getName();
    
    String getName(String language);
}
