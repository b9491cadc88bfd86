/*
 * Drives the running web application over HTTP through WebTestSupport's browser, page, get, post
 * and login. It checks the administrator pages and the export of a whole document, a node, a past
 * version and a variant. A class-level setup first makes sure an "admin" account with a known
 * password exists. The administration tests change shared configuration through the pages and
 * restore it from the configurator in finally blocks. The export test builds its own document as a
 * fresh user and reads the XML, XSL-FO and PDF output, pulling PDF text out with pdfText.
 */
package com.selraren.oce.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selraren.oce.core.api.DocumentManager;
import com.selraren.oce.core.api.EUserEntity;
import com.selraren.oce.core.api.Node;
import com.selraren.oce.core.api.NodeVersionEntity;
import com.selraren.oce.core.api.UserManager;
import com.selraren.oce.core.api.nom.OCEConfigurator;
import com.selraren.oce.core.impl.nom.OCEConfiguratorImpl;
import com.selraren.oce.core.service.ServiceLocator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URI;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Administration (for the administrator only) and export of what is selected. The administration tests put the
 * title, texts and logo back as they were, since the runtime folder outlives the test.
 */
public class AdminExportTest extends WebTestSupport {

	private static final String ADMIN_PASSWORD = "adminpw";

	/**
	 * base() is called before ServiceLocator is used, as newUser also does. An admin left over
	 * from an earlier run only gets its password reset, so reruns against the same runtime folder
	 * never create the user twice.
	 */
	@BeforeClass
	public static void admin() throws Exception {
		base();
		UserManager users = ServiceLocator.getOCEService().getUserManager();
		String id = users.getUserId("admin");
		if (id == null) {
			EUserEntity user = users.createUser();
			user.setUserName("admin");
			user.setPassword(ADMIN_PASSWORD);
			user.setEmail("admin@example.org");
			user.setFullName("Administrator");
			users.saveUser(user);
		} else {
			users.changePassword(id, ADMIN_PASSWORD);
		}
	}

	private static OCEConfigurator configurator() {
		return ServiceLocator.getConfigService().getConfigurator();
	}

	/**
	 * Unlike get, this returns the raw bytes, so binary bodies such as the logo and the PDF are
	 * compared unchanged. It never assigns page.
	 */
	private HttpResponse<byte[]> getBytes(String path) throws Exception {
		return browser.send(HttpRequest.newBuilder(URI.create(base() + path)).GET().build(),
				HttpResponse.BodyHandlers.ofByteArray());
	}

	@Test
	public void adminPagesForTheAdministratorOnly() throws Exception {
		String notAllowed = CommentVoteRoleTest.NOT_ALLOWED;
		get("/index");
		// Covers an action, the admin entry page and a JSP reached directly. Each must refuse an
		// anonymous session that /index has just opened.
		for (String path : new String[] { "/admin", "/admin/editTitle.do", "/jsp/admin/editLogoImage.jsp" }) {
			assertTrue(path, get(path).contains(notAllowed));
		}
		login(CommentVoteRoleTest.newUser("plain"), CommentVoteRoleTest.PASSWORD);
		assertTrue(get("/admin").contains(notAllowed));
		assertTrue(get("/admin/editText.do?textType=about").contains(notAllowed));
		// Logging in again in the same browser switches this session from the plain user to the
		// administrator.
		login("admin", ADMIN_PASSWORD);
		assertTrue(get("/admin").contains("/oce/admin/editText.do?textType=legalNotes"));
		assertFalse(page.body().contains(notAllowed));
	}

	@Test
	public void firstChangeWritesTheRuntimeConfiguration() throws Exception {
		// The temporary directory is new, so its runtime subfolder does not exist yet. Loading
		// with a defaults stream and then changing a value must write the file there.
		File file = new File(Files.createTempDirectory("oce").toFile(), "runtime/oce-config.xml");
		// The oce.webapp system property can point at another webapp folder; otherwise the source
		// folder is used.
		try (InputStream defaults = new FileInputStream(System.getProperty("oce.webapp", "src/main/webapp")
				+ "/WEB-INF/config/oce-config.xml")) {
			OCEConfiguratorImpl.load(file.getPath(), defaults).setVotingTimeFrame(3);
		}
		// A second load, without defaults, must read back the voting time frame of 3 written by
		// the first.
		assertEquals(3, OCEConfiguratorImpl.load(file.getPath()).getVotingTimeframeInDays());
	}

	@Test
	public void titleInEachLanguage() throws Exception {
		// Both titles are saved before any change, so the finally block can restore them whatever
		// assertion fails.
		Map<String, String> old = new HashMap<String, String>();
		old.put("en", configurator().getTitle("en"));
		old.put("es", configurator().getTitle("es"));
		try {
			login("admin", ADMIN_PASSWORD);
			// The edit form must show the current Spanish title as the value of the input named
			// es.
			assertTrue(get("/admin/editTitle.do").contains("name=\"es\" value=\"" + old.get("es") + "\""));
			// The Spanish value holds the non-ASCII í, checking that it survives form posting and
			// is shown back in the page.
			post("/admin/updateTitle.do", "en", "Test title", "es", "T\u00edtulo de prueba");
			assertTrue(page.body().contains("The title has been updated."));
			assertTrue(page.body().contains("value=\"T\u00edtulo de prueba\""));
			assertTrue(get("/jsp/menu.jsp").contains("Test title"));
		} finally {
			configurator().setTitle(old);
		}
	}

