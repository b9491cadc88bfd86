/*
 * Loads the real configuration files the way the web application does and checks what they
 * produce: document-tree types, vote definitions in two languages, the public group's access
 * rules, and a logo change that is stored and read back. Servlet, node and user objects are built
 * by fake() as dynamic proxies that answer from a map. start() runs once and puts the OCEService
 * in ServiceLocator for all tests.
 */
package com.selraren.oce.core.service;

import static org.junit.Assert.*;

import com.selraren.oce.core.api.Node;
import com.selraren.oce.core.api.auth.AccessControler;
import com.selraren.oce.core.api.auth.UserSecurityContext;
import com.selraren.oce.core.api.nom.*;
import com.selraren.oce.web.struts.action.comment.SaveCommentAction;
import com.selraren.oce.web.struts.action.document.*;
import com.selraren.oce.core.impl.nom.OCEConfiguratorImpl;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.lang.reflect.Proxy;
import java.util.*;
import java.util.stream.Collectors;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import org.junit.BeforeClass;
import org.junit.Test;

/** Starts ConfigService and OCEService as InitServlet does, on the webapp's WEB-INF/config files. */
public class ConfigFilesTest {
	private static OCEService service;

	@SuppressWarnings("unchecked")
	private static <T> T fake(Class<T> type, Map<String, Object> answers) {
		// Each call is looked up by method name, plus ':' and the first argument when there are
		// arguments; for example getInitParameter("config-folder") looks up
		// "getInitParameter:config-folder". A key not in the map returns null.
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
				(proxy, method, args) -> answers.get(method.getName() + (args == null ? "" : ":" + args[0])));
	}

	@BeforeClass
	public static void start() throws Exception {
		Map<String, Object> context = new HashMap<>();
		String webapp = System.getProperty("oce.webapp", "src/main/webapp");
		// Registers each file under getResource:/WEB-INF/config/<name>, so
		// ServletContext.getResource finds it by path; if the folder does not exist, listFiles
		// returns null and the loop throws.
		for (File f : new File(webapp, "WEB-INF/config").listFiles())
			context.put("getResource:/WEB-INF/config/" + f.getName(), f.toURI().toURL());
		ServletConfig config = fake(ServletConfig.class, Map.of("getServletContext", fake(ServletContext.class, context),
				"getInitParameter:config-folder", "/WEB-INF/config/", "getInitParameter:runtime-config-folder", "no-runtime-config/"));
		ConfigService configService = new ConfigService(config);
		service = new OCEService();
		service.init(configService);
		ServiceLocator.setOCEService(service);
		assertEquals("admin", configService.getConfigurator().getAdministrator());
		assertEquals("Editor Colaborativo Abierto", configService.getConfigurator().getTitle("es"));
	}

	@Test
	public void typesAndVotesLoadWithBothLanguages() {
		DocumentTemplate tree = service.getDocumentTemplate();
		assertTrue(tree.getRootType().isSubtypeAllowed(tree.getType("chapter")));
		assertFalse(tree.getRootType().isSubtypeAllowed(tree.getType("paragraph")));
		// Each type having different English and Spanish names shows both languages were read.
		for (NodeType type : tree.getTypes())
			assertNotEquals(type.getName("en"), type.getName("es"));
		List<VoteDefinition> votes = service.getVoteDefinitionProvider().getVoteDefinitions();
		assertEquals(3, votes.size());
		for (VoteDefinition vote : votes)
			assertNotEquals(vote.getDisplayName("en"), vote.getDisplayName("es"));
	}

	@Test
	public void publicGroupLetsUsersReviewButOnlyTheAuthorEdit() {
		Set<String> publicRoles = service.getDocumentGroupProvider().getGroup("public").getAllUserRoles().stream()
				.map(UserRole::getName).collect(Collectors.toSet());
		// The node carries the public group's role names and has author as its author id.
		Node node = fake(Node.class, Map.of("getAuthorId", "author", "getUserRoles", publicRoles));
		AccessControler access = service.getAccessControler();
		UserSecurityContext other = user("other"), author = user("author"), anonymous = user(null);
		// Traced: another user may comment but not edit, the author may edit, and a user with a
		// null id may only view; with no node, viewing is refused too.
		assertTrue(access.isAuthorized(other, node, SaveCommentAction.class.getName()));
		assertFalse(access.isAuthorized(other, node, UpdateNodeContentAction.class.getName()));
		assertTrue(access.isAuthorized(author, node, UpdateNodeContentAction.class.getName()));
		assertFalse(access.isAuthorized(anonymous, node, SaveCommentAction.class.getName()));
		assertTrue(access.isAuthorized(anonymous, node, ShowNodeAction.class.getName()));
		assertFalse(access.isAuthorized(anonymous, null, ShowNodeAction.class.getName()));
	}

	@Test
	public void defaultsWithoutLogoAreReadThenChangedAndStored() throws Exception {
		String webapp = System.getProperty("oce.webapp", "src/main/webapp");
		// The (?s) flag lets .* span lines, so the whole logo-image element is removed and the
		// loaded defaults have no logo.
		String xml = new String(Files.readAllBytes(new File(webapp, "WEB-INF/config/oce-config.xml").toPath()), "UTF-8")
				.replaceAll("(?s)<logo-image>.*</logo-image>", "");
		// A new folder per run keeps a file stored by an earlier run from being read back.
		File file = new File("runtime-" + System.nanoTime(), "oce-config.xml");
		OCEConfigurator defaults = OCEConfiguratorImpl.load(file.getPath(), new ByteArrayInputStream(xml.getBytes("UTF-8")));
		assertNull(defaults.getLogoImageFileName());
		assertNull(defaults.getLogoImageContentType());
		defaults.setLogoImage("/WEB-INF/config/logo.png", "image/png");
		assertEquals("image/png", OCEConfiguratorImpl.load(file.getPath()).getLogoImageContentType());
	}

	private static UserSecurityContext user(String id) {
		// isAdministrator needs an answer, because a proxy method returning boolean throws
		// NullPointerException when the map gives null.
		Map<String, Object> answers = new HashMap<>(Map.of("getUserRoles", Set.of(), "isAdministrator", false));
		answers.put("getUserId", id);
		return fake(UserSecurityContext.class, answers);
	}
}
