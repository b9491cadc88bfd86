/*
 * Runs the document jobs through the real pages as two users created once per class, with the
 * author logged in before every test. Helper methods wrap the create, save, node and tree posts,
 * and read results with WebTestSupport's regex find. Further browsers, each a new instance with
 * its own session, stand for the reader or an anonymous visitor. Each test makes its own uniquely
 * titled document, so tests do not depend on one another's data.
 */
package com.selraren.oce.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.selraren.oce.core.service.ServiceLocator;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.mail.internet.MimeMessage;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The document jobs through the real pages: list and search, create, read, edit, save, history, variants,
 * delete and the per-document preferences; "author" writes public documents (every user a reviewer),
 * "reader" only reads them.
 */
public class DocumentJobsTest extends WebTestSupport {

	/**
	 * Created in users() with this password for both accounts, independent of the other test
	 * classes.
	 */
	private static final String PASSWORD = "secret";
	private static final String NOT_ALLOWED = "You are not allowed to do this.";

	private static String author;
	private static String reader;

	@BeforeClass
	public static void users() throws Exception {
		author = unique("author");
		reader = unique("reader");
		createUser(author, PASSWORD, author + "@example.org");
		createUser(reader, PASSWORD, reader + "@example.org");
	}

	@Before
	public void loginAuthor() throws Exception {
		// Runs before every test, so each test starts in the author's session; reader and
		// anonymous views use browser().
		login(author, PASSWORD);
	}

	/** Creates a document as the logged-in user (editable frames loaded), without saving it. */
	private void create(String title, String category) throws Exception {
		post("/createDocument.do", "title", title, "category", category, "groupName", "public",
				"openForEditing", "on", "openForCommenting", "on", "openForVoting", "on");
	}

	/** Saves the edited document and returns its id. */
	private String save(String title) throws Exception {
		get("/saveDocument.do");
		// Fails at once if the saved message is missing, before the id lookup.
		assertNotNull(find("(The document has been saved.)"));
		// Looked up by the given title, so a renamed document must be looked up under its new
		// name.
		return ServiceLocator.getOCEService().getDocumentManager().getDocumentId(title);
	}

	/** Adds a sub node under the selected node, which it then selects. */
	private void addNode(String type, String title, String order) throws Exception {
		// The order value places the node among its siblings: order 1 puts it first.
		post("/createNode.do", "nodeType", type, "title", title, "order", order, "groupName", "public",
				"openForEditing", "on");
	}

	/** The tree's node titles in tree order, joined by spaces. */
	private String treeOrder() throws Exception {
		get("/showDocumentTree.do");
		StringBuilder titles = new StringBuilder();
		// Takes the link text of each tree entry that targets the node frame. Titles starting with
		// < or [ are skipped, so "A B C S" lists only the plain titles.
		Matcher matcher = Pattern.compile("nodeId=[0-9a-f-]+\" target=\"node\">([^<\\[][^<]*)</a>").matcher(page.body());
		while (matcher.find()) {
			titles.append(titles.length() == 0 ? "" : " ").append(matcher.group(1));
		}
		return titles.toString();
	}

	/** The id of the tree node with this title (the tree must be on the page). */
	private String nodeId(String title) {
		// Pattern.quote makes the title match literally, even if it holds regex characters.
		return find("nodeId=([0-9a-f-]+)\" target=\"node\">" + Pattern.quote(title) + "<");
	}

	/** A second browser, logged in as the user, or anonymous for null. */
	private DocumentJobsTest browser(String userName) throws Exception {
		DocumentJobsTest other = new DocumentJobsTest();
		if (userName != null) {
			other.login(userName, PASSWORD);
		} else {
			// An anonymous browser opens /index first, so it has a session before its later
			// requests.
			other.get("/index");
		}
		return other;
	}

	@Test
	public void listAndSearchByTitleCategoryAndAuthor() throws Exception {
		String title = unique("List ");
		create(title, "science");
		String id = save(title);
		DocumentJobsTest anonymous = browser(null);
		anonymous.get("/showDocumentList.do");
		assertNotNull(anonymous.find("(name=\"titlePattern\")"));
		// substring(5) drops the five-character "List " prefix, so the search pattern is just the
		// unique part of the title.
		anonymous.post("/searchDocuments.do", "titlePattern", title.substring(5), "category", "");
		assertNotNull(anonymous.find("openDocument.do\\?documentId=" + id + "\">(" + title + ")</a>"));
		// An anonymous search must offer no editable-document links.
		assertNull(anonymous.find("(openEditableDocument)"));
		anonymous.post("/searchDocuments.do", "titlePattern", "*", "category", "technology");
		assertNull(anonymous.find("(" + title + ")"));
		get("/showDocumentList.do");
		// userDocumentsSearch limits the search to the logged-in user's own documents, so the
		// reader below finds none of the author's.
		post("/searchDocuments.do", "titlePattern", "*", "category", "science", "searchTarget", "userDocumentsSearch");
		assertNotNull(find("(openEditableDocument.do\\?documentId=" + id + ")"));
		DocumentJobsTest other = browser(reader);
		other.post("/searchDocuments.do", "titlePattern", "*", "category", "", "searchTarget", "userDocumentsSearch");
		assertNull(other.find("(" + title + ")"));
	}

