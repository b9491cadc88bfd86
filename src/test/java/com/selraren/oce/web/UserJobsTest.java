/*
 * Drives the user pages of the running webapp as one browser would, checking the returned HTML
 * with regular expressions and, where a change should be stored, reading it back through the
 * ServiceLocator managers. Before each test, newUser makes a new user whose unique name keeps it
 * apart from other tests in the shared database. All requests of a test go through one
 * cookie-keeping client, so a login or language change made by one request governs the later
 * requests of that test. find always searches the last page fetched.
 */
package com.selraren.oce.web;

import static org.junit.Assert.*;

import com.selraren.oce.core.api.EDocument;
import com.selraren.oce.core.api.EUserDocumentPrefEntity;
import com.selraren.oce.core.api.UserDocumentPrefEntity;
import com.selraren.oce.core.api.UserDocumentPrefManager;
import com.selraren.oce.core.api.UserManager;
import com.selraren.oce.core.service.OCEService;
import com.selraren.oce.core.service.ServiceLocator;

import java.net.CookieManager;
import java.net.HttpCookie;

import javax.mail.internet.MimeMessage;

import org.junit.Before;
import org.junit.Test;

/**
 * The frame and the user jobs, through the real pages: home, registration refusals, login and logout,
 * language, profile, forgotten password, preferences.
 */
public class UserJobsTest extends WebTestSupport {

	private String userName;

	private String email;

	/**
	 * Runs before every test, so each test gets its own user with password "secret" and an address
	 * at example.org.
	 */
	@Before
	public void newUser() throws Exception {
		userName = unique("u");
		email = userName + "@example.org";
		createUser(userName, "secret", email);
	}

	@Test
	public void homePageShowsTitleLogoAndAnonymousMenu() throws Exception {
		assertTrue(get("/index").contains("<title>Open Collaborative Editor</title>"));
		// The index page is a frameset, so the menu and its links are checked on the menu page
		// itself, fetched next.
		assertNotNull(find("<frame name=\"content\" src=\"(/oce/jsp/welcome.jsp)\""));
		get("/jsp/menu.jsp");
		assertTrue(page.body().contains("<img src=\"/oce/logo\""));
		assertNotNull(find("(Open Collaborative Editor)"));
		assertNotNull(find("href=\"/oce/jsp/user/login.jsp\">(Log in)"));
		// An anonymous visitor must get no logout link; find returns null when the pattern does
		// not match.
		assertNull(find("(Log out)"));
		get("/logo");
		// orElse(null) turns a missing header into a failed assertEquals instead of an exception.
		assertEquals("image/png", page.headers().firstValue("Content-Type").orElse(null));
	}

	@Test
	public void registrationRefusesWrongCaptchaAndMismatchedPasswords() throws Exception {
		get("/index");
		get("/jsp/user/register.jsp");
		assertNotNull(find("<img src=\"(/oce/captcha)\""));
		get("/captcha");
		assertEquals("image/png", page.headers().firstValue("Content-Type").orElse(null));
		String name = unique("r");
		// The passwords match and only the captcha answer is wrong, so the page must show the
		// verification-key refusal.
		post("/register.do", "userName", name, "password", "pw", "confirmedPassword", "pw", "fullName", "R",
				"email", name + "@example.org", "verificationKey", "wrong");
		assertNotNull(find("(The verification key is not correct.)"));
		// The key and the passwords are both wrong here, and the page must still name the password
		// mismatch.
		post("/register.do", "userName", name, "password", "pw", "confirmedPassword", "other", "fullName", "R",
				"email", name + "@example.org", "verificationKey", "wrong");
		assertNotNull(find("(The passwords do not match.)"));
		// Neither refusal may leave a stored user behind.
		assertNull(ServiceLocator.getOCEService().getUserManager().getUserId(name));
	}

	@Test
	public void loginRefusesWrongPasswordThenLogsInAndOut() throws Exception {
		login(userName, "wrong");
		assertNotNull(find("(The password is not correct.)"));
		// Taken before the real login so the test can show that the session id changes on login.
		String anonymousSession = sessionId();
		login(userName, "secret");
		// A successful login answers with script that reloads the menu frame; the brackets and
		// parentheses are escaped because find takes a regex.
		assertNotNull(find("(top.frames\\['menu'\\].location.reload\\(\\))"));
		assertNotEquals(anonymousSession, sessionId());
		get("/jsp/menu.jsp");
		assertNotNull(find("(Log out)"));
		// An ordinary user gets no Administration link.
		assertNull(find("(Administration)"));
		get("/logout.do");
		// The client follows the logout redirect, so uri() is the final address, the index page.
		assertTrue(page.uri().getPath().endsWith("/index"));
		get("/jsp/menu.jsp");
		assertNotNull(find("(Log in)"));
	}

