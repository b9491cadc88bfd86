/*
 * Loads a document tree template from an XML file with JAXB: one root node type plus a list of
 * other node types, each indexed by name and by id. Loading takes two passes. The private
 * constructor first creates every NodeTypeImpl, and only then does load resolve each type's
 * allowed subtype names through getType. This order lets a type name subtypes that are defined
 * later in the file. An unknown subtype name makes load fail with a ConfigurationException.
 */
package com.selraren.oce.core.impl.nom;

import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.core.api.nom.DocumentTemplate;
import com.selraren.oce.core.api.nom.NodeType;
import com.selraren.oce.xmlj.core.tmpl.document_tree.OCEDocumentTree;
import com.selraren.oce.xmlj.core.tmpl.document_tree.OCENodeType;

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

public class DocumentTemplateImpl implements DocumentTemplate {
	
	public static final String PACKAGE_PREFIX = "com.selraren.oce.xmlj.core.tmpl.document_tree";
	
	public static DocumentTemplate load(URL fileURL) throws JAXBException, IOException, OCEException {

		JAXBContext context = JAXBContext.newInstance(PACKAGE_PREFIX);
        Unmarshaller unmarshaller = context.createUnmarshaller();
        @SuppressWarnings("unchecked")
        JAXBElement<OCEDocumentTree> element = (JAXBElement<OCEDocumentTree>) unmarshaller.unmarshal(fileURL);
        OCEDocumentTree template = element.getValue();
        DocumentTemplateImpl documentTemplate = new DocumentTemplateImpl(template);
        // The root type is resolved on its own because it is kept out of the types list.
        documentTemplate.rootType.loadSubtypes(documentTemplate);
        
        // resolve the allowed subtypes once all types are known
        Iterator<NodeType> i = documentTemplate.types.iterator();
        while(i.hasNext()) {

        	NodeType nextType = i.next();
        	NodeTypeImpl nextTypeImpl = (NodeTypeImpl) nextType;
        	nextTypeImpl.loadSubtypes(documentTemplate);
        }
        return documentTemplate;
	}
	
	private Map<String,NodeType> typeNamesMap = new HashMap<String,NodeType>();
	/**
	 * Keys are strings because NodeTypeImpl.getId converts the numeric id, and getType(int)
	 * converts its argument the same way before the lookup.
	 */
	private Map<String,NodeType> typeIdMap = new HashMap<String,NodeType>();
	private List<NodeType> types = new ArrayList<NodeType>();
	private NodeTypeImpl rootType = null;
	
	private DocumentTemplateImpl(OCEDocumentTree template) {
		
		rootType = new NodeTypeImpl(template.getRootNodeType());
		typeNamesMap.put(rootType.getName(), rootType);
		typeIdMap.put(rootType.getId(), rootType);
		
		List<OCENodeType> oceTypesList = template.getNodeType();
		Iterator<OCENodeType> i = oceTypesList.iterator();
		while(i.hasNext()) {

			OCENodeType nextOCENodeType = i.next();
			NodeType nodeType = new NodeTypeImpl(nextOCENodeType);
			
			typeNamesMap.put(nodeType.getName(), nodeType);
			typeIdMap.put(nodeType.getId(), nodeType);
			types.add(nodeType);
		}
		
		// sort
		Collections.sort(types);
		types = Collections.unmodifiableList(types);
	}

	public NodeType getType(String name) {
		return typeNamesMap.get(name);
	}

	public NodeType getType(int id) {
		return typeIdMap.get(String.valueOf(id));
	}

	public List<NodeType> getTypes() {
		return types;
	}

	public NodeType getRootType() {
		return rootType;
	}
}
