/*
 * Declares storage of node content records keyed by a String id, with insert, update, delete,
 * existence check and lookup. It also declares deleteUnreferenced, a bulk delete that takes no key
 * and returns a count.
 */
package com.selraren.oce.persistence.spi;

import com.selraren.oce.persistence.api.PersistenceException;
import com.selraren.oce.persistence.model.NodeContentDTO;

public interface NodeContentDAM {

	public String insert(NodeContentDTO nodeContentDTO)
			throws PersistenceException;

	public int update(NodeContentDTO nodeContentDTO)
			throws PersistenceException;

	public int delete(String id) throws PersistenceException;

	public int deleteUnreferenced() throws PersistenceException;

	public boolean exists(String id) throws PersistenceException;

	public NodeContentDTO get(String id) throws PersistenceException;
}
