/*
 * Reads and writes node variants through the NODE_VARIANT statements of an iBATIS SqlMapClient.
 * Lookups by a pair of values build a HashMap whose keys (baseNodeId, rootNodeId, variantName) are
 * the parameter names the mapped SQL refers to. List queries come back as raw lists and are copied
 * element by element into typed lists, with each element cast to the result class. Every
 * SQLException is rethrown as PersistenceException, and insert assigns the id itself.
 */
package com.selraren.oce.persistence.ibatis.dam;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.selraren.oce.persistence.api.PersistenceException;
import com.selraren.oce.persistence.ibatis.UUIDGenerator;
import com.selraren.oce.persistence.model.NodeVariantDTO;
import com.selraren.oce.persistence.model.NodeVariantDTOE;
import com.selraren.oce.persistence.spi.NodeVariantDAM;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NodeVariantDAMImpl implements NodeVariantDAM {

	/**
	 * Shared by every method; the class holds no other state.
	 */
	private SqlMapClient sqlMapClient = null;
	
	public NodeVariantDAMImpl(SqlMapClient sqlMapClient) {
		super();
		this.sqlMapClient = sqlMapClient;
	}

	/**
	 * Resolves a variant name under a base node to its id. Returns null when no row matches, since
	 * queryForObject yields null for an empty result.
	 */
	public String getVariantId(String variantName, String baseNodeId) throws PersistenceException {
		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("baseNodeId", baseNodeId);
			params.put("variantName", variantName);
			
			// The map keys must match the property names used in NODE_VARIANT.getId; renaming one
			// here without changing the SQL map breaks the binding.
			return (String)sqlMapClient.queryForObject("NODE_VARIANT.getId", params);
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}
	
	public int delete(String variantId) throws PersistenceException {
		try {
			return sqlMapClient.delete("NODE_VARIANT.delete", variantId);
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	public NodeVariantDTO getNodeVariant(String variantId)
			throws PersistenceException {
		try {
			return (NodeVariantDTO)sqlMapClient.queryForObject("NODE_VARIANT.select", variantId);
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}
	/**
	 * Same lookup pair as getVariantId, but returns the whole row as a DTO instead of only its id.
	 */
	public NodeVariantDTO getNodeVariant(String nodeId, String variantName)
		throws PersistenceException {
		
		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("baseNodeId", nodeId);
			params.put("variantName", variantName);
			
			return (NodeVariantDTO)sqlMapClient.queryForObject("NODE_VARIANT.selectByBaseNodeIdAndName", params);
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	/**
	 * Removes every variant of the given base node and returns the number of rows removed, zero
	 * when it had none.
	 */
	public int deleteByBaseNodeId(String nodeId) throws PersistenceException {
		try {
			return sqlMapClient.delete("NODE_VARIANT.deleteByBaseNodeId", nodeId);
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	/**
	 * Returns an empty list, not null, when the node has no variants.
	 */
	public List<NodeVariantDTOE> findByBaseNodeId(String baseNodeId) throws PersistenceException {
		try {
			List variants = sqlMapClient.queryForList("NODE_VARIANT.selectByBaseNodeId", baseNodeId);
			List<NodeVariantDTOE> variantsList = new ArrayList<NodeVariantDTOE>();
			
			Iterator variantsIt = variants.iterator();
			while (variantsIt.hasNext()) {
				// The cast requires the selectByBaseNodeId result map to produce NodeVariantDTOE;
				// any other type raises ClassCastException here.
				variantsList.add((NodeVariantDTOE) variantsIt.next());
			}
			return variantsList;
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	/**
	 * Returns names only, in the order the statement delivers them; duplicates are kept as
	 * returned.
	 */
	public List<String> findDocumentVariantNames(String rootNodeId) throws PersistenceException {
		try {
			List variants = sqlMapClient.queryForList("NODE_VARIANT.selectNamesByRootNodeId", rootNodeId);
			List<String> variantsList = new ArrayList<String>();
			
			Iterator variantsIt = variants.iterator();
			while (variantsIt.hasNext()) {
				variantsList.add((String) variantsIt.next());
			}
			return variantsList;
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	public List<NodeVariantDTO> findDocumentVariants(String rootNodeId) throws PersistenceException {
		try {
			List variants = sqlMapClient.queryForList("NODE_VARIANT.selectByRootNodeId", rootNodeId);
			List<NodeVariantDTO> variantsList = new ArrayList<NodeVariantDTO>();
			
			Iterator variantsIt = variants.iterator();
			while (variantsIt.hasNext()) {
				variantsList.add((NodeVariantDTO) variantsIt.next());
			}
			return variantsList;
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	/**
	 * The new id replaces any id already on the DTO and stays set on the caller's object.
	 */
	public String insert(NodeVariantDTO nodeVariantDTO) throws PersistenceException {
		try {
			nodeVariantDTO.setId(UUIDGenerator.generateID());
			sqlMapClient.insert("NODE_VARIANT.insert", nodeVariantDTO);
			return nodeVariantDTO.getId();
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	public int update(NodeVariantDTO nodeVariantDTO) throws PersistenceException {
		try {
			return sqlMapClient.update("NODE_VARIANT.update", nodeVariantDTO);
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	/**
	 * Binds rootNodeId rather than baseNodeId, so the lookup is scoped to the document rooted at
	 * that node.
	 */
	public List<String> getSubVariants(String rootNodeId,
			String variantName) throws PersistenceException {
		
		try {
			Map<String, String> params = new HashMap<String, String>();
			params.put("rootNodeId", rootNodeId);
			params.put("variantName", variantName);
			
			List nodes = sqlMapClient.queryForList("NODE_VARIANT.getSubVariants", params);
			List<String> nodesList = new ArrayList<String>();
			
			Iterator nodesIt = nodes.iterator();
			while (nodesIt.hasNext()) {
				nodesList.add((String) nodesIt.next());
			}
			return nodesList;
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	/**
	 * A null result is read as zero, e.g. no row returned gives 0; otherwise the Integer is
	 * unboxed.
	 */
	public int getVariantsCount(String nodeId) throws PersistenceException {
		try {
			Integer count = (Integer) sqlMapClient.queryForObject("NODE_VARIANT.selectVariantsCount", nodeId);
			if(count == null) {
				return 0;
			}
			
			return count;
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}
}