	@Test
	public void textsInEachLanguageShownToEveryUser() throws Exception {
		try {
			login("admin", ADMIN_PASSWORD);
			assertTrue(get("/admin/editText.do?textType=copyright").contains("<h2>Copyright</h2>"));
			// With both value and save present, updateText.do stores the text for the given
			// locale.
			post("/admin/updateText.do", "textType", "copyright", "locale", "es", "value", "<p>Derechos 7</p>", "save", "x");
			assertTrue(page.body().contains("The text has been updated."));
			post("/admin/updateText.do", "textType", "copyright", "locale", "en", "value", "<p>Rights 7</p>", "save", "x");
			// Without value and save, the post only switches the edited locale. The stored Spanish
			// text must then come back HTML-escaped inside the form.
			post("/admin/updateText.do", "textType", "copyright", "locale", "es");
			assertTrue(page.body().contains("&lt;p&gt;Derechos 7&lt;/p&gt;"));

			// A new instance is a second browser with its own session, not logged in.
			AdminExportTest anonymous = new AdminExportTest();
			anonymous.get("/index");
			assertTrue(anonymous.get("/jsp/text.jsp?text=copyright").contains("<p>Rights 7</p>"));
			// Switching the anonymous session to Spanish makes text.jsp serve the Spanish text
			// instead of the English one.
			anonymous.post("/changeLocale.do", "languageCode", "es");
			assertTrue(anonymous.get("/jsp/text.jsp?text=copyright").contains("<p>Derechos 7</p>"));
		} finally {
			// The texts are kept as files in oce-runtime, named by text type and locale; deleting
			// them removes the test values.
			new File("oce-runtime/copyright_en.html").delete();
			new File("oce-runtime/copyright_es.html").delete();
		}
	}

