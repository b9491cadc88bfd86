/*
 * Loads the document groups from an XML file with JAXB and indexes them by name. load unmarshals
 * the file and hands the root element and a role provider to the private constructor, which builds
 * a DocumentGroupImpl for each entry. The role provider must therefore already be able to resolve
 * the role names that the groups list. The default group name is taken from the file as given and
 * is not checked against the loaded groups.
 */
package com.selraren.oce.core.impl.nom;

import com.selraren.oce.core.api.nom.ConfigurationException;
import com.selraren.oce.core.api.nom.DocumentGroup;
import com.selraren.oce.core.api.nom.DocumentGroupProvider;
import com.selraren.oce.core.api.nom.UserRoleProvider;
import com.selraren.oce.xmlj.auth.document_groups.OCEDocumentGroup;
import com.selraren.oce.xmlj.auth.document_groups.OCEDocumentGroups;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

public class DocumentGroupProviderImpl implements DocumentGroupProvider {

	/**
	 * Package of the generated JAXB classes for the document-group file.
	 */
	public static final String PACKAGE_PREFIX = "com.selraren.oce.xmlj.auth.document_groups";
	
	public static DocumentGroupProviderImpl load(URL fileURL, UserRoleProvider userRoleProvider) throws JAXBException, IOException, ConfigurationException {

		JAXBContext context = JAXBContext.newInstance(PACKAGE_PREFIX);
        Unmarshaller unmarshaller = context.createUnmarshaller();
        @SuppressWarnings("unchecked")
        JAXBElement<OCEDocumentGroups> element = (JAXBElement<OCEDocumentGroups>) unmarshaller.unmarshal(fileURL);
        OCEDocumentGroups oceGroups = element.getValue();
        return new DocumentGroupProviderImpl(oceGroups, userRoleProvider);
	}
	
	private Map<String,DocumentGroup> groupMap = new HashMap<String,DocumentGroup>();
	private List<DocumentGroup> groupList = new ArrayList<DocumentGroup>();
	private String defaultGroupName = null;
	
	private DocumentGroupProviderImpl(OCEDocumentGroups oceGroups, UserRoleProvider userRoleProvider) throws ConfigurationException {
		
		List<OCEDocumentGroup> oceGroupsList = oceGroups.getDocumentGroup();
		Iterator<OCEDocumentGroup> i = oceGroupsList.iterator();
		while(i.hasNext()) {

			OCEDocumentGroup nextOCEDocumentGroup = i.next();
			// A ConfigurationException raised while building any group stops the loop and
			// propagates out of load.
			DocumentGroup documentGroup = new DocumentGroupImpl(nextOCEDocumentGroup, userRoleProvider);
			
			// For a repeated name the map keeps only the last group, while the list keeps both.
			groupMap.put(nextOCEDocumentGroup.getName(), documentGroup);
			groupList.add(documentGroup);
		}
		
		groupList = Collections.unmodifiableList(groupList);
		defaultGroupName = oceGroups.getDefault();
	}
	
	public String getDefaultGroupName() {
		return defaultGroupName;
	}

	/**
	 * Returns null for an unknown group name.
	 */
	public DocumentGroup getGroup(String name) {
		return groupMap.get(name);
	}

	public List<DocumentGroup> getGroups() {
		return groupList;
	}
}
