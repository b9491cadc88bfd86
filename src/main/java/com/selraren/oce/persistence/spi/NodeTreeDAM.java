/*
 * Declares storage of NodeTreeDTO records in the same shape as node content: insert, update,
 * delete, existence check and lookup by id, plus a bulk deleteUnreferenced that takes no key and
 * returns a count.
 */
package com.selraren.oce.persistence.spi;

import com.selraren.oce.persistence.api.PersistenceException;
import com.selraren.oce.persistence.model.NodeTreeDTO;

public interface NodeTreeDAM {

	public String insert(NodeTreeDTO nodeTreeDTO)
			throws PersistenceException;

	public int update(NodeTreeDTO nodeTreeDTO)
			throws PersistenceException;

	public int delete(String id) throws PersistenceException;

	public int deleteUnreferenced() throws PersistenceException;

	public boolean exists(String id) throws PersistenceException;

	public NodeTreeDTO get(String nodeTreeId) throws PersistenceException;
}
