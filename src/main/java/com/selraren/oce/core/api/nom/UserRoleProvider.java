/*
 * Looks up a user role by name, or lists the roles that have a given type string.
 */
package com.selraren.oce.core.api.nom;

import java.util.List;

public interface UserRoleProvider {

    UserRole getRole(String name);

    List<UserRole> getRoles(String type);
}
