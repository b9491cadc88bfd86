/*
 * Checks that NodeTreeParser.toXML and getNodeItems round-trip a list of composite nodes. Each
 * parsed item must keep its node id and current-version id, in the list's own order.
 */
package com.selraren.oce.persistence.model;

import static org.junit.Assert.assertEquals;

import com.selraren.oce.persistence.api.model.CompositeNode;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class NodeTreeParserTest {

	/**
	 * Builds a CompositeNode whose DTO id and current-version id are the only fields set, which is
	 * all the round trip reads.
	 */
	private static CompositeNode node(String nodeId, String versionId) {
		NodeDTO dto = new NodeDTO();
		dto.setId(nodeId);
		NodeVersionDTO version = new NodeVersionDTO();
		version.setId(versionId);
		CompositeNode node = new CompositeNode(dto);
		node.setCurrentVersion(version);
		return node;
	}

	@Test
	public void roundTripKeepsOrderedNodeVersionPairs() throws Exception {
		List<CompositeNode> subnodes = new ArrayList<CompositeNode>();
		// The ids are deliberately not in sorted order, so a parser that sorted them would fail
		// the index-by-index comparison.
		subnodes.add(node("n2", "v2"));
		subnodes.add(node("n1", "v1"));
		// The ampersand, less-than and quote must survive escaping in toXML and come back
		// unchanged from getNodeItems.
		subnodes.add(node("n3&<\"", "v3"));

		List<NodeTreeItem> items = NodeTreeParser.getNodeItems(NodeTreeParser.toXML(subnodes));

		assertEquals(3, items.size());
		for (int i = 0; i < 3; i++) {
			assertEquals(subnodes.get(i).getDto().getId(), items.get(i).getNodeId());
			assertEquals(subnodes.get(i).getCurrentVersion().getId(), items.get(i).getVersionId());
		}
	}
}
