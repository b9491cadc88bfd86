package com.selraren.oce.transform;

import com.selraren.oce.core.api.NodeVariant;
import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.core.impl.GenericNode;
import com.selraren.oce.web.common.DataFormatter;

import java.sql.Timestamp;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;

/**
 * XMLTransformer transforms the OCE documents and nodes to XML documents
 *
 * 
 */
public class XMLTransformer {
    
    /*
     * Singleton pattern
     */
    private static XMLTransformer _instance = new XMLTransformer();
    
    public static XMLTransformer getInstance() {
        return _instance;
    }
    
    private XMLTransformer() {
    }
    
    // =========================================================================
    //      TRANSFORM DOCUMENT
    // =========================================================================
    
    /**
     * Transform the OCE Document into an XML Document Object
     *
     * @throws OCEException
     */
    public Document getDocument(com.selraren.oce.core.api.Document oceDocument)
        throws OCEException, ParserConfigurationException {
        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder = dbFactory.newDocumentBuilder();
        org.w3c.dom.Document xmlDocument = builder.newDocument();
        
        org.w3c.dom.Node documentNode = getXMLNode(oceDocument, xmlDocument);
        xmlDocument.appendChild(documentNode);
        
        return xmlDocument;
    }
    
    /**
     * Transform the OCE Node into an XML Document
     *
     * @throws OCEException
     */
    public Document getDocument(com.selraren.oce.core.api.Node oceNode) throws OCEException, ParserConfigurationException {
        
        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder = dbFactory.newDocumentBuilder();
        org.w3c.dom.Document doc = builder.newDocument();
        
        org.w3c.dom.Node node = getXMLNode(oceNode, doc);
        doc.appendChild(node);
        
        return doc;
    }
    
    /**
     * Transform the OCE NodeVariant into an XML Document
     *
     * @throws OCEException
     */
    public Document getDocument(NodeVariant oceNodeVariant) throws OCEException, ParserConfigurationException {
        
        DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder = dbFactory.newDocumentBuilder();
        org.w3c.dom.Document doc = builder.newDocument();
        
        org.w3c.dom.Node node = getXMLNode(oceNodeVariant, doc);
        doc.appendChild(node);
        
        return doc;
    }
    
    /**
     * Transform the OCE Document into an XML node
     *
     * <document>
     *      <documentId/>
     *      <rootNodeId/>
     *      <title/>
     *      <createDate/>
     *      <author/>
     *      <content/>
     *      <nodes>...</nodes>
     * </document>
     */
    private org.w3c.dom.Node getXMLNode(com.selraren.oce.core.api.Document oceDocument,
        org.w3c.dom.Document xmlDocument) throws OCEException {
        
        org.w3c.dom.Element documentElement = xmlDocument.createElement("document");
        
        // Id
        org.w3c.dom.Node idNode = xmlDocument.createElement("documentId");
        idNode.setTextContent(oceDocument.getId());
        documentElement.appendChild(idNode);
        
        // Root node id
        org.w3c.dom.Node nodeIdNode = xmlDocument.createElement("rootNodeId");
        nodeIdNode.setTextContent(oceDocument.getRootNode().getId());
        documentElement.appendChild(nodeIdNode);
        
        // Title
        org.w3c.dom.Node titleNode = xmlDocument.createElement("title");
        titleNode.setTextContent(oceDocument.getTitle());
        documentElement.appendChild(titleNode);
        
        // Create Date
        org.w3c.dom.Node dateNode = xmlDocument.createElement("createDate");
        if( oceDocument.getRootNode().getCreateTime() != null)
            dateNode.setTextContent(DataFormatter.format(
                oceDocument.getRootNode().getCreateTime()));
        else
            dateNode.setTextContent(DataFormatter.format( new Timestamp(
                System.currentTimeMillis())));
        
        documentElement.appendChild(dateNode);
        
        // Author
        org.w3c.dom.Node authorNode = xmlDocument.createElement("author");
        authorNode.setTextContent(oceDocument.getAuthor().getFullName());
        documentElement.appendChild(authorNode);
        
        // Content
        String nodeContent = oceDocument.getRootNode().getContent();
        if( nodeContent != null ) {
            // Add content only if there is content (to avoid empty tags)
            org.w3c.dom.CDATASection cdataNode =
                xmlDocument.createCDATASection(nodeContent);
            org.w3c.dom.Node contentNode=
                xmlDocument.createElement("content");
            contentNode.appendChild(cdataNode);
            documentElement.appendChild(contentNode);
        }
        
        // Retrieve the root subnodes
        List<com.selraren.oce.core.api.Node> nodeList =
            oceDocument.getRootNode().getSubNodes();
        if( nodeList != null ) {
            // If no nodes, write no nodes
            org.w3c.dom.Node subnodesNode = xmlDocument.createElement("nodes");
            documentElement.appendChild(subnodesNode);
            Iterator<com.selraren.oce.core.api.Node> nodeIt = nodeList.iterator();
            
            while (nodeIt.hasNext()) {
                GenericNode nextGenericNode = (GenericNode) nodeIt.next();
                org.w3c.dom.Node nextXMLNode = getXMLNode(nextGenericNode,xmlDocument);
                subnodesNode.appendChild( nextXMLNode);
            }            
            
            return documentElement;
            
        } else
            return documentElement;
    }
    
