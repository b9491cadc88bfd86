/*
 * Exercises the document life cycle on the shared test database: saving a document with subnodes,
 * loading it whole, saving changes as new node versions, loading an older version, and deleting it
 * with every dependent row; then node variants and title uniqueness. Documents come from
 * PersistenceTestSupport, so every node has type section and every document the category science.
 * Titles carry a random suffix so tests can run in any order on the same data. The DAMs from
 * factory() look below the facade to check rows the facade does not report.
 */
package com.selraren.oce.persistence;

import static com.selraren.oce.persistence.PersistenceTestSupport.*;
import static org.junit.Assert.*;

import com.selraren.oce.core.service.FacadeService;
import com.selraren.oce.facade.DocumentFacade;
import com.selraren.oce.persistence.api.ObjectAlreadyExistsException;
import com.selraren.oce.persistence.api.model.CompositeDocument;
import com.selraren.oce.persistence.api.model.CompositeNode;
import com.selraren.oce.persistence.api.model.NodeVariantCompositeEntity;
import com.selraren.oce.persistence.model.CommentDTO;
import com.selraren.oce.persistence.model.DocumentDTO;
import com.selraren.oce.persistence.model.NodeVariantDTO;
import com.selraren.oce.persistence.model.NodeVariantDTOE;
import com.selraren.oce.persistence.model.NodeVersionDTO;
import com.selraren.oce.persistence.model.NodeVersionDTOE;
import com.selraren.oce.persistence.model.VoteDTO;
import com.selraren.oce.persistence.spi.PersistenceFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Documents, their node versions and variants, through DocumentFacade and the commands below it.
 */
public class DocumentPersistenceTest {

	private final FacadeService facades = facades();
	private final DocumentFacade documents = facades.getDocumentFacade();
	private final PersistenceFactory factory = factory();

	private static List<String> titles(List<CompositeNode> nodes) {
		List<String> titles = new ArrayList<String>();
		for (CompositeNode node : nodes) {
			titles.add(node.getTitle());
		}
		return titles;
	}

	@Test
	public void documentIsLoadedWholeSavedAsNewVersionAndDeletedWithAllItsRows() throws Exception {
		String userId = newUser();
		String title = unique("Doc");
		String documentId = documents.saveDocument(newDocument(userId, title,
				newNode(userId, "Intro", "first text"), newNode(userId, "Body", "body text")));

		CompositeDocument document = documents.getDocument(documentId);
		CompositeNode root = document.getRootNode();
		assertEquals(title, root.getTitle());
		assertEquals("science", document.getDto().getCategory());
		assertEquals(userId, root.getAuthor().getId());
		assertEquals(Arrays.asList("Intro", "Body"), titles(root.getSubnodes()));
		assertEquals("first text", root.getSubnodes().get(0).getContent());
		// Kept to reload the document as it was before the changes below.
		String firstRootVersionId = root.getCurrentVersion().getId();

		root.getSubnodes().get(0).setContent("second text");
		// addNode takes a 0-based index: Preface goes first, pushing Intro to index 1 and Body to
		// 2, which is why the changed text is read from get(1) below.
		root.addNode(newNode(userId, "Preface", "preface text"), 0);
		document.setKeywords("history");
		documents.updateDocument(document, userId);

		document = documents.getDocument(documentId);
		root = document.getRootNode();
		assertEquals("history", document.getDto().getKeywords());
		assertEquals(Arrays.asList("Preface", "Intro", "Body"), titles(root.getSubnodes()));
		assertEquals("second text", root.getSubnodes().get(1).getContent());
		List<NodeVersionDTOE> history = documents.getNodeVersions(root.getId());
		// Traced: the root has 2 versions because its subnode list changed, listed oldest first,
		// numbered from 1 and showing the author's full name; Intro has 2 because its text
		// changed, and Body still has 1.
		assertEquals(2, history.size());
		assertEquals(2, history.get(1).getNumber());
		assertEquals("Full " + facades.getUserFacade().getUser(userId).getUserName(), history.get(1).getAuthorName());
		assertEquals(2, documents.getNodeVersions(root.getSubnodes().get(1).getId()).size());
		assertEquals(1, documents.getNodeVersions(root.getSubnodes().get(2).getId()).size());

		// the first version still has its own subnodes at their own versions
		CompositeNode oldRoot = documents.getDocument(documentId, firstRootVersionId).getRootNode();
		// This version's subnode list lacks Preface, and Intro still has its first text.
		assertEquals(Arrays.asList("Intro", "Body"), titles(oldRoot.getSubnodes()));
		assertEquals("first text", oldRoot.getSubnodes().get(0).getContent());

		// saving without changes makes no version
		documents.updateDocument(document, userId);
		assertEquals(2, documents.getNodeVersions(root.getId()).size());

		// Intro gets a comment and a vote so the delete below must remove them too.
		String nodeId = root.getSubnodes().get(1).getId();
		CommentDTO comment = new CommentDTO();
		comment.setNodeId(nodeId);
		comment.setAuthorId(userId);
		comment.setContent("nice");
		facades.getCommentFacade().saveComment(comment);
		VoteDTO vote = new VoteDTO();
		vote.setNodeId(nodeId);
		vote.setAuthorId(userId);
		vote.setVoteValue(3);
		facades.getVoteFacade().addVote(vote);

		// Every node id and every version row are gathered before deleting, since afterwards they
		// can no longer be looked up; each version's content and tree ids are checked after.
		List<String> nodeIds = new ArrayList<String>(Arrays.asList(root.getId()));
		for (CompositeNode subnode : root.getSubnodes()) {
			nodeIds.add(subnode.getId());
		}
		List<NodeVersionDTO> versions = new ArrayList<NodeVersionDTO>();
		for (String id : nodeIds) {
			versions.addAll(factory.getNodeVersionDAM().findByNodeId(id));
		}

		documents.deleteDocument(document);

		assertNull(documents.getDocument(documentId));
		assertNull(documents.getDocumentId(title));
		for (String id : nodeIds) {
			assertNull(factory.getNodeDAM().get(id));
			assertNull(factory.getNodeDAM().getCurrentVersion(id));
			assertTrue(factory.getNodeVersionDAM().findByNodeId(id).isEmpty());
		}
		for (NodeVersionDTO version : versions) {
			// A version without a content or tree id passes; one with an id must have had that row
			// removed.
			assertFalse(version.getContentId() != null && factory.getNodeContentDAM().exists(version.getContentId()));
			assertFalse(version.getTreeId() != null && factory.getNodeTreeDAM().exists(version.getTreeId()));
		}
		assertEquals(0, facades.getCommentFacade().getCommentsCount(nodeId));
		assertEquals(0, facades.getVoteFacade().getVotesCount(nodeId));
	}

