/*
 * Declares document storage: insert, full update, property-only update and delete of a
 * DocumentDTO, lookup by id as a plain or extended DTO, searches by title pattern or by a DTO used
 * as a pattern, and id resolution from a title or a node id. titleExists takes a whole DTO rather
 * than a bare title.
 */
package com.selraren.oce.persistence.spi;

import com.selraren.oce.persistence.api.PersistenceException;
import com.selraren.oce.persistence.model.DocumentDTO;
import com.selraren.oce.persistence.model.DocumentDTOE;

import java.util.List;

public interface DocumentDAM {
	
	public String insert(DocumentDTO documentDTO) throws PersistenceException;
	
	public int update(DocumentDTO documentDTO) throws PersistenceException;
	
	public int updateProperties(DocumentDTO documentDTO) throws PersistenceException;
	
	public int delete(DocumentDTO documentDTO) throws PersistenceException;
	
	public DocumentDTO get(String id) throws PersistenceException;
	
	public DocumentDTOE getDocumentDTOE(String id) throws PersistenceException;
	
	public List<DocumentDTOE> findByTitlePattern(String pattern) throws PersistenceException;
	
	public List<DocumentDTOE> findByPattern(DocumentDTO pattern) throws PersistenceException;
	
	public boolean titleExists(DocumentDTO documentDTO) throws PersistenceException;
	 
	public String getDocumentId(String title) throws PersistenceException;
	
	/**
	 * Resolves a document id from a node id, where getDocumentId takes a title.
	 */
	public String getDocumentIdByNode(String nodeId) throws PersistenceException;
}