	/** The session cookie this browser holds. */
	private String sessionId() {
		// The handler is the CookieManager built in WebTestSupport, so the cast holds; null is
		// returned when no JSESSIONID cookie has been set yet.
		for (HttpCookie cookie : ((CookieManager) browser.cookieHandler().get()).getCookieStore().getCookies()) {
			if (cookie.getName().equals("JSESSIONID")) {
				return cookie.getValue();
			}
		}
		return null;
	}

	@Test
	public void changingTheLanguageChangesTitleAndNames() throws Exception {
		get("/index");
		get("/jsp/user/changeLocale.jsp");
		assertNotNull(find("<option value=\"en\" selected >(English)</option>"));
		// The chosen language holds for this browser's later requests, as the page fetched next
		// shows.
		post("/changeLocale.do", "languageCode", "es");
		assertTrue(page.body().contains("<title>Editor Colaborativo Abierto</title>"));
		get("/jsp/user/changeLocale.jsp");
		// In Spanish the language names themselves are translated, so English is listed as Inglés.
		assertNotNull(find("<option value=\"es\" selected >(Español)</option>"));
		assertNotNull(find("<option value=\"en\" >(Inglés)</option>"));
	}

	@Test
	public void profileIsShownAndChanged() throws Exception {
		login(userName, "secret");
		get("/jsp/user/editUser.jsp");
		assertNotNull(find("name=\"email\" value=\"(" + email + ")\""));
		// The user name and email are sent unchanged and only the full name changes; the database
		// is then read to confirm it was stored.
		post("/updateUser.do", "userName", userName, "fullName", "New Name", "email", email);
		assertNotNull(find("(Your profile has been updated.)"));
		UserManager users = ServiceLocator.getOCEService().getUserManager();
		assertEquals("New Name", users.getUser(users.getUserId(userName)).getFullName());
		// An empty full name must be refused with the required-value message.
		post("/updateUser.do", "userName", userName, "fullName", "", "email", email);
		assertNotNull(find("(A value is required.)"));
	}

	@Test
	public void forgottenPasswordIsMailed() throws Exception {
		get("/jsp/user/rememberPassword.jsp");
		post("/rememberPassword.do", "email", email);
		assertNotNull(find("(Your password has been sent to your e-mail address.)"));
		MimeMessage sent = null;
		// Keeps the last message received for the address, since the mail server is shared by all
		// tests in the run.
		for (MimeMessage message : mail.getReceivedMessagesForDomain(email)) {
			sent = message;
		}
		assertNotNull(sent);
		// The cast assumes a plain-text body, which must carry the stored password.
		assertTrue(((String) sent.getContent()).contains("your password is: secret"));
		// An address no user has gives the not-registered message.
		post("/rememberPassword.do", "email", "nobody@example.org");
		assertNotNull(find("(No user is registered with this e-mail address.)"));
	}

	@Test
	public void preferencesAreListedAndChanged() throws Exception {
		// Sets up, directly through the service, a document owned by the user and a preference
		// with only the favourite flag set.
		OCEService service = ServiceLocator.getOCEService();
		UserManager users = service.getUserManager();
		String userId = users.getUserId(userName);
		EDocument document = service.getDocumentManager().createDocument(users.getUser(userId).getUserEntity());
		document.setTitle(unique("Doc"));
		document.setCategory("science");
		document.getEditableRootNode().setDefaultGroup("public");
		String documentId = service.getDocumentManager().saveDocument(document);
		UserDocumentPrefManager prefs = service.getUserPreferencesManager();
		EUserDocumentPrefEntity pref = prefs.createPreferences(userId, documentId);
		pref.setFavourite(true);
		prefs.addPreferences(pref);

		login(userName, "secret");
		get("/editUserPreferences.do");
		assertNotNull(find(">(" + document.getTitle() + ")</a>"));
		assertNotNull(find("name=\"" + documentId + "_favourite\" (checked)"));
		// Only the notifyChanges box is sent; an unchecked box is absent from a form post, so
		// favourite is cleared, as the asserts below check.
		post("/updateUserPreferences.do", documentId + "_notifyChanges", "on");
		assertNotNull(find("(Your preferences have been updated.)"));
		assertNotNull(find("name=\"" + documentId + "_notifyChanges\" (checked)"));
		UserDocumentPrefEntity changed = prefs.getPreferences(userId, documentId);
		assertFalse(changed.isFavourite());
		assertTrue(changed.isNotifyChanges());
	}
}
