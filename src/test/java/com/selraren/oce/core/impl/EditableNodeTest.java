/*
 * Tests how EditableNode keeps its subnode list in step with the CompositeNode it wraps while
 * subnodes are added, inserted at a 1-based position, removed by id and moved. After each change
 * assertSubNodes checks both lists: same length and order, orders numbered 1 to n, and every
 * subnode pointing back at this parent.
 */
package com.selraren.oce.core.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.selraren.oce.core.api.Node;
import com.selraren.oce.persistence.api.model.CompositeNode;
import com.selraren.oce.persistence.model.NodeDTO;
import com.selraren.oce.persistence.model.NodeVersionDTO;

import org.junit.Test;

public class EditableNodeTest {

	private static EditableNode node(String id) {
		NodeDTO dto = new NodeDTO();
		dto.setId(id);
		CompositeNode compositeNode = new CompositeNode(dto);
		compositeNode.setCurrentVersion(new NodeVersionDTO());
		return new EditableNode(compositeNode);
	}

	/** Checks the subnodes' ids, orders and parent, in both lists. */
	private static void assertSubNodes(EditableNode parent, String... ids) {
		assertEquals(ids.length, parent.getSubNodesCount());
		assertEquals(ids.length, parent.getCompositeNode().getSubnodes().size());
		for (int i = 0; i < ids.length; i++) {
			Node subNode = parent.getSubNodes().get(i);
			assertEquals(ids[i], subNode.getId());
			assertEquals(i + 1, subNode.getOrder());
			assertSame(parent, subNode.getParentNode());
			assertSame(((GenericNode) subNode).getCompositeNode(), parent.getCompositeNode().getSubnodes().get(i));
		}
	}

	@Test
	public void addsAndInsertsAtOneBasedPositions() {
		EditableNode parent = node("p");
		parent.addSubNode(node("a"));
		parent.addSubNode(node("b"));
		// Traced: a and b give [a, b]; c at 1 gives [c, a, b]; d at 3 gives [c, a, d, b]; e at 99
		// lies past the end and is appended, giving [c, a, d, b, e].
		parent.addSubNode(node("c"), 1);
		parent.addSubNode(node("d"), 3);
		parent.addSubNode(node("e"), 99);
		assertSubNodes(parent, "c", "a", "d", "b", "e");
		assertTrue(parent.getCompositeNode().isTreeModified());
	}

	@Test
	public void removesByIdAndRenumbers() {
		EditableNode parent = node("p");
		EditableNode a = node("a");
		parent.addSubNode(a);
		parent.addSubNode(node("b"));
		parent.addSubNode(node("c"));
		// The uppercase id "A" still removes a, so the lookup ignores case; the removed node loses
		// its parent, and an unknown id changes nothing.
		parent.removeSubNode("A");
		assertSubNodes(parent, "b", "c");
		assertNull(a.getParentNode());
		parent.removeSubNode("unknown");
		assertSubNodes(parent, "b", "c");
	}

	@Test
	public void movesWithinAndBetweenParents() {
		EditableNode parent = node("p");
		EditableNode other = node("q");
		EditableNode a = node("a");
		EditableNode c = node("c");
		parent.addSubNode(a);
		parent.addSubNode(node("b"));
		parent.addSubNode(c);
		other.addSubNode(node("x"));

		// as DocumentModel.moveNode does: remove, then insert at the new order
		parent.removeSubNode("c");
		parent.addSubNode(c, 1);
		assertSubNodes(parent, "c", "a", "b");

		parent.removeSubNode("a");
		// Removing a leaves [c, b]; inserting it into other at 1 gives [a, x], and both parents
		// renumber from 1.
		other.addSubNode(a, 1);
		assertSubNodes(parent, "c", "b");
		assertSubNodes(other, "a", "x");
	}
}
