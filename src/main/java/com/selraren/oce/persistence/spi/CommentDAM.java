/*
 * Declares storage for comments: insert, update and delete of a single comment, plus removal,
 * counting and listing of all comments of a node id. Listing returns CommentDTOE values, which add
 * an author name and sort by creation time.
 */
package com.selraren.oce.persistence.spi;

import com.selraren.oce.persistence.api.PersistenceException;
import com.selraren.oce.persistence.model.CommentDTO;
import com.selraren.oce.persistence.model.CommentDTOE;

import java.util.List;

public interface CommentDAM {
	
	public String insert(CommentDTO commentDTO) throws PersistenceException;
	
	public int update(CommentDTO commentDTO) throws PersistenceException;
	
	public int delete(String id) throws PersistenceException;
	
	/**
	 * Removes every comment of the node.
	 */
	public int deleteAll(String nodeId) throws PersistenceException;
	
	public int getCommentsCount(String nodeId) throws PersistenceException;
	
	public List<CommentDTOE> getComments(String nodeId) throws PersistenceException;
}
