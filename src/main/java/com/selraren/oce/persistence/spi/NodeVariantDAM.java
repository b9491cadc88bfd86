/*
 * Declares variant storage: resolving a variant id from a name and base node id; insert, update
 * and delete; fetching one variant by id or by base node and name; listing by base node; variant
 * names or records under a root node; bulk delete by base node; sub-variant lookup; and counting.
 * getVariantId takes the name first, while getNodeVariant takes the base node id first. Both
 * arguments are plain Strings, so a call with the two arguments swapped still compiles.
 */
package com.selraren.oce.persistence.spi;

import com.selraren.oce.persistence.api.PersistenceException;
import com.selraren.oce.persistence.model.NodeVariantDTO;
import com.selraren.oce.persistence.model.NodeVariantDTOE;

import java.util.List;

public interface NodeVariantDAM {

	public String getVariantId(String variantName, String baseNodeId)
			throws PersistenceException;

	public String insert(NodeVariantDTO nodeVariantDTO)
			throws PersistenceException;

	public int update(NodeVariantDTO nodeVariantDTO)
			throws PersistenceException;

	public int delete(String variantId) throws PersistenceException;

	public NodeVariantDTO getNodeVariant(String variantId)
			throws PersistenceException;

	public NodeVariantDTO getNodeVariant(String baseNodeId,
			String variantName) throws PersistenceException;

	/**
	 * Results are the extended DTO type.
	 */
	public List<NodeVariantDTOE> findByBaseNodeId(String baseNodeId)
			throws PersistenceException;

	public List<String> findDocumentVariantNames(String rootNodeId)
			throws PersistenceException;

	public List<NodeVariantDTO> findDocumentVariants(String rootNodeId)
			throws PersistenceException;

	public int deleteByBaseNodeId(String id) throws PersistenceException;

	/**
	 * Looks up by root node id and variant name together.
	 */
	public List<String> getSubVariants(String rootNodeId, String variantName)
			throws PersistenceException;

	public int getVariantsCount(String nodeId) throws PersistenceException;
}