	@Test
	public void createRefusesEmptyAndTakenTitle() throws Exception {
		get("/showCreateDocumentForm.do");
		assertNotNull(find("<option value=\"(literature)\""));
		create("", "science");
		assertNotNull(find("(A value is required.)"));
		String title = unique("Taken ");
		create(title, "science");
		// A successful create opens the editable frames with the document in the node frame, even
		// before saving.
		assertNotNull(find("<frame name=\"node\" src=\"(/oce/showEditableDocument.do)\""));
		save(title);
		// A taken title is refused even under another category.
		create(title, "literature");
		assertNotNull(find("(A document with this title already exists.)"));
	}

	@Test
	public void readTreeDocumentAndNodeAsHtml() throws Exception {
		String title = unique("Read ");
		create(title, "literature");
		post("/updateNodeContent.do", "nodeContent", "<p>Intro <b>bold</b></p>");
		addNode("chapter", "Chapter one", "1");
		post("/updateNodeContent.do", "nodeContent", "<p>Chapter text</p>");
		String id = save(title);
		DocumentJobsTest anonymous = browser(null);
		anonymous.get("/openDocument.do?documentId=" + id);
		assertNotNull(anonymous.find("<frame name=\"tree\" src=\"(/oce/showDocumentTree.do)\""));
		anonymous.get("/showDocumentTree.do");
		// In the tree, the selected marker must stand before the link to the whole document.
		assertNotNull(anonymous.find("(<img src='/oce/images/selected.gif')[^>]*/> \\s*<a href=\"/oce/showDocument.do\""));
		String chapter = anonymous.nodeId("Chapter one");
		anonymous.get("/showDocument.do");
		// (?s) lets .* cross line breaks between the title, the intro and the chapter heading.
		assertNotNull(anonymous.find("(?s)(<h1>" + title + "</h1>.*Intro\\s*<b>bold</b>.*<h2>Chapter one</h2>)"));
		anonymous.get("/showNode.do?nodeId=" + chapter);
		assertNotNull(anonymous.find("(<h1>Chapter one</h1><div class=\"content\"><div>\\s*<p>Chapter text</p>)"));
		anonymous.get("/viewNode.do");
		assertNotNull(anonymous.find("(<h1>Chapter one</h1>)"));
		anonymous.get("/viewDocument.do?documentId=" + id);
		assertNotNull(anonymous.find("(<h1>" + title + "</h1>)"));
		anonymous.get("/images/selected.gif");
		assertEquals("image/gif", anonymous.page.headers().firstValue("Content-Type").orElse(null));
	}

	@Test
	public void editTitleAndProperties() throws Exception {
		String other = unique("Other ");
		create(other, "science");
		save(other);
		String title = unique("Edit ");
		create(title, "science");
		save(title);
		get("/editDocument.do");
		post("/updateDocument.do", "title", title);
		assertNotNull(find("(The document has been updated.)"));
		// Renaming to the title of another saved document is refused.
		post("/updateDocument.do", "title", other);
		assertNotNull(find("(A document with this title already exists.)"));
		post("/updateDocument.do", "title", title + " 2");
		// After the rename, the heading shows the new title followed by an asterisk.
		assertNotNull(find("<h3>(" + title + " 2) \\*</h3>"));
		// openForEditing is left out, so it must come back unchecked.
		post("/updateDocumentProperties.do", "category", "technology", "groupName", "open", "openForVoting", "on",
				"abstractInfo", "Short", "keywords", "k", "license", "CC");
		assertNotNull(find("(The document properties have been updated.)"));
		assertNotNull(find("<option value=\"(technology)\" selected"));
		assertNotNull(find("<option value=\"(open)\" selected"));
		assertNotNull(find("name=\"(openForEditing)\" />"));
		assertNotNull(find("name=\"(openForVoting)\" checked/>"));
	}

