/*
 * A document group with plain and per-language names, listing all of its user roles.
 */
package com.selraren.oce.core.api.nom;

import java.util.List;

public interface DocumentGroup {
    
    String getName();
    
    String getName(String language);
    
    List<UserRole> getAllUserRoles();
}
