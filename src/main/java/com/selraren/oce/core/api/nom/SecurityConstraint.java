/*
 * Access rule for one action class: its required role names, whether a role, user or node must be
 * present, and whether a given set of role names passes.
 */
package com.selraren.oce.core.api.nom;

import java.util.List;
import java.util.Set;

public interface SecurityConstraint {

    String getActionClass();
    
    List<String> getRequiredRoleNames();

    boolean isRoleRequired();
    
    boolean isUserRequired();
    
    boolean isNodeRequired();

    boolean isAllowed(Set<String> userRoleNames);
}
