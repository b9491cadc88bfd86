package com.selraren.oce.web.model;

import com.selraren.oce.core.api.Node;
import com.selraren.oce.core.api.auth.UserSecurityContext;
import com.selraren.oce.core.api.nom.NodeType;

/**
 * The DocumentNodeListItem class wraps the root node of a document.
 * 
 *
 */
public class DocumentNodeListItem extends NodeListItem {

    /**
     * generated serialVersionUID
     */
    public static final long serialVersionUID = -3560357097324122018L;

    /**
     * Constructor to create a DocumentNodeListItem object
     * 
     * @param rootNode
     * @param documentType
     * @param userContext
     */
    public DocumentNodeListItem(Node rootNode, NodeType documentType, UserSecurityContext userContext) {
        // DocumentTreeModel passes the template's root type here, not a type looked up from the
        // node.
        super(rootNode, documentType, userContext);
    }

}