	@Test
	public void editNodesTypesMovesContentAndRemoval() throws Exception {
		create(unique("Nodes "), "science");
		get("/showCreateNodeForm.do");
		// Directly under the document root, chapter is the only node type offered.
		assertEquals("<option value=\"chapter\" >Chapter</option>", find("<select name=\"nodeType\">(.*?)</select>"));
		addNode("paragraph", "Not here", "1");
		assertNotNull(find("(This node type is not allowed here.)"));
		addNode("chapter", "A", "1");
		get("/showEditableDocument.do");
		addNode("chapter", "B", "2");
		get("/showEditableDocument.do");
		addNode("chapter", "C", "3");
		// C is still selected, so S becomes a child of C.
		addNode("section", "S", "1");
		assertEquals("A B C S", treeOrder());
		String a = nodeId("A");
		get("/showEditableNode.do?nodeId=" + nodeId("C"));
		get("/editNode.do");
		// C keeps its current parent, taken from the selected option, and moves to order 1. It is
		// renamed C1 and its child S moves with it, giving "C1 S A B".
		post("/updateNode.do", "title", "C1", "nodeType", "chapter", "parentNodeId",
				find("<select name=\"parentNodeId\"><option value=\"([^\"]+)\" selected"), "order", "1");
		assertEquals("C1 S A B", treeOrder());
		get("/showEditableNode.do?nodeId=" + nodeId("S"));
		// S moves under A as its first child and becomes a paragraph, giving "C1 A S B".
		post("/updateNode.do", "title", "S", "nodeType", "paragraph", "parentNodeId", a, "order", "1");
		assertNotNull(find("<option value=\"(paragraph)\" selected"));
		assertEquals("C1 A S B", treeOrder());
		// The unclosed markup comes back closed, with the added tags shown escaped in the page.
		post("/updateNodeContent.do", "nodeContent", "<p>x<b>y");
		assertNotNull(find("(&lt;b&gt;y&lt;/b&gt;)"));
		post("/updateNodeProperties.do", "groupName", "private", "openForCommenting", "on");
		assertNotNull(find("<option value=\"(private)\" selected"));
		// openForEditing was not sent, so it is now unchecked.
		assertNotNull(find("name=\"(openForEditing)\" />"));
		get("/removeNode.do");
		assertNotNull(find("(The node has been removed.)"));
		assertEquals("C1 A B", treeOrder());
	}

	@Test
	public void saveMailsSubscribersAndDiscardRestores() throws Exception {
		String title = unique("Save ");
		create(title, "science");
		String id = save(title);
		DocumentJobsTest subscriber = browser(reader);
		subscriber.get("/openDocument.do?documentId=" + id);
		subscriber.post("/saveUserDocumentPrefs.do", "cangeNotification", "on");
		get("/editDocument.do");
		post("/updateDocument.do", "title", title + " v2");
		// Counting first means earlier mails to the reader don't matter. Exactly one more must
		// arrive, read at index before, and it must name the new title.
		int before = mail.getReceivedMessagesForDomain(reader + "@example.org").length;
		save(title + " v2");
		MimeMessage[] mails = mail.getReceivedMessagesForDomain(reader + "@example.org");
		assertEquals(before + 1, mails.length);
		assertTrue(((String) mails[before].getContent()).contains(title + " v2"));
		// The version selector now shows version 2 as selected.
		assertNotNull(find("<option value=\"[^\"]+\" selected >(2)</option>"));
		// A further rename is discarded, and the editable document must show the saved v2 title
		// again.
		post("/updateDocument.do", "title", title + " v3");
		get("/discardDocumentChanges.do");
		get("/showEditableDocument.do");
		assertNotNull(find("<h3>(" + title + " v2)</h3>"));
	}

	@Test
	public void historyListsVersionsAndShowsAPastOne() throws Exception {
		String title = unique("History ");
		create(title, "science");
		post("/updateNodeContent.do", "nodeContent", "<p>first</p>");
		save(title);
		post("/updateNodeContent.do", "nodeContent", "<p>second</p>");
		save(title);
		get("/showEditHistory.do");
		// Each save made a version; the link labelled 1 holds "first".
		String first = find("showHistoryItem.do\\?versionId=([0-9a-f-]+)\">1</a>");
		assertNotNull(find("showHistoryItem.do\\?versionId=[0-9a-f-]+\">(2)</a>"));
		get("/showHistoryItem.do?versionId=" + first);
		assertNotNull(find("(" + title + " - version: 1)"));
		assertNotNull(find("(<p>first</p>)"));
		get("/showNodeVersion.do?versionId=" + first);
		assertNotNull(find("<option value=\"" + first + "\" (selected) >1</option>"));
		// Showing the past version must not show the later content.
		assertNull(find("(<p>second</p>)"));
	}

