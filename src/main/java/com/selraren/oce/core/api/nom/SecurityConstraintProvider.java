/*
 * Finds the security constraint for an action class name, or returns all constraints.
 */
package com.selraren.oce.core.api.nom;

import java.util.Collection;

public interface SecurityConstraintProvider {

    SecurityConstraint getSecurityConstraint(String actionClass);

    Collection<SecurityConstraint> getSecurityConstraints();
}
