/*
 * Starts, once per JVM, a GreenMail SMTP server and a Jetty server holding the webapp, and gives
 * each test instance its own HttpClient so cookies and sessions are not shared between tests. get
 * and post both go through send, which stores the response in page; find then reads that page, so
 * it must follow a request. createUser reaches the program's services through ServiceLocator in
 * the same JVM, and the parent-first class loading set here lets the webapp use the same classes
 * as the test.
 */
package com.selraren.oce.web;

import java.io.IOException;
import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.WebAppContext;

import com.icegreen.greenmail.util.GreenMail;
import com.selraren.oce.core.api.EUserEntity;
import com.selraren.oce.core.api.UserManager;
import com.selraren.oce.core.service.ServiceLocator;
import com.icegreen.greenmail.util.ServerSetupTest;

/**
 * Test harness for the job tests: the webapp (its web.xml, struts-config and JSPs) served by Jetty 9.4 inside
 * the test run, GreenMail as the SMTP server of oce-config.xml, and a browser-like client keeping its cookies.
 */
public abstract class WebTestSupport {

	/**
	 * Started by base; null until its first call.
	 */
	protected static GreenMail mail;

	/**
	 * Null until the server is up, so it also serves as the start-once flag.
	 */
	private static String base;

	/** This test's browser: its own cookies, so its own session. */
	protected final HttpClient browser = HttpClient.newBuilder().cookieHandler(new CookieManager())
			.followRedirects(HttpClient.Redirect.NORMAL).build();

	/** The last page this browser got. */
	protected HttpResponse<String> page;

	/**
	 * Synchronized together with the null check so the servers start only once; later calls just
	 * return the URL.
	 */
	protected static synchronized String base() throws Exception {
		if (base == null) {
			mail = new GreenMail(ServerSetupTest.SMTP);
			mail.start();
			Server server = new Server();
			ServerConnector connector = new ServerConnector(server);
			// No port is set, so Jetty picks a free one, which is read back after start.
			connector.setHost("127.0.0.1");
			server.addConnector(connector);
			// AnnotationConfiguration makes Jetty run servlet container initializers, which the
			// JSP engine needs.
			Configuration.ClassList.setServerDefault(server).addBefore(
					"org.eclipse.jetty.webapp.JettyWebXmlConfiguration",
					"org.eclipse.jetty.annotations.AnnotationConfiguration");
			WebAppContext webapp = new WebAppContext(System.getProperty("oce.webapp", "src/main/webapp"), "/oce");
			webapp.setParentLoaderPriority(true);
			// Only container jars whose names match this pattern are scanned for tag libraries and
			// initializers.
			webapp.setAttribute("org.eclipse.jetty.server.webapp.ContainerIncludeJarPattern",
					".*/(struts-taglib|jstl|apache-jsp|taglibs)[^/]*\\.jar$");
			// A webapp that fails to start makes start() throw instead of leaving the context
			// unavailable.
			webapp.setThrowUnavailableOnStartupException(true);
			server.setHandler(webapp);
			server.start();
			base = "http://127.0.0.1:" + connector.getLocalPort() + "/oce";
		}
		return base;
	}

	/** GETs a path under the context (e.g. "/login.do?x=1") and returns the body. */
	protected String get(String path) throws Exception {
		return send(HttpRequest.newBuilder(URI.create(base() + path)).GET());
	}

	/** POSTs a form: name/value pairs in turn. */
	protected String post(String path, String... pairs) throws Exception {
		StringBuilder body = new StringBuilder();
		// Arguments are read two at a time, and an odd count makes pairs[i + 1] throw; ("a", "x
		// y", "b", "&") gives a=x+y&b=%26.
		for (int i = 0; i < pairs.length; i += 2) {
			if (body.length() > 0) {
				body.append('&');
			}
			body.append(URLEncoder.encode(pairs[i], StandardCharsets.UTF_8)).append('=')
					.append(URLEncoder.encode(pairs[i + 1], StandardCharsets.UTF_8));
		}
		return send(HttpRequest.newBuilder(URI.create(base() + path))
				.header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString(body.toString())));
	}

	private String send(HttpRequest.Builder request) throws IOException, InterruptedException {
		// Replaces page on every request; redirects are followed, so page holds the final
		// response.
		page = browser.send(request.build(), HttpResponse.BodyHandlers.ofString());
		return page.body();
	}

	/** The first group of a pattern in the last page, or null. */
	protected String find(String regex) {
		Matcher matcher = Pattern.compile(regex).matcher(page.body());
		// Only the first match counts, and the pattern needs a group, or group(1) throws.
		return matcher.find() ? matcher.group(1) : null;
	}

	/** A name no other test uses (all test classes share one database). */
	protected static String unique(String prefix) {
		// For example, unique("u") gives u followed by the digits of the nanoTime reading.
		return prefix + System.nanoTime();
	}

	/** Registers a user through the program's UserManager (no captcha); returns the user id. */
	protected static String createUser(String userName, String password, String email) throws Exception {
		// Ensures the webapp has started before its service is used.
		base();
		UserManager users = ServiceLocator.getOCEService().getUserManager();
		EUserEntity user = users.createUser();
		user.setUserName(userName);
		user.setPassword(password);
		user.setFullName("Full " + userName);
		user.setEmail(email);
		return users.saveUser(user);
	}

	/** Opens the home page (which starts the session) and logs in. */
	protected void login(String userName, String password) throws Exception {
		get("/index");
		post("/login.do", "userName", userName, "password", password);
	}
}
