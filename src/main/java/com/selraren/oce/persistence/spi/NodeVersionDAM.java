/*
 * Declares node version storage: insert and delete of one version, listing a node's versions as
 * plain or extended DTOs, lookup by version id, bulk delete by node id, and the highest version
 * number of a node. The extended DTOs carry author names and sort by creation time.
 */
package com.selraren.oce.persistence.spi;

import com.selraren.oce.persistence.api.PersistenceException;
import com.selraren.oce.persistence.model.NodeVersionDTO;
import com.selraren.oce.persistence.model.NodeVersionDTOE;

import java.util.List;

public interface NodeVersionDAM {
	
	public String insert(NodeVersionDTO nodeVersionDTO) throws PersistenceException;
	
	public int delete(NodeVersionDTO nodeVersionDTO) throws PersistenceException;
	
	public List<NodeVersionDTO> findByNodeId(String nodeId) throws PersistenceException;
	
	public List<NodeVersionDTOE> findExtByNodeId(String nodeId) throws PersistenceException;
	
	public NodeVersionDTO getNodeVersion(String nodeVersionId) throws PersistenceException;
	
	public int deleteByNodeId(String nodeId) throws PersistenceException;
	
	public int getMaxVersionNumber(String nodeId) throws PersistenceException;
}
