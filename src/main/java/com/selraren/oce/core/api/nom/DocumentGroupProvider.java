/*
 * Finds document groups by name, lists them, and gives the name of the default group.
 */
package com.selraren.oce.core.api.nom;

import java.util.List;

public interface DocumentGroupProvider {
    
    String getDefaultGroupName();
    
    DocumentGroup getGroup(String name);
    
    List<DocumentGroup> getGroups();
}
