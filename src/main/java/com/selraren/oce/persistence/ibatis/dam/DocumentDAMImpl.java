package com.selraren.oce.persistence.ibatis.dam;

import com.ibatis.sqlmap.client.SqlMapClient;
import com.selraren.oce.persistence.api.PersistenceException;
import com.selraren.oce.persistence.ibatis.UUIDGenerator;
import com.selraren.oce.persistence.model.DocumentDTO;
import com.selraren.oce.persistence.model.DocumentDTOE;
import com.selraren.oce.persistence.spi.DocumentDAM;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Persistence interface to operate on DocumentT records.
 * 
 */
public class DocumentDAMImpl implements DocumentDAM {

	/** The sql map client. */
	private SqlMapClient sqlMapClient = null;

	/** The find query names. */
	private Map<String, String> findQueryNames = new HashMap<String, String>();

	/**
	 * Default constructor.
	 * 
	 * @param sqlMapClient
	 *                Reference to the SqlMapClient instance associated to this
	 *                transaction.
	 */
	public DocumentDAMImpl(SqlMapClient sqlMapClient) {
		this.sqlMapClient = sqlMapClient;

		// The key holds three flags in a fixed order: title, author, category. For example, a
		// title plus a category with no author gives "101", which maps to
		// selectByCategoryAndTitlePattern. The title flag is always set, so no key starts with "0".
		this.findQueryNames.put("100", "DOCUMENT.selectByTitlePattern2");
		this.findQueryNames.put("101", "DOCUMENT.selectByCategoryAndTitlePattern");
		this.findQueryNames.put("110", "DOCUMENT.selectByAuthorIdAndTitlePattern");
		this.findQueryNames.put("111", "DOCUMENT.selectByAuthorIdAndTitlePatternAndCategory");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.selraren.oce.persistence.spi.DocumentDAM#insert(com.selraren.oce.persistence.model.DocumentDTO)
	 */
	public String insert(DocumentDTO documentDTO) throws PersistenceException {
		try {
			// The DTO's id is replaced by a newly generated one before the insert, and the
			// caller's object keeps it.
			documentDTO.setId(UUIDGenerator.generateID());
			sqlMapClient.insert("DOCUMENT.insert", documentDTO);
			return documentDTO.getId();
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.selraren.oce.persistence.spi.DocumentDAM#update(com.selraren.oce.persistence.model.DocumentDTO)
	 */
	public int update(DocumentDTO documentDTO) throws PersistenceException {
		try {
			return sqlMapClient.update("DOCUMENT.update", documentDTO);
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.selraren.oce.persistence.spi.DocumentDAM#updateProperties(com.selraren.oce.persistence.model.DocumentDTO)
	 */
	public int updateProperties(DocumentDTO documentDTO)
			throws PersistenceException {
		try {
			return sqlMapClient.update("DOCUMENT.updateProperties", documentDTO);
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.selraren.oce.persistence.spi.DocumentDAM#delete(com.selraren.oce.persistence.model.DocumentDTO)
	 */
	public int delete(DocumentDTO documentDTO) throws PersistenceException {
		try {
			// Only the id is used. The other fields of the DTO play no part in the delete.
			return sqlMapClient.delete("DOCUMENT.delete", documentDTO.getId());
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.selraren.oce.persistence.spi.DocumentDAM#get(java.lang.String)
	 */
	public DocumentDTO get(String documentId) throws PersistenceException {
		try {
			// Returns null when no document has this id.
			return (DocumentDTO) sqlMapClient.queryForObject("DOCUMENT.select", documentId);
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.selraren.oce.persistence.spi.DocumentDAM#getDocumentDTOE(java.lang.String)
	 */
	public DocumentDTOE getDocumentDTOE(String documentId)
			throws PersistenceException {
		try {
			return (DocumentDTOE) sqlMapClient.queryForObject("DOCUMENT.selectDTOE", documentId);
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.selraren.oce.persistence.spi.DocumentDAM#findByTitlePattern(java.lang.String)
	 */
	@SuppressWarnings("unchecked")
	public List<DocumentDTOE> findByTitlePattern(String titlePattern)
			throws PersistenceException {
		try {
			// The pattern is wrapped as a substring match, so "java" becomes "%java%". Wildcards
			// inside titlePattern are passed through, and a null titlePattern becomes "%null%".
			String pattern = "%" + titlePattern + "%";
			List documents = sqlMapClient.queryForList("DOCUMENT.selectByTitlePattern", pattern);
			List<DocumentDTOE> documentList = new ArrayList<DocumentDTOE>();
			Iterator documentsIt = documents.iterator();
			while (documentsIt.hasNext()) {
				documentList.add((DocumentDTOE) documentsIt.next());
			}
			return documentList;
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.selraren.oce.persistence.spi.DocumentDAM#findByPattern(com.selraren.oce.persistence.model.DocumentDTO)
	 */
	@SuppressWarnings("unchecked")
	public List<DocumentDTOE> findByPattern(DocumentDTO pattern)
			throws PersistenceException {
		try {
			String query = null;
			Map<String, String> params = new HashMap<String, String>();
			StringBuffer queryKey = new StringBuffer();

			// An empty title becomes "%%" and a missing one "%", both matching every title, so the
			// title flag is always set. Author and category are treated as absent when they are
			// blank.
			if (pattern.getTitle() != null) {
				params.put("titlePattern", "%" + pattern.getTitle() + "%");
				queryKey.append("1");
			} else {
				params.put("titlePattern", "%");
				queryKey.append("1");
			}

			// The flag order must match the map keys built in the constructor. Swapping these
			// blocks would send queries to the wrong statement.
			String authorId = pattern.getAuthorId();
			if (authorId != null && authorId.trim().length() > 0) {
				params.put("authorId", authorId);
				queryKey.append("1");
			} else {
				queryKey.append("0");
			}

			String category = pattern.getCategory();
			if (category != null && category.trim().length() > 0) {
				params.put("category", category);
				queryKey.append("1");
			} else {
				queryKey.append("0");
			}

			// A flag string with no map entry skips the query entirely.
			query = findQueryNames.get(queryKey.toString());
			if (query != null) {
				List documents = sqlMapClient.queryForList(query, params);
				List<DocumentDTOE> documentList = new ArrayList<DocumentDTOE>();
				Iterator documentsIt = documents.iterator();
				while (documentsIt.hasNext()) {
					documentList.add((DocumentDTOE) documentsIt.next());
				}
				return documentList;
			}
			// Not reached, as the title flag is always set and every key starting with "1" is
			// registered.
			return null;
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.selraren.oce.persistence.spi.DocumentDAM#getDocumentId(java.lang.String)
	 */
	public String getDocumentId(String title) throws PersistenceException {
		try {
			// Returns null when no document has this title. If the title matches several rows,
			// iBATIS fails the single-row query, and that failure surfaces as a
			// PersistenceException.
			return (String) sqlMapClient.queryForObject("DOCUMENT.getId", title);
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.selraren.oce.persistence.spi.DocumentDAM#titleExists(com.selraren.oce.persistence.model.DocumentDTO)
	 */
	@SuppressWarnings("unchecked")
	public boolean titleExists(DocumentDTO documentDTO)
			throws PersistenceException {
		try {
			// The whole DTO is passed so the statement can use several of its fields. Any returned
			// row counts as a clash.
			List result = sqlMapClient.queryForList("DOCUMENT.getPeerId", documentDTO);
			if (result != null && result.size() > 0) {
				return true;
			}
			return false;
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.selraren.oce.persistence.spi.DocumentDAM#getDocumentIdByNode(java.lang.String)
	 */
	public String getDocumentIdByNode(String nodeId)
		throws PersistenceException {
		try {
			// Returns null when the node belongs to no document.
			return (String) sqlMapClient.queryForObject("DOCUMENT.getIdByNodeId", nodeId);
		} catch (SQLException e) {
			throw new PersistenceException(e);
		}
	}
}
