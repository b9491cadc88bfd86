/*
 * Editable variant: rename it or get its node for editing.
 */
package com.selraren.oce.core.api;

public interface ENodeVariant extends NodeVariant {
    void setVariantName(String variantName);
    ENode getEditableNode();
}
