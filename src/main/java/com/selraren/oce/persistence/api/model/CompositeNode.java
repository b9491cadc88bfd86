/*
 * Gathers a node's DTO, author, current version, content and child nodes into one serializable
 * tree element, used when creating and changing documents. Title and type reads go to the current
 * version, so a version must be set before they are used. Structural and text edits mark the
 * current version modified, and child-list edits also set treeModified. The open-for flags and
 * default group go straight to the node DTO with no modified mark.
 */
package com.selraren.oce.persistence.api.model;

import com.selraren.oce.persistence.model.NodeContentDTO;
import com.selraren.oce.persistence.model.NodeDTO;
import com.selraren.oce.persistence.model.NodeVersionDTO;
import com.selraren.oce.persistence.model.UserDTO;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CompositeNode implements Serializable {
	
	public static final long serialVersionUID = 1240031471950048458L;

	private NodeDTO dto = null;
	
	private UserDTO author = null;
	
	private NodeVersionDTO currentVersion = null;
	
	private NodeContentDTO nodeContent = null;
	
	/**
	 * Stays null until a child is added or a list is set; the create commands test it for null as
	 * well as for empty.
	 */
	private List<CompositeNode> subnodes = null;
	
	/**
	 * Starts as an empty set, so roles can be added without setup; setUserRoles replaces it with
	 * the caller's own set.
	 */
	private Set<String> userRoles = new HashSet<String>();
		
	/**
	 * Set by any add or remove of a child and never cleared in this class; title, type and text
	 * changes leave it false.
	 */
	private boolean treeModified  = false;
	
	public CompositeNode(NodeDTO dto) {
		this.dto = dto;
	}

	public NodeDTO getDto() {
		return dto;
	}
	
	/**
	 * @return the author
	 */
	public UserDTO getAuthor() {
		return author;
	}

	/**
	 * @param author The author to set.
	 */
	public void setAuthor(UserDTO author) {
		this.author = author;
	}

	public NodeContentDTO getNodeContent() {
		return nodeContent;
	}

	/**
	 * @param nodeContent The nodeContent to set.
	 */
	public void setNodeContent(NodeContentDTO nodeContent) {
		this.nodeContent = nodeContent;
	}

	public NodeVersionDTO getCurrentVersion() {
		return currentVersion;
	}

	/**
	 * @param currentVersion The currentVersion to set.
	 */
	public void setCurrentVersion(NodeVersionDTO currentVersion) {
		this.currentVersion = currentVersion;
	}

	public List<CompositeNode> getSubnodes() {
		return subnodes;
	}

	/**
	 * @param subnodes The subnodes to set.
	 */
	public void setSubnodes(List<CompositeNode> subnodes) {
		this.subnodes = subnodes;
	}

	public Set<String> getUserRoles() {
		return userRoles;
	}

	/**
	 * @param roleName The role to add.
	 */
	public void addUserRole(String roleName) {
		this.userRoles.add(roleName);
	}
	
	public void addUserRoles(Collection<String> roleNames) {
		this.userRoles.addAll(roleNames);
	}

	public String getId() {
		return dto.getId();
	}

	public String getAuthorId() {
		return dto.getAuthorId();
	}
	
	public String getTitle() {
		return currentVersion.getTitle();
	}

	public String getType() {
		return currentVersion.getType();
	}
	
	public Timestamp getCreateTime() {
		return dto.getCreateTime();
	}
	
	public Timestamp getUpdateTime() {
		return dto.getUpdateTime();
	}
	
	public String getContent() {
		// Returns null when no content object is attached, instead of failing.
		if ( nodeContent != null ) return nodeContent.getContent();
		return null;
	}
	
	public boolean isOpenForEditing() {
		return dto.isOpenForEditing();
	}
	
	public boolean isOpenForCommenting() {
		return dto.isOpenForCommenting();
	}
	
	public boolean isOpenForVoting() {
		return dto.isOpenForVoting();
	}

	public String getDefaultGroup() {
		return dto.getDefaultGroup();
	}

	public void addNode(CompositeNode node) {
		if ( subnodes == null ) {
			subnodes = new ArrayList<CompositeNode>();
		}
		subnodes.add(node);
		// Changing the child list also counts as a change to the node's current version.
		currentVersion.setModified(true);
		treeModified = true;
	}
	
	public void addNode(CompositeNode node, int position) {
		if ( subnodes == null ) {
			subnodes = new ArrayList<CompositeNode>();
		}
		// The position follows List.add(int, E): 0 inserts first, size() appends, and any other
		// value outside that range throws IndexOutOfBoundsException.
		subnodes.add(position, node);
		currentVersion.setModified(true);
		treeModified = true;
	}
	
	public void removeNode(CompositeNode node) {
		// The child is matched by equals, and only the first equal entry is removed. An absent
		// node leaves the list as it was but still marks the node modified.
		subnodes.remove(node); 
		currentVersion.setModified(true);
		treeModified = true;
	}
	
	public void setTitle(String title) {
		currentVersion.setTitle(title);
		currentVersion.setModified(true);
	}
	
	public void setType(String nodeType) {
		currentVersion.setType(nodeType);
		currentVersion.setModified(true);
	}
	
	public void setContent(String text) {
		if ( nodeContent == null )
			nodeContent = new NodeContentDTO();
		nodeContent.setContent(text);
		nodeContent.setModified(true);
		currentVersion.setModified(true);
	}

	public void setDefaultGroup(String defaultGroup) {
		dto.setDefaultGroup(defaultGroup);
	}

	public void setOpenForCommenting(boolean openForCommenting) {
		dto.setOpenForCommenting(openForCommenting);
	}

	public void setOpenForEditing(boolean openForEditing) {
		dto.setOpenForEditing(openForEditing);
	}
	
	public void setOpenForVoting(boolean openForVoting) {
		dto.setOpenForVoting(openForVoting);
	}
	
	public boolean isTreeModified() {
		return treeModified;
	}

	/**
	 * @param userRoles The userRoles to set.
	 */
	public void setUserRoles(Set<String> userRoles) {
		this.userRoles = userRoles;
	}

	
}
