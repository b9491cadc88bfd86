/*
 * Holds the user-role entities for a node, plus a list of user names, in a serializable bean.
 * getItemList turns each entity into a display item whose role name is shown in the session's
 * locale, then sorts the items. getAvailableRoles lists the node-type roles as a selectable option
 * set. Callers fill the bean through setItemList and setUserNames. Each getter then reads the
 * session locale and the services again on every call.
 */
package com.selraren.oce.web.model.page;

import com.selraren.oce.core.api.UserNodeRoleEntity;
import com.selraren.oce.core.api.nom.UserRole;
import com.selraren.oce.core.service.OCEService;
import com.selraren.oce.core.service.ServiceLocator;
import com.selraren.oce.web.html.HTMLOptionSet;
import com.selraren.oce.web.model.UserNodeRoleItem;
import com.selraren.oce.web.model.util.UserRoleCollection;
import com.selraren.oce.web.util.SessionUtilities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpSession;

/**
 * This bean contains the list of user rights on a node
 *
 */
public class UserNodeRoleRefBean implements Serializable {


	public static final long serialVersionUID = 215078287457216263L;

	public static final String BEAN_NAME = "userNodeRoleRefBean";

	// Hold the entities
	private List<UserNodeRoleEntity> refList = new ArrayList<UserNodeRoleEntity>();
	/**
	 * Stays null until setUserNames is called, and getUserNames returns it unchanged.
	 */
	private List<String> userNames = null;
	
	
	public List<String> getUserNames() {
		return userNames;
	}
	
	public boolean isEmpty() {
		// setItemList can store null, so a null list counts as empty, the same as a zero-size
		// list.
		if (refList == null) {
			return true;
		} else {
			return (refList.size() == 0);
		}
	}

	/**
	 * @return The user node roles as display items, sorted
	 */
	public List<UserNodeRoleItem> getItemList(HttpSession session) {
		String locale = SessionUtilities.getLocaleString(session);
		List<UserNodeRoleItem> itemList = new ArrayList<UserNodeRoleItem>();
		
		// Convert db entity to display items
		Iterator<UserNodeRoleEntity> refIt = isEmpty() ? Collections.<UserNodeRoleEntity>emptyIterator()
				: refList.iterator();
		while (refIt.hasNext()) {
			UserNodeRoleEntity nextRef = refIt.next();
			// For each entity, the role display name is looked up through the role provider; it is
			// null when the role name is unknown there.
			UserNodeRoleItem nextItem = new UserNodeRoleItem(nextRef);
			String roleName = nextRef.getRoleName();
			String roleDisplayName = UserRoleCollection.getDisplayName(locale, roleName);
			nextItem.setRoleDisplayName(roleDisplayName);
			itemList.add(nextItem);
		}
		
		// The order comes from the natural ordering of UserNodeRoleItem, which Collections.sort
		// requires it to define.
		Collections.sort(itemList);
		
		return itemList;
	}

	/**
	 * @return The available node roles provided as a HTML option set
	 */
	public HTMLOptionSet getAvailableRoles(HttpSession session) {
		String locale = SessionUtilities.getLocaleString(session);
		OCEService service = ServiceLocator.getOCEService();
		// Only node-type roles are offered, and the null selection makes the option set select the
		// empty value.
		List<UserRole> availableRoles = service.getUserRoleProvider().getRoles(UserRole.TYPE_NODE);
		return UserRoleCollection.getOptionSet(locale, availableRoles, null);
	}

	/**
	 * @param itemList the user node role entities to set
	 */
	public void setItemList(List<UserNodeRoleEntity> itemList) {
		// Keeps the caller's list reference, so later changes made by the caller show in
		// getItemList.
		this.refList = itemList;
	}

	public void setUserNames(List<String> userNames) {
		this.userNames = userNames;
	}

}
