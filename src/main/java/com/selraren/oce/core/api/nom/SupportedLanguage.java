/*
 * A supported language with its locale string and its names, plain and per language.
 */
package com.selraren.oce.core.api.nom;

public interface SupportedLanguage {
    
    String getName();
    
    String getName(String language);

    String getLocale();
}
