/*
 * Gives the persistence tests one shared FacadeService and builders for unsaved users, nodes and
 * documents. facades() makes the iBATIS factory, initialises it, passes it to
 * PersistenceService.getInstance and starts a FacadeService on that service. Later calls return
 * the same FacadeService, and factory() reaches the DAMs of the same service.
 */
package com.selraren.oce.persistence;

import com.selraren.oce.core.service.FacadeService;
import com.selraren.oce.persistence.api.PersistenceException;
import com.selraren.oce.persistence.api.PersistenceService;
import com.selraren.oce.persistence.api.model.CompositeDocument;
import com.selraren.oce.persistence.api.model.CompositeNode;
import com.selraren.oce.persistence.ibatis.IBATISPersistenceFactory;
import com.selraren.oce.persistence.model.DocumentDTO;
import com.selraren.oce.persistence.model.NodeDTO;
import com.selraren.oce.persistence.model.NodeVersionDTO;
import com.selraren.oce.persistence.model.UserDTO;
import com.selraren.oce.persistence.spi.PersistenceFactory;

import java.sql.Timestamp;
import java.util.UUID;

/**
 * Builds the persistence layer once per JVM as InitServlet does. The test database.properties
 * points it at a private in-memory H2 database, shared by all test classes, so data get unique
 * names.
 */
public class PersistenceTestSupport {

	private static PersistenceService service = null;
	private static FacadeService facades = null;

	/**
	 * Synchronized so that concurrent first calls build everything once; the order matters, since
	 * FacadeService.init takes the service made from the initialised factory.
	 */
	public static synchronized FacadeService facades() {
		if (facades == null) {
			IBATISPersistenceFactory factory = new IBATISPersistenceFactory();
			factory.init();
			service = PersistenceService.getInstance(factory);
			facades = new FacadeService();
			facades.init(service);
		}
		return facades;
	}

	public static PersistenceFactory factory() {
		// Called for its side effect: it sets service, which is null until the first facades()
		// call.
		facades();
		return service.getPersistenceFactory();
	}

	/**
	 * For example unique("user") gives "user-" followed by a random UUID.
	 */
	public static String unique(String prefix) {
		return prefix + "-" + UUID.randomUUID();
	}

	public static UserDTO user(String userName) {
		UserDTO user = new UserDTO();
		user.setUserName(userName);
		user.setPassword("secret");
		user.setEmail(userName + "@example.org");
		user.setFullName("Full " + userName);
		return user;
	}

	public static String newUser() throws PersistenceException {
		return facades().getUserFacade().save(user(unique("user")));
	}

	/**
	 * A node not yet saved, as OCEDocumentFactory makes them.
	 */
	public static CompositeNode newNode(String authorId, String title, String content) {
		NodeDTO dto = new NodeDTO();
		// One timestamp serves as both the creation and the update time of the new node.
		Timestamp now = new Timestamp(System.currentTimeMillis());
		dto.setCreateTime(now);
		dto.setUpdateTime(now);
		dto.setAuthorId(authorId);
		CompositeNode node = new CompositeNode(dto);
		NodeVersionDTO version = new NodeVersionDTO();
		version.setAuthorId(authorId);
		version.setType("section");
		node.setCurrentVersion(version);
		node.setTitle(title);
		node.setContent(content);
		return node;
	}

	public static CompositeDocument newDocument(String authorId, String title, CompositeNode... subnodes) {
		DocumentDTO dto = new DocumentDTO();
		dto.setAuthorId(authorId);
		CompositeDocument document = new CompositeDocument(dto);
		// The root node takes the document's title, with content "abstract of <title>", and the
		// given subnodes are appended in order.
		document.setRootNode(newNode(authorId, title, "abstract of " + title));
		document.setTitle(title);
		document.setCategory("science");
		for (CompositeNode subnode : subnodes) {
			document.getRootNode().addNode(subnode);
		}
		return document;
	}
}
