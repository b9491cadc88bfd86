/*
 * Works on the shared test database through the comment and vote facades. Each test makes its own
 * user and a random node id, so counts start at zero whatever other tests stored.
 */
package com.selraren.oce.persistence;

import static com.selraren.oce.persistence.PersistenceTestSupport.*;
import static org.junit.Assert.*;

import com.selraren.oce.core.service.FacadeService;
import com.selraren.oce.facade.CommentFacade;
import com.selraren.oce.facade.VoteFacade;
import com.selraren.oce.persistence.model.CommentDTO;
import com.selraren.oce.persistence.model.CommentDTOE;
import com.selraren.oce.persistence.model.VoteDTO;

import java.util.List;
import java.util.UUID;

import org.junit.Test;

/**
 * Comments and votes on a node, through their facades.
 */
public class CommentVotePersistenceTest {

	private final FacadeService facades = facades();

	@Test
	public void commentsAreAddedListedChangedCountedAndDeleted() throws Exception {
		CommentFacade comments = facades.getCommentFacade();
		String userId = newUser();
		String nodeId = UUID.randomUUID().toString();
		String firstId = comments.saveComment(comment(nodeId, userId, "first"));
		// A short pause gives the two comments different creation times, so the listing order
		// checked below, with the first comment first, is fixed.
		Thread.sleep(5);
		comments.saveComment(comment(nodeId, userId, "second"));

		assertEquals(2, comments.getCommentsCount(nodeId));
		List<CommentDTOE> listed = comments.getComments(nodeId);
		assertEquals("first", listed.get(0).getContent());
		// The listed author name is the user's full name, looked up from the author id.
		assertEquals(facades.getUserFacade().getUser(userId).getFullName(), listed.get(0).getAuthorName());

		comments.updateComment(firstId, "changed");
		assertEquals("changed", comments.getComments(nodeId).get(0).getContent());
		comments.deleteComment(firstId);
		assertEquals(1, comments.getCommentsCount(nodeId));
	}

	private static CommentDTO comment(String nodeId, String authorId, String content) {
		CommentDTO comment = new CommentDTO();
		comment.setNodeId(nodeId);
		comment.setAuthorId(authorId);
		comment.setContent(content);
		return comment;
	}

	@Test
	public void votesAreAddedAndCounted() throws Exception {
		VoteFacade votes = facades.getVoteFacade();
		String userId = newUser();
		String nodeId = UUID.randomUUID().toString();
		assertNull(votes.getLastVotingTime(nodeId, userId));
		// Three votes by the same user are all kept: the counts below see 3 votes, 2 of value 4
		// and none of value 1.
		for (int value : new int[] {2, 4, 4}) {
			VoteDTO vote = new VoteDTO();
			vote.setNodeId(nodeId);
			vote.setAuthorId(userId);
			vote.setVoteValue(value);
			votes.addVote(vote);
		}

		assertEquals(3, votes.getVotesCount(nodeId));
		assertEquals(2, votes.getVotesCount(nodeId, 4));
		assertEquals(0, votes.getVotesCount(nodeId, 1));
		// The average of 2, 4 and 4 is 10/3, which is expected as exactly 3.
		assertEquals(3, votes.getAverageVoteValue(nodeId));
		assertNotNull(votes.getLastVotingTime(nodeId, userId));
		// A user who never voted on the node gets null.
		assertNull(votes.getLastVotingTime(nodeId, newUser()));
	}
}
