/*
 * Declares node storage: insert, update, property update, delete and lookup of a NodeDTO, listing
 * by base id or by root id, and counting variants. It also declares a node's current version link,
 * handled by separate set, update, delete and get calls. Of those four calls, only
 * deleteCurrentVersion returns a count, while set and update return nothing.
 */
package com.selraren.oce.persistence.spi;

import com.selraren.oce.persistence.api.PersistenceException;
import com.selraren.oce.persistence.model.NodeDTO;

import java.util.List;

public interface NodeDAM {
	
	public String insert(NodeDTO node) throws PersistenceException;
	
	public int update(NodeDTO node) throws PersistenceException;
	
	public int updateProperties(NodeDTO node) throws PersistenceException;
	
	public int delete(String id) throws PersistenceException;
	
	public NodeDTO get(String id) throws PersistenceException;
	
	public List<NodeDTO> findByBaseId(String baseId) throws PersistenceException;
	
	public List<NodeDTO> findByRootId(String rootId) throws PersistenceException;
	
	public int getVariantsCount(String nodeId) throws PersistenceException;
	
	public void setCurrentVersion(String nodeId, String versionId) throws PersistenceException;
	
	public void updateCurrentVersion(String nodeId, String versionId) throws PersistenceException;
	
	public int deleteCurrentVersion(String nodeId) throws PersistenceException;
	
	public String getCurrentVersion(String nodeId) throws PersistenceException;
}
