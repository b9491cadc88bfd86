/*
 * Checks the user-related facades on the shared test database. A user is saved, found by id, name
 * and email, has its password checked and changed, and has its details updated, and a taken user
 * name is refused. The tests also cover document preferences with favourites and change
 * notification, node roles, and a user-level role. Each user comes from
 * PersistenceTestSupport.user with a unique name.
 */
package com.selraren.oce.persistence;

import static com.selraren.oce.persistence.PersistenceTestSupport.*;
import static org.junit.Assert.*;

import com.selraren.oce.core.service.FacadeService;
import com.selraren.oce.facade.UserFacade;
import com.selraren.oce.facade.UserPreferencesFacade;
import com.selraren.oce.facade.UserRoleFacade;
import com.selraren.oce.persistence.api.ObjectAlreadyExistsException;
import com.selraren.oce.persistence.model.DocumentDTOE;
import com.selraren.oce.persistence.model.UserDTO;
import com.selraren.oce.persistence.model.UserNodeRoleRefDTO;
import com.selraren.oce.persistence.model.UserNodeRoleRefDTOE;
import com.selraren.oce.persistence.model.UserPreferencesDTO;
import com.selraren.oce.persistence.model.UserPreferencesDTOE;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Users, their document preferences and their roles, through the facades.
 */
public class UserPersistenceTest {

	private final FacadeService facades = facades();
	private final UserFacade users = facades.getUserFacade();

	@Test
	public void userIsSavedFoundAndItsPasswordCheckedAndChanged() throws Exception {
		String name = unique("ann");
		String id = users.save(user(name));

		UserDTO stored = users.getUser(id);
		assertEquals(name, stored.getUserName());
		assertEquals("Full " + name, stored.getFullName());
		assertEquals(id, users.getUserId(name));
		// The email was built as <name>@example.org by PersistenceTestSupport.user.
		assertEquals(id, users.getUserByEmail(name + "@example.org").getId());
		assertTrue(users.getUserNames().contains(name));

		// The password starts as secret; after the change, other is accepted.
		assertTrue(users.isValidPassword(id, "secret"));
		assertFalse(users.isValidPassword(id, "other"));
		users.changePassword(id, "other");
		assertTrue(users.isValidPassword(id, "other"));

		stored.setFullName("Ann Jones");
		// Updated through the object read back, so its id is already set.
		users.update(stored);
		assertEquals("Ann Jones", users.getUser(id).getFullName());
	}

	@Test(expected = ObjectAlreadyExistsException.class)
	public void takenUserNameIsRefused() throws Exception {
		String name = unique("bob");
		users.save(user(name));
		// The first save succeeds, and the second, with the same user name, throws the expected
		// exception.
		users.save(user(name));
	}

	@Test
	public void preferencesAreAddedListedAndRemoved() throws Exception {
		UserPreferencesFacade prefs = facades.getUserPreferencesFacade();
		String userId = newUser();
		String title = unique("Favourite");
		String documentId = facades.getDocumentFacade().saveDocument(newDocument(userId, title));

		UserPreferencesDTO dto = new UserPreferencesDTO();
		dto.setUserId(userId);
		dto.setDocumentId(documentId);
		// Favourite and notify are stored as separate flags; both are set here.
		dto.setFavourite(true);
		dto.setNotifyChanges(true);
		prefs.addPreferences(dto);

		List<UserPreferencesDTOE> listed = prefs.getPreferences(userId);
		assertEquals(1, listed.size());
		// The listed preference carries the document's title, and getFavourites returns the
		// document itself.
		assertEquals(title, listed.get(0).getDocumentTitle());
		List<DocumentDTOE> favourites = prefs.getFavourites(userId);
		assertEquals(1, favourites.size());
		assertEquals(title, favourites.get(0).getTitle());
		// Subscribed users are those with change notification on for the document.
		assertEquals(userId, prefs.getSubscribedUsers(documentId).get(0).getId());

		dto.setNotifyChanges(false);
		prefs.updatePreferences(dto);
		// Turning notification off removes the user from the subscribers while the favourite flag
		// stays.
		assertTrue(prefs.getSubscribedUsers(documentId).isEmpty());
		assertTrue(prefs.getPreferences(userId, documentId).isFavourite());

		prefs.removePreferences(userId, documentId);
		assertTrue(prefs.getPreferences(userId).isEmpty());
	}

	@Test
	public void nodeRolesAreAddedListedAndRemoved() throws Exception {
		UserRoleFacade roles = facades.getUserRoleFacade();
		String name = unique("carl");
		String userId = users.save(user(name));
		String documentId = facades.getDocumentFacade().saveDocument(newDocument(userId, unique("Roles")));
		// Node roles are given on the document's root node, whose id the document row holds.
		String rootId = facades.getDocumentFacade().getDocument(documentId).getDto().getRootNodeId();

		UserNodeRoleRefDTO ref = new UserNodeRoleRefDTO();
		ref.setUserId(userId);
		ref.setNodeId(rootId);
		ref.setRoleName("editor");
		String refId = roles.addUserNodeRole(ref);

		List<UserNodeRoleRefDTOE> refs = roles.getUserNodeRoles(rootId);
		assertEquals(1, refs.size());
		assertEquals(name, refs.get(0).getUserName());
		assertEquals("editor", refs.get(0).getRoleName());
		// The role shows on the root node of the document opened for editing by this user.
		assertTrue(facades.getDocumentFacade().getEditableDocument(documentId, userId).getRootNode()
				.getUserRoles().contains("editor"));
		try {
			// Adding the same user, node and role again is refused.
			roles.addUserNodeRole(ref);
			fail("the same role was given twice");
		} catch (ObjectAlreadyExistsException e) {
			// refused
		}

		roles.removeUserNodeRole(refId);
		assertTrue(roles.getUserNodeRoles(rootId).isEmpty());

		// A user-level role is inserted through the DAM directly; with the node role removed,
		// getUserRoles returns just this one.
		factory().getUserRoleRefDAM().insert(userId, "admin");
		assertEquals(Arrays.asList("admin"), roles.getUserRoles(userId));
	}
}