    /**
     * Transform the OCE Node into an XML node
     *
     * <node nodeType="...">
     *      <id/>
     *      <title/>
     *      <createDate/>
     *      <author/>
     *      <content/>
     *      <nodes>...</nodes>
     * </node>
     */
    private org.w3c.dom.Node getXMLNode(com.selraren.oce.core.api.Node oceNode,
        org.w3c.dom.Document xmlDocument) throws OCEException {
        
        org.w3c.dom.Element nodeElement = xmlDocument.createElement("node");
        nodeElement.setAttribute("nodeType", oceNode.getNodeType());
        
        // Id
        org.w3c.dom.Node idNode = xmlDocument.createElement("id");
        idNode.setTextContent(oceNode.getId());
        nodeElement.appendChild(idNode);
        
        // Title
        org.w3c.dom.Node titleNode = xmlDocument.createElement("title");
        titleNode.setTextContent(oceNode.getTitle());
        nodeElement.appendChild(titleNode);
        
        // Create Date
        org.w3c.dom.Node dateNode = xmlDocument.createElement("createDate");
        if( oceNode.getCreateTime() != null)
            dateNode.setTextContent(DataFormatter.format(
                oceNode.getCreateTime()));
        else
            dateNode.setTextContent(DataFormatter.format( new Timestamp(
                System.currentTimeMillis())));

        nodeElement.appendChild(dateNode);
        
        // Author
        org.w3c.dom.Node authorNode = xmlDocument.createElement("author");
        authorNode.setTextContent(oceNode.getAuthor().getFullName());
        nodeElement.appendChild(authorNode);
        
        // Content
        String nodeContent = oceNode.getContent();
        if( nodeContent != null ) {
            // Add content only if there is content (to avoid empty tags)
            org.w3c.dom.CDATASection cdataNode =
                xmlDocument.createCDATASection(nodeContent);
            org.w3c.dom.Node contentNode=
                xmlDocument.createElement("content");
            contentNode.appendChild(cdataNode);
            nodeElement.appendChild(contentNode);
        }
        
        // Sub nodes
        List<com.selraren.oce.core.api.Node> subNodeList = oceNode.getSubNodes();
        
        if( subNodeList != null ) {
            org.w3c.dom.Node subnodesNode =
                xmlDocument.createElement("nodes");
            nodeElement.appendChild(subnodesNode);
            Iterator<com.selraren.oce.core.api.Node> subNodeIt = subNodeList.iterator();
            
            while (subNodeIt.hasNext()) {
                GenericNode nextGenericNode = (GenericNode) subNodeIt.next();
                org.w3c.dom.Node nextXMLNode = getXMLNode(nextGenericNode,xmlDocument );
                subnodesNode.appendChild( nextXMLNode);
            }
            
            return nodeElement;
            
        } else
            return nodeElement;
    }
    
    
    
    private org.w3c.dom.Node getXMLNode(NodeVariant oceNodeVariant,
        org.w3c.dom.Document xmlDocument) throws OCEException {
        
        com.selraren.oce.core.api.Node oceNode = oceNodeVariant.getNode();
        
        org.w3c.dom.Element rootElement = null;
        
        if( oceNodeVariant.isDocumentVariant()) {
            rootElement = xmlDocument.createElement("document");
            
            // Root node id
            org.w3c.dom.Node nodeIdNode = xmlDocument.createElement("rootNodeId");
            nodeIdNode.setTextContent(oceNode.getId());
            rootElement.appendChild(nodeIdNode);
        } else {
            rootElement = xmlDocument.createElement("node");
            rootElement.setAttribute("nodeType", oceNode.getNodeType());
            // Id
            org.w3c.dom.Node idNode = xmlDocument.createElement("id");
            idNode.setTextContent(oceNode.getId());
            rootElement.appendChild(idNode);
        }
        
        // Variant
        org.w3c.dom.Node variantNameNode = xmlDocument.createElement("variant");
        variantNameNode.setTextContent(oceNodeVariant.getVariantName());
        rootElement.appendChild(variantNameNode);
        
        // Title
        org.w3c.dom.Node titleNode = xmlDocument.createElement("title");
        titleNode.setTextContent(oceNode.getTitle());
        rootElement.appendChild(titleNode);
        
        // Create Date
        org.w3c.dom.Node dateNode = xmlDocument.createElement("createDate");
        if( oceNode.getCreateTime() != null)
            dateNode.setTextContent(DataFormatter.format(
                oceNode.getCreateTime()));
        else
            dateNode.setTextContent(DataFormatter.format( new Timestamp(
                System.currentTimeMillis())));
        
        rootElement.appendChild(dateNode);
        
        // Author
        org.w3c.dom.Node authorNode = xmlDocument.createElement("author");
        authorNode.setTextContent(oceNode.getAuthor().getFullName());
        rootElement.appendChild(authorNode);
        
        // Content
        String nodeContent = oceNode.getContent();
        if( nodeContent != null ) {
            // Add content only if there is content (to avoid empty tags)
            org.w3c.dom.CDATASection cdataNode =
                xmlDocument.createCDATASection(nodeContent);
            org.w3c.dom.Node contentNode=
                xmlDocument.createElement("content");
            contentNode.appendChild(cdataNode);
            rootElement.appendChild(contentNode);
        }
        
        // Retrieve the root subnodes
        List<com.selraren.oce.core.api.Node> nodeList =
            oceNode.getSubNodes();
        if( nodeList != null ) {
            // If no nodes, write no nodes
            org.w3c.dom.Node subnodesNode = xmlDocument.createElement("nodes");
            rootElement.appendChild(subnodesNode);
            Iterator<com.selraren.oce.core.api.Node> nodeIt = nodeList.iterator();
            
            while (nodeIt.hasNext()) {
                GenericNode nextGenericNode = (GenericNode) nodeIt.next();
                org.w3c.dom.Node nextXMLNode = getXMLNode(nextGenericNode,xmlDocument );
                subnodesNode.appendChild( nextXMLNode);
            }
            
            return rootElement;
            
        } else
            return rootElement;
    }
}