	@Test
	public void logoUploadedThenServed() throws Exception {
		String oldName = configurator().getLogoImageFileName();
		String oldType = configurator().getLogoImageContentType();
		// A short byte array sent as the logo and later compared byte for byte with what /logo
		// serves.
		byte[] image = { (byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 1, 2, 3, 4 };
		try {
			login("admin", ADMIN_PASSWORD);
			assertTrue(get("/admin/editLogoImage.do").contains("enctype=\"multipart/form-data\""));
			// The multipart body is built by hand, since the JDK HttpClient has no multipart
			// publisher. It holds one part named logoImage, with a file name and content type,
			// followed by the closing boundary.
			String boundary = "oceboundary";
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"logoImage\"; filename=\"testlogo.png\"\r\n"
					+ "Content-Type: image/png\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
			body.write(image);
			body.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.US_ASCII));
			HttpResponse<String> upload = browser.send(HttpRequest.newBuilder(URI.create(base() + "/admin/updateLogoImage.do"))
					.header("Content-Type", "multipart/form-data; boundary=" + boundary)
					.POST(HttpRequest.BodyPublishers.ofByteArray(body.toByteArray())).build(), HttpResponse.BodyHandlers.ofString());
			assertEquals(200, upload.statusCode());

			// Fetched from a fresh anonymous browser, so /logo must be served without the admin
			// session.
			HttpResponse<byte[]> logo = new AdminExportTest().getBytes("/logo");
			assertEquals("image/png", logo.headers().firstValue("Content-Type").orElse(""));
			assertArrayEquals(image, logo.body());
		} finally {
			// Puts back the previous logo name and type and removes the uploaded file from the
			// runtime folder.
			configurator().setLogoImage(oldName, oldType);
			new File("oce-runtime/testlogo.png").delete();
		}
	}

	/** The text of a PDF's content streams: their literal strings, inflated where compressed. */
	private static String pdfText(byte[] pdf) throws Exception {
		// ISO-8859-1 maps each byte to exactly one char and back. String offsets therefore equal
		// byte offsets, and binary stream data survives the conversions.
		String raw = new String(pdf, StandardCharsets.ISO_8859_1);
		StringBuilder text = new StringBuilder();
		// The lookbehind keeps the keyword inside "endstream" from being taken as the start of
		// another stream.
		Matcher stream = Pattern.compile("(?<!end)stream\r?\n").matcher(raw);
		while (stream.find()) {
			// Each stream runs up to the next endstream after its start; a stream without one
			// gives -1 and substring throws.
			int end = raw.indexOf("endstream", stream.end());
			byte[] data = raw.substring(stream.end(), end).getBytes(StandardCharsets.ISO_8859_1);
			String content = new String(data, StandardCharsets.ISO_8859_1);
			// Each stream is first tried as zlib data. If inflation throws DataFormatException,
			// content keeps the raw text.
			Inflater inflater = new Inflater();
			inflater.setInput(data);
			// A 1 MiB buffer filled by a single inflate call, so any output beyond that size is
			// cut off.
			byte[] buffer = new byte[1 << 20];
			try {
				content = new String(buffer, 0, inflater.inflate(buffer), StandardCharsets.ISO_8859_1);
			} catch (DataFormatException e) {
				// not compressed
			}
			// Matches a PDF literal string in parentheses, allowing backslash escapes but not
			// nested parentheses. The group is appended with its escapes left as they are.
			Matcher literal = Pattern.compile("\\(((?:[^()\\\\]|\\\\.)*)\\)").matcher(content);
			while (literal.find()) {
				text.append(literal.group(1));
			}
		}
		return text.toString();
	}

	@Test
	public void exportOfDocumentNodeVariantAndPastVersion() throws Exception {
		String writer = CommentVoteRoleTest.newUser("writer");
		login(writer, CommentVoteRoleTest.PASSWORD);
		// newUser appends a number to the six-letter prefix "writer", so substring(6) keeps just
		// that number and the title differs per user.
		String title = "Export" + writer.substring(6);
		post("/createDocument.do", "title", title, "category", "science", "groupName", "public");
		// The chapter is created under the document root and becomes the selected node, so the
		// following content and section go to it.
		post("/createNode.do", "nodeType", "chapter", "order", "1", "title", "Chapter one", "groupName", "public");
		post("/updateNodeContent.do", "nodeContent", "<p>First text</p>");
		post("/createNode.do", "nodeType", "section", "order", "1", "title", "Section one", "groupName", "public");
		get("/saveDocument.do");
		DocumentManager documents = ServiceLocator.getOCEService().getDocumentManager();
		String documentId = documents.getDocumentId(title);
		String chapterId = documents.getDocument(documentId).getRootNode().getSubNodes().get(0).getId();
		get("/showEditableNode.do?nodeId=" + chapterId);
		// The chapter's content is changed and the document saved again, so the chapter gets a
		// past version holding "First text".
		post("/updateNodeContent.do", "nodeContent", "<p>Second text</p>");
		get("/saveDocument.do");
		// The document is read again after the second save, so chapter reflects both of its
		// versions.
		Node chapter = documents.getDocument(documentId).getRootNode().getSubNodes().get(0);
		Node section = chapter.getSubNodes().get(0);
		get("/showEditableNode.do?nodeId=" + section.getId());
		// The variant is created on the section, which was selected just before.
		post("/createNodeVariant.do", "name", "short", "groupName", "public");
		post("/updateNodeVariantContent.do", "nodeContent", "<p>Variant text</p>");
		get("/saveNodeVariant.do");

		get("/openDocument.do?documentId=" + documentId);
		// Export needs a mimeType parameter; missing and unsupported values each give their own
		// message.
		assertTrue(get("/export").contains("No export format was given."));
		assertTrue(get("/export?mimeType=text/plain").contains("This export format is not supported."));
		// With the whole document open, the XML export carries its title and the chapter's current
		// text.
		assertTrue(get("/export?mimeType=application/xml").contains("<title>" + title + "</title>"));
		assertTrue(page.body().contains("Second text"));
		assertTrue(get("/export?mimeType=application/xsl-fo").contains("<fo:root"));
		assertTrue(page.body().contains(title));
		// getBytes keeps the PDF binary, so its header and compressed streams are not altered by
		// text decoding.
		HttpResponse<byte[]> pdf = getBytes("/export?mimeType=application/pdf");
		assertEquals("application/pdf", pdf.headers().firstValue("Content-Type").orElse(""));
		assertEquals("%PDF-", new String(pdf.body(), 0, 5, StandardCharsets.ISO_8859_1));
		// The title must appear in a literal string of some content stream, inflated or not.
		assertTrue(pdfText(pdf.body()).contains(title));

		get("/showNode.do?nodeId=" + chapterId);
		// After the chapter is shown, export covers only that node, so the document title must be
		// absent.
		assertTrue(get("/export?mimeType=application/xml").contains("Chapter one"));
		assertFalse(page.body().contains(title));
		// Shows each version other than the current one. With the two versions saved here, that is
		// the one holding "First text", and export then works on it.
		for (NodeVersionEntity version : chapter.getVersions()) {
			if (!version.getId().equals(chapter.getCurrentVersion().getId())) {
				get("/showNodeVersion.do?versionId=" + version.getId());
			}
		}
		assertTrue(get("/export?mimeType=application/xml").contains("First text"));
		assertFalse(page.body().contains("Second text"));

		// The section has one variant, so index 0 is the one saved above.
		String variantId = section.getVariants().get(0).getId();
		get("/showNodeVariant.do?variantId=" + variantId);
		assertTrue(get("/export?mimeType=application/xml").contains("Variant text"));
	}
}