	@Test
	public void variantIsCreatedLoadedAndDeletedAndItsNameCannotBeTakenTwice() throws Exception {
		String userId = newUser();
		String documentId = documents.saveDocument(newDocument(userId, unique("Variants"),
				newNode(userId, "Body", "long text")));
		CompositeNode root = documents.getDocument(documentId).getRootNode();
		CompositeNode body = root.getSubnodes().get(0);

		// The variant is a separate node built on Body, saved under the name short.
		String variantId = documents.saveNodeVariant(newVariant(body, userId, "short"));

		List<NodeVariantDTOE> variants = documents.getNodeVariants(body.getId());
		assertEquals(1, variants.size());
		assertEquals("short", variants.get(0).getVariantName());
		// The creation time is set on save; newVariant leaves it unset.
		assertNotNull(variants.get(0).getCreateTime());
		// Variant names for the whole document are looked up by the root id and include variants
		// of subnodes.
		assertEquals(Arrays.asList("short"), documents.getDocumentVariantNames(root.getId()));
		NodeVariantCompositeEntity loaded = documents.getNodeVariant(variantId);
		assertEquals("short text", loaded.getNode().getContent());
		assertFalse(loaded.isDocumentVariant());
		try {
			// A second variant named short on the same base node is refused.
			documents.saveNodeVariant(newVariant(body, userId, "short"));
			fail("a variant name was taken twice");
		} catch (ObjectAlreadyExistsException e) {
			// refused
		}

		// The variant's own node id is read before the delete so its node row can be checked gone
		// afterwards.
		String variantNodeId = variants.get(0).getNodeId();
		documents.deleteNodeVariant(variantId);
		assertTrue(documents.getNodeVariants(body.getId()).isEmpty());
		assertNull(factory.getNodeDAM().get(variantNodeId));
	}

	/**
	 * As OCEDocumentFactory.createEditableNodeVariant makes it.
	 */
	private static NodeVariantCompositeEntity newVariant(CompositeNode base, String userId, String name) {
		// The variant node copies the base's title, gets "<name> text" as content, for example
		// "short text", and points to the base by baseId and to the same root by rootId.
		CompositeNode node = newNode(userId, base.getTitle(), name + " text");
		node.getDto().setBaseId(base.getId());
		node.getDto().setRootId(base.getDto().getRootId());
		NodeVariantDTO dto = new NodeVariantDTO();
		dto.setBaseNodeId(base.getId());
		dto.setVariantName(name);
		NodeVariantCompositeEntity variant = new NodeVariantCompositeEntity(dto);
		variant.setNode(node);
		return variant;
	}

	@Test
	public void searchedWithOrWithoutTitleAndTakenTitlesAreRefused() throws Exception {
		String userId = newUser();
		String stem = unique("Title");
		documents.saveDocument(newDocument(userId, stem + " A"));
		String idB = documents.saveDocument(newDocument(userId, stem + " B"));
		// A lower-cased stem still finds both titles, so the pattern match ignores case.
		assertEquals(2, documents.getDocumentsByTitlePattern(stem.toLowerCase()).size());
		DocumentDTO byAuthor = new DocumentDTO();
		byAuthor.setAuthorId(userId);
		assertEquals(2, documents.getDocuments(byAuthor).size());
		try {
			documents.saveDocument(newDocument(userId, stem + " A"));
			fail("a document title was taken twice");
		} catch (ObjectAlreadyExistsException e) {
			// refused
		}

		CompositeDocument b = documents.getDocument(idB);
		// Renaming B to A's title must be refused on update just as on insert.
		b.setTitle(stem + " A");
		try {
			documents.updateDocument(b, userId);
			fail("a document was renamed to a taken title");
		} catch (ObjectAlreadyExistsException e) {
			// refused
		}
		// Reloaded because the refused update left b holding the taken title; saving a document
		// under its own title is accepted.
		b = documents.getDocument(idB);
		b.setTitle(stem + " B");
		documents.updateDocument(b, userId);
		assertEquals(idB, documents.getDocumentId(stem + " B"));
	}
}
