/*
 * Read-only named variant of a base node, exposing its own node.
 */
package com.selraren.oce.core.api;

import java.io.Serializable;

public interface NodeVariant extends Serializable
{
    String getId();
    String getVariantName();    
    String getBaseNodeId();
    Node getNode();
    boolean isDocumentVariant();
}
