/*
 * Tests comments, votes and node roles against one document that writeDocument creates once for
 * the whole class. The shared state lives in static fields. Each test opens that document in one
 * or more browsers, which are new instances with their own sessions, logged in as the reader or
 * the author. newUser, PASSWORD and NOT_ALLOWED are package-visible, and AdminExportTest uses them
 * too.
 */
package com.selraren.oce.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.selraren.oce.core.api.EUserEntity;
import com.selraren.oce.core.api.UserManager;
import com.selraren.oce.core.service.ServiceLocator;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Comments, votes and node roles on a public document (every user a reviewer) that "author" wrote: "reader"
 * comments and votes; a role the author gives changes what "reader" may do on the node.
 */
public class CommentVoteRoleTest extends WebTestSupport {

	/**
	 * Shared with AdminExportTest, whose users log in with this same password.
	 */
	static final String PASSWORD = "secret1";
	static final String NOT_ALLOWED = "You are not allowed to do this.";

	private static String author;
	private static String reader;
	private static String documentId;

	/** A new user with a unique name made of the prefix. */
	static String newUser(String prefix) throws Exception {
		base();
		// nanoTime modulo 10^9 appends up to nine digits. Names made during one run are therefore
		// distinct in practice, though this is not guaranteed.
		String name = prefix + System.nanoTime() % 1000000000L;
		UserManager users = ServiceLocator.getOCEService().getUserManager();
		EUserEntity user = users.createUser();
		user.setUserName(name);
		user.setPassword(PASSWORD);
		user.setEmail(name + "@example.org");
		user.setFullName("Full " + name);
		users.saveUser(user);
		return name;
	}

	/** Creates and saves a document (public group, open for everything) as the logged-in user; returns its id. */
	String createDocument(String title) throws Exception {
		post("/createDocument.do", "title", title, "category", "literature", "groupName", "public",
				"openForEditing", "on", "openForCommenting", "on", "openForVoting", "on");
		get("/saveDocument.do");
		// The id is found by title, so titles must be unique; callers add a user name to make them
		// so.
		return ServiceLocator.getOCEService().getDocumentManager().getDocumentId(title);
	}

	@BeforeClass
	public static void writeDocument() throws Exception {
		author = newUser("author");
		reader = newUser("reader");
		// A static setup has no instance browser, so it makes an instance of its own to log in and
		// create the document.
		CommentVoteRoleTest browser = new CommentVoteRoleTest();
		browser.login(author, PASSWORD);
		documentId = browser.createDocument("Shared " + author);
		assertNotNull(documentId);
	}

	private void open(String userName) throws Exception {
		login(userName, PASSWORD);
		get("/openEditableDocument.do?documentId=" + documentId);
	}

	@Test
	public void commentsAndQuickCommentsEmptyRefused() throws Exception {
		open(reader);
		assertTrue(get("/createComment.do").contains("name=\"content\""));
		// An empty comment is refused with the required-value message.
		post("/saveComment.do", "content", "");
		assertTrue(page.body().contains("A value is required."));
		post("/saveComment.do", "content", "A full comment");
		// The angle brackets must be shown HTML-escaped in the comment list.
		post("/saveQuickComment.do", "content", "A quick <comment>");
		get("/showComments.do");
		assertTrue(page.body().contains("A full comment"));
		assertTrue(page.body().contains("A quick &lt;comment&gt;"));
		assertTrue(page.body().contains(reader));
	}

	@Test
	public void votesCountedAndSecondVoteInTimeFrameRefused() throws Exception {
		open(reader);
		get("/showVotes.do");
		assertTrue(page.body().contains("Good") && page.body().contains("Fair") && page.body().contains("Poor"));
		post("/addVote.do", "value", "3");
		// One vote out of one gives that row a count of 1 and 100 percent.
		assertTrue(page.body().contains("<td>1</td>\n<td>100</td>"));
		post("/addVote.do", "value", "1");
		// A second vote by the same user within the voting time frame is refused.
		assertTrue(page.body().contains("You have already voted on this item recently."));
		CommentVoteRoleTest other = new CommentVoteRoleTest();
		other.open(author);
		other.post("/addVote.do", "value", "1");
		// With the author's vote added there are two votes in all: each row holds 1 vote, 50
		// percent, and the total is 2.
		assertTrue(other.page.body().contains("<td>1</td>\n<td>50</td>"));
		assertTrue(other.page.body().contains("<th>2</th>"));
	}

	@Test
	public void nodeRoleGivenChangesWhatTheUserMayDo() throws Exception {
		open(reader);
		assertTrue(get("/editNodeContent.do").contains(NOT_ALLOWED));
		assertTrue(get("/showUserNodeRolesRef.do").contains(NOT_ALLOWED));

		CommentVoteRoleTest owner = new CommentVoteRoleTest();
		owner.open(author);
		assertTrue(owner.get("/showUserNodeRolesRef.do").contains("<option value=\"" + reader + "\">"));
		// The user name is built so that no such user exists.
		owner.post("/addUserNodeRoleRef.do", "userName", "nobody" + author, "roleName", "editor");
		assertTrue(owner.page.body().contains("The user does not exist."));
		owner.post("/addUserNodeRoleRef.do", "userName", reader, "roleName", "boss");
		assertTrue(owner.page.body().contains("The role does not exist."));
		owner.post("/addUserNodeRoleRef.do", "userName", reader, "roleName", "editor");
		// Giving the same role twice must be refused on the second post.
		owner.post("/addUserNodeRoleRef.do", "userName", reader, "roleName", "editor");
		assertTrue(owner.page.body().contains("The user already has this role."));
		// The removal link is captured without the /oce prefix, so it can be passed straight to
		// get.
		String remove = owner.find("href=\"/oce(/removeUserNodeRoleRef.do\\?refId=[^\"]+)\"");
		assertNotNull(remove);
		CommentVoteRoleTest otherOwner = new CommentVoteRoleTest();
		// The reader logs in separately and opens a document of their own, then tries the author's
		// removal link, which must be refused.
		otherOwner.login(reader, PASSWORD);
		otherOwner.createDocument("Own " + reader);
		assertTrue(otherOwner.get(remove).contains(NOT_ALLOWED));

		open(reader);
		// With the editor role, the reader may now edit the node content, and the page loads with
		// status 200.
		assertFalse(get("/editNodeContent.do").contains(NOT_ALLOWED));
		assertEquals(page.body(), 200, page.statusCode());

		// The owner removes the role, after which the reader is refused again.
		owner.get(remove);
		assertFalse(owner.page.body().contains(reader + "</td>"));
		open(reader);
		assertTrue(get("/editNodeContent.do").contains(NOT_ALLOWED));
	}
}
