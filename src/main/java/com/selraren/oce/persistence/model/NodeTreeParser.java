/*
 * toXML and getNodeItems are inverses. The ordered list written on save is read back in the same
 * order, one NodeTreeItem per node element. Writing uses a StAX writer and reading uses a DOM
 * parser, both from the standard JDK XML APIs.
 */
package com.selraren.oce.persistence.model;

import com.selraren.oce.persistence.api.model.CompositeNode;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamWriter;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Writes and reads the subnode list a node version keeps: the ordered (node id, version id) pairs,
 * as &lt;tree&gt;&lt;node id="..." version="..."/&gt;...&lt;/tree&gt;.
 */
public class NodeTreeParser {

	private static final String TREE = "tree";
	private static final String NODE = "node";
	private static final String ID = "id";
	private static final String VERSION = "version";

	/**
	 * Each subnode must have been saved, so that its DTO and current version carry ids.
	 */
	public static String toXML(List<CompositeNode> subnodes) throws Exception {
		StringWriter out = new StringWriter();
		// A new factory and writer are made on every call, so no writer state is shared between
		// calls.
		XMLStreamWriter writer = XMLOutputFactory.newInstance().createXMLStreamWriter(out);
		writer.writeStartElement(TREE);
		for (CompositeNode subnode : subnodes) {
			writer.writeEmptyElement(NODE);
			writer.writeAttribute(ID, subnode.getDto().getId());
			// Pins the subnode's current version, not the node alone, so older trees keep pointing
			// at older subnode versions.
			writer.writeAttribute(VERSION, subnode.getCurrentVersion().getId());
		}
		writer.writeEndElement();
		writer.close();
		return out.toString();
	}

	/**
	 * The items come back in the order toXML wrote them.
	 */
	public static List<NodeTreeItem> getNodeItems(String treeContent) throws Exception {
		org.w3c.dom.Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new InputSource(new StringReader(treeContent)));
		// getElementsByTagName walks all descendants in document order, so the items keep the
		// order toXML wrote.
		NodeList nodes = document.getDocumentElement().getElementsByTagName(NODE);
		List<NodeTreeItem> items = new ArrayList<NodeTreeItem>();
		for (int i = 0; i < nodes.getLength(); i++) {
			Element node = (Element) nodes.item(i);
			items.add(new NodeTreeItem(node.getAttribute(ID), node.getAttribute(VERSION)));
		}
		return items;
	}
}
