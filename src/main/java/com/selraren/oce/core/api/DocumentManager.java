package com.selraren.oce.core.api;

import java.util.List;

/**
 * Provide documents access at the information layer. Provide basis operations 
 * like insert, query, update or delete document.
 */

public interface DocumentManager {
    
    /**
     * Create an empty document.
     * 
     * @return newly created empty document
     */
    EDocument createDocument(UserEntity docAuthor);
    
    /**
     * Create new document node
     * 
     * @param nodeType node's type
     * @return get new node
     */
    ENode createNode(String nodeType, UserEntity nodeAuthor);
    
    /**
     * Save document with database.
     * 
     * @param document Document object to save.
     * @return Id of save document.
     * @throws com.selraren.oce.core.api.OCEException if error occurs.
     */
    String saveDocument(EDocument document) 
            throws OCEException, ObjectExistsException;
    
    /**
     * Save changes in saved document.
     * 
     * @param document modified document
     * @param userId id of editing user
     * @return number of affected records
     * @throws com.selraren.oce.core.api.OCEException if error occurs
     */
    int updateDocument(EDocument document, String userId) throws OCEException;
    
    /**
     * Partial update of document. 
     * 
     * <p>Update all document's fields but doesn't affect document's version.
     * 
     * <p>This method intended for save changes in top document properties, 
     * not involving changes in subnodes or its' properties.
     * 
     * @param document document with updated document's level properties
     * @return number of affected records
     * @throws com.selraren.oce.core.api.OCEException if error occurs
     */
    int updateDocumentProperties(EDocument document) throws OCEException;

    /**
     * Partial update of node.
     * 
     * <p>Update all node's fields but doesn't affect document's version.
     * 
     * <p>This method intended for save changes in top node properties, 
     * not involving changes in subnodes.
     * 
     * @param node updated node
     * @return number of affected records
     * @throws com.selraren.oce.core.api.OCEException if error occurs
     */
    int updateNodeProperties(ENode node) throws OCEException;
    
    /**
     * Get document by it's id.
     * 
     * @param id Id of document to get.
     * @throws com.selraren.oce.core.api.OCEException if error occurs.
     */
    Document getDocument(String id) throws OCEException;
    
    /**
     * Obtain document suitable for editing.
     * 
     * @param id id of document to get
     * @param userId id of editing user
     * @return new modifiable document object
     * @throws OCEException if error occurs
     */
    EDocument getEditableDocument(String id, String userId) throws OCEException;
    
    /**
     * Delete document.
     * 
     * @param document Document to delete.
     * @return Number of deleted documents.
     * @throws com.selraren.oce.core.api.OCEException if error occurs.
     */
    int deleteDocument(Document document) throws OCEException;
    
    /**
     * Find documents matching the search pattern.
     * 
     * @param fields Search pattern for documents.
     * @return List of documents matching pattern.
     * @throws com.selraren.oce.core.api.OCEException if error occurs.
     * @see #getDocumentsByTitlePattern(java.lang.String)
     */
    List<DocumentEntity> getDocuments(DocumentSearchPattern fields) throws OCEException;
    
    /**
     * Find documents containing pattern in title.
     * 
     * @param titlePattern Pattern to search within document titles.
     * @return List of documents containing given pattern in title
     * @throws com.selraren.oce.core.api.OCEException if error occurs.
     */
    List<DocumentEntity> getDocumentsByTitlePattern(String titlePattern) 
        throws OCEException;
    
    /**
     * Return specified document id.
     * 
     * @param title document's title
     * @return document id
     */
    String getDocumentId(String title) throws OCEException;

    /**
     * Lists the variants recorded under the given node id as lightweight entities rather than
     * full nodes.
     */
    List<NodeVariantEntity> getNodeVariants(String nodeId)
        throws OCEException;
    
    List<String> getDocumentVariantNames(String rootNodeId)
        throws OCEException;

    /**
     * Variants follow the same create, save and update cycle as documents. saveNodeVariant stores
     * a new variant and may throw ObjectExistsException; updateNodeVariant changes a stored one
     * and records the id of the editing user.
     */
    ENodeVariant createNodeVariant(Node node, String variantName, UserEntity variantAuthor) 
        throws OCEException;
    
    String saveNodeVariant(ENodeVariant nodeVariant) 
        throws OCEException, ObjectExistsException;
    
    int updateNodeVariant(ENodeVariant nodeVariant, String userId) 
        throws OCEException;
    
    /**
     * Read-only and editable access are split as for documents. getEditableNodeVariant also takes
     * the id of the editing user.
     */
    NodeVariant getNodeVariant(String variantId) throws OCEException;

    ENodeVariant getEditableNodeVariant(String variantId, String userId) 
        throws OCEException;
    
    /**
     * Takes the variant id, while deleteDocument takes the whole object. Returns an int count like
     * the other delete methods.
     */
    int deleteNodeVariant(String variantId) throws OCEException;
    
}
