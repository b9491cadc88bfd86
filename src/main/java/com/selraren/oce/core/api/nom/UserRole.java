/*
 * A named user role with a type string; the constants give the type values global, default and
 * node.
 */
package com.selraren.oce.core.api.nom;

public interface UserRole {

    final static String TYPE_GLOBAL = "global";
    final static String TYPE_DEFAULT = "default";
    final static String TYPE_NODE = "node";

    String getName();

    String getName(String language);

    String getType();
}