	@Test
	public void variantsCreateEditSaveViewAndDelete() throws Exception {
		String title = unique("Variants ");
		create(title, "science");
		addNode("chapter", "Ch", "1");
		addNode("section", "Sec", "1");
		String id = save(title);
		// The reader, not the author, makes the variant, since the public group allows it.
		DocumentJobsTest other = browser(reader);
		other.get("/openDocument.do?documentId=" + id);
		other.get("/showDocumentTree.do");
		String section = other.nodeId("Sec");
		other.get("/showNode.do?nodeId=" + section);
		other.get("/showVariants.do");
		other.get("/showCreateNodeVariantForm.do");
		other.post("/createNodeVariant.do", "name", "short", "groupName", "public", "openForEditing", "on");
		other.post("/updateNodeVariantContent.do", "nodeContent", "<p>short text</p>");
		other.get("/saveNodeVariant.do");
		assertNotNull(other.find("(The variant has been saved.)"));
		String variant = other.find("showNodeVariant.do\\?variantId=([0-9a-f-]+)\">short<");
		other.get("/openEditableNodeVariant.do?variantId=" + variant);
		other.get("/editNodeVariant.do");
		other.post("/updateNodeVariant.do", "name", "brief", "groupName", "public");
		other.get("/saveNodeVariant.do");
		other.get("/showNodeVariant.do?variantId=" + variant);
		assertNotNull(other.find("(<h1>Sec \\(brief\\)</h1><div class=\"content\"><div>\\s*<p>short text</p>)"));
		other.get("/viewNodeVariant.do?variantId=" + variant);
		assertNotNull(other.find("(<p>short text</p>)"));
		other.get("/showCreateNodeVariantForm.do");
		// A second variant with a taken name is refused when saved, not when created.
		other.post("/createNodeVariant.do", "name", "brief", "groupName", "public");
		other.get("/saveNodeVariant.do");
		assertNotNull(other.find("(A variant with this name already exists.)"));
		get("/openDocument.do?documentId=" + id);
		get("/showNode.do?nodeId=" + section);
		get("/openEditableNodeVariant.do?variantId=" + variant);
		get("/deleteNodeVariant.do");
		get("/showVariants.do");
		// The author deletes the reader's variant, after which its name no longer appears in the
		// list.
		assertNull(find("(brief)"));
	}

	@Test
	public void othersReadUnlessTheGroupMakesThemEditorsAndOnlyTheAuthorDeletes() throws Exception {
		String title = unique("Delete ");
		create(title, "science");
		String id = save(title);
		DocumentJobsTest other = browser(reader);
		other.get("/openEditableDocument.do?documentId=" + id);
		other.get("/editDocument.do");
		// In the public group the reader may neither edit nor delete the author's document.
		assertNotNull(other.find("(" + NOT_ALLOWED + ")"));
		other.get("/deleteDocument.do");
		assertNotNull(other.find("(" + NOT_ALLOWED + ")"));
		get("/openEditableDocument.do?documentId=" + id);
		// Moving the document to the open group makes the reader able to edit it, as the edit form
		// then shows.
		post("/updateDocumentProperties.do", "category", "science", "groupName", "open");
		other.get("/openEditableDocument.do?documentId=" + id);
		other.get("/editDocument.do");
		assertNotNull(other.find("name=\"title\" size=\"60\" value=\"(" + title + ")\""));
		get("/deleteDocument.do");
		assertNotNull(find("(The document has been deleted.)"));
		// After the deletion, the title lookup finds no document.
		assertNull(ServiceLocator.getOCEService().getDocumentManager().getDocumentId(title));
	}

	@Test
	public void documentPreferencesMakeAFavourite() throws Exception {
		String title = unique("Prefs ");
		create(title, "science");
		String id = save(title);
		DocumentJobsTest other = browser(reader);
		other.get("/openDocument.do?documentId=" + id);
		other.get("/editUserDocumentPrefs.do");
		// The favourite checkbox starts unchecked and must be checked after the preferences are
		// saved.
		assertNotNull(other.find("name=\"(favorite)\" >"));
		other.post("/saveUserDocumentPrefs.do", "favorite", "on", "cangeNotification", "on");
		assertNotNull(other.find("name=\"(favorite)\" checked>"));
		assertNotNull(other.find("name=\"(cangeNotification)\" checked>"));
		other.get("/showFavourites.do");
		assertNotNull(other.find("openDocument.do\\?documentId=" + id + "\">(" + title + ")<"));
	}
}
