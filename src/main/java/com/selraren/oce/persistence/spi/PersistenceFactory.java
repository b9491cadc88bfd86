/*
 * Single access point that returns the transaction manager and one access object for each stored
 * entity: comments, documents, node content, nodes, node trees, versions, variants, users, node
 * role links, preferences, user role links and votes.
 */
package com.selraren.oce.persistence.spi;

import com.selraren.oce.persistence.api.TransactionManager;

public interface PersistenceFactory {
	
	public TransactionManager getTransactionManager();
	
	public CommentDAM getCommentDAM();
	
	public DocumentDAM getDocumentDAM();
	
	public NodeContentDAM getNodeContentDAM();
	
	public NodeDAM getNodeDAM();
	
	public NodeTreeDAM getNodeTreeDAM();
	
	public NodeVersionDAM getNodeVersionDAM();
	
	public NodeVariantDAM getNodeVariantDAM();
	
	public UserDAM getUserDAM();
	
	public UserNodeRoleRefDAM getUserNodeRoleRefDAM();
	
	public UserPreferencesDAM getUserPreferencesDAM();
	
	public UserRoleRefDAM getUserRoleRefDAM();
	
	public VoteDAM getVoteDAM();
}
