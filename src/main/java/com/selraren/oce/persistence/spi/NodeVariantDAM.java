package com.selraren.oce.persistence.spi;

import com.selraren.oce.persistence.api.PersistenceException;
import com.selraren.oce.persistence.model.NodeVariantDTO;
import com.selraren.oce.persistence.model.NodeVariantDTOE;

import java.util.List;

/**
 * Variant storage. A variant is found either by its node id or by its base node id and variant
 * name.
 */
public interface NodeVariantDAM {

	/**
	 * Returns only the id. getNodeVariant with the same arguments returns the whole DTO.
	 */
	public String getVariantId(String baseNodeId, String variantName)
			throws PersistenceException;

	public String insert(NodeVariantDTO nodeVariantDTO)
			throws PersistenceException;

	public int update(NodeVariantDTO nodeVariantDTO)
			throws PersistenceException;

	public int delete(String nodeId) throws PersistenceException;

	public NodeVariantDTO getNodeVariant(String nodeId)
			throws PersistenceException;

	public NodeVariantDTO getNodeVariant(String baseNodeId,
			String variantName) throws PersistenceException;

	/**
	 * The parameter is a base node id despite the method name. Results are the extended DTO type.
	 */
	public List<NodeVariantDTOE> findByNodeId(String baseNodeId)
			throws PersistenceException;

	public List<String> findDocumentVariantNames(String documentId)
			throws PersistenceException;

	public List<NodeVariantDTO> findDocumentVariants(String documentId)
			throws PersistenceException;

	/**
	 * Removes every variant of one base node and returns the count.
	 */
	public int deleteByBaseNodeId(String id) throws PersistenceException;

	/**
	 * Looks up by node id and variant name together.
	 */
	public List<String> getSubVariants(String nodeId, String variantName)
			throws PersistenceException;

	public int getVariantsCount(String nodeId) throws PersistenceException;
}
