/*
 * Wraps one node type from the document tree XML and adds the list of node types allowed beneath
 * it. The list stays empty until loadSubtypes is called with the template that holds all types,
 * which DocumentTemplateImpl does after creating every type. Types compare by their order value,
 * which sets the sorting of both the type and the subtype lists.
 */
package com.selraren.oce.core.impl.nom;

import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.core.api.nom.ConfigurationException;
import com.selraren.oce.core.api.nom.DocumentTemplate;
import com.selraren.oce.core.api.nom.NodeType;
import com.selraren.oce.xmlj.core.tmpl.document_tree.OCEAllowedSubtypes;
import com.selraren.oce.xmlj.core.tmpl.document_tree.OCELocalizedName;
import com.selraren.oce.xmlj.core.tmpl.document_tree.OCENodeType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class NodeTypeImpl implements NodeType {

	private OCENodeType nodeType = null;
	private List<NodeType> allowedSubtypes = new ArrayList<NodeType>();
	
	protected NodeTypeImpl(OCENodeType nodeType) {
		this.nodeType = nodeType;
	}
	
	/**
	 * Looks up each allowed subtype name in the template and throws ConfigurationException on an
	 * unknown name. It then sorts the list by order and makes it read-only, so it can run only
	 * once. A type with no allowed-subtypes element ends up with an empty list.
	 */
	protected void loadSubtypes(DocumentTemplate documentTemplate) throws OCEException {
		
		OCEAllowedSubtypes subtypes = nodeType.getAllowedSubtypes();
		if(subtypes!=null) {
			
			List<String> typeNames = subtypes.getTypeName();
			if(typeNames!=null) {
				
				Iterator<String> i = typeNames.iterator();
				while(i.hasNext()) {
					
					String nextTypeName = i.next();
					NodeType nextType = documentTemplate.getType(nextTypeName);
					if (nextType == null) {
						throw new ConfigurationException("Unknown subtype: " + nextTypeName);
					}
					allowedSubtypes.add(nextType);
				}				
			}
		}
		Collections.sort(allowedSubtypes);
		allowedSubtypes = Collections.unmodifiableList(allowedSubtypes);
	}
	
	public int compareTo(NodeType obj) {
		// The subtraction gives ascending order: order 1 compared with order 3 returns -2, so the
		// first sorts earlier.
		return nodeType.getOrder()-obj.getOrder();
	}

	public String getName() {
		return nodeType.getName();
	}

	public String getId() {
		return String.valueOf(nodeType.getId());
	}

	public int getOrder() {
		return nodeType.getOrder();
	}

	public String getName(String locale) {
		
		List<OCELocalizedName> localizedNames = nodeType.getLocalizedName();
		if(localizedNames!=null) {
			Iterator<OCELocalizedName> it = localizedNames.iterator();
			while(it.hasNext()) {
				OCELocalizedName next = it.next();
				if(next.getLocale().equals(locale))
					return next.getValue();
			}			
			return nodeType.getName();
		}
		else
			return nodeType.getName();
	}

	public boolean isVariantEnabled() {
		return nodeType.isVariantsEnabled();
	}

	public List<NodeType> getAllowedSubtypes() {
		return allowedSubtypes;
	}

	/**
	 * Matches by name ignoring case, not by object identity, so a subtype named "Chapter" also
	 * allows a type named "chapter".
	 */
	public boolean isSubtypeAllowed(NodeType type) {

		if(allowedSubtypes==null)
			return false;
		
		Iterator<NodeType> subtypesIt = allowedSubtypes.iterator();
		while(subtypesIt.hasNext()) {
			
			NodeType nextSubtype = subtypesIt.next();
			if(nextSubtype.getName().equalsIgnoreCase(type.getName()))
				return true;
		}
		return false;
	}
}
