/*
 * Describes a node type by name, id, order and variant support, and tells which subtypes may sit
 * beneath it; types are comparable.
 */
package com.selraren.oce.core.api.nom;

import java.util.List;

public interface NodeType extends Comparable<NodeType> {

    String getName();

    String getId();

    int getOrder();

    String getName(String language);

    boolean isVariantEnabled();

    List<NodeType> getAllowedSubtypes();

    boolean isSubtypeAllowed(NodeType subType);
}
