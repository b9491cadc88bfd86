/*
 * The static factory builds a read-only summary of one node's votes for the votes page. It asks
 * the vote manager for the node's total and for the count of each vote definition. It sorts the
 * definitions by their natural order and derives each item's percentage from its count and the
 * total. Last, it asks the access controller whether the page may offer voting.
 */
package com.selraren.oce.web.model.page;

import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.core.api.User;
import com.selraren.oce.core.api.VoteManager;
import com.selraren.oce.core.api.nom.VoteDefinition;
import com.selraren.oce.core.service.OCEService;
import com.selraren.oce.core.service.ServiceLocator;
import com.selraren.oce.web.model.NodeModel;
import com.selraren.oce.web.model.VoteListItem;
import com.selraren.oce.web.struts.action.vote.AddVoteAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Votes page of a node: each vote definition, in its order, with the node's count of that vote and
 * its share of all the node's votes in percent.
 */
public class VotesBean 
{	

	public static final String BEAN_NAME = "votesBean";

	/**
	 * Voting is enabled only when the user may run AddVoteAction on the node, the node is open for
	 * voting and a user is given, as with CommentListBean.
	 */
	public static VotesBean createInstance(NodeModel nodeModel, User user) throws OCEException 
	{
		OCEService service = ServiceLocator.getOCEService();
		VoteManager voteManager = service.getVoteManager();
		String nodeId = nodeModel.getNode().getId();

		VotesBean bean = new VotesBean();
		bean.nodeModel = nodeModel;
		// Total over all vote values; it is the divisor for every percentage below.
		bean.votesCount = voteManager.getVotesCount(nodeId);

		// Copied into a new list so that sorting does not reorder the provider's collection.
		List<VoteDefinition> definitions = new ArrayList<VoteDefinition>(
				service.getVoteDefinitionProvider().getVoteDefinitions());
		Collections.sort(definitions);
		for (VoteDefinition definition : definitions)
		{
			VoteListItem item = new VoteListItem();
			item.setVote(definition);
			int count = voteManager.getVotesCount(nodeId, definition.getVoteValue());
			item.setVoteCount(count);
			// With no votes, the percent keeps the item's default and no division by zero happens.
			// Example: 3 of 8 votes gives 3 * 100 / 8 = 37.5.
			if (bean.votesCount > 0)
			{
				item.setPercent(count * 100f / bean.votesCount);
			}
			bean.voteList.add(item);
		}

		// Checked for the user held in the node's security context, not for the user argument,
		// which only has to be non-null.
		boolean voteActionEnabled = service.getAccessControler().isAuthorized(
				nodeModel.getSecurityContext().getUserContext(), nodeModel.getNode(),
				AddVoteAction.class.getName());
		if (voteActionEnabled 
		&& nodeModel.isOpenForVoting()
		&& user != null)
		{
			bean.votingEnabled = true;
		}

		return bean;
	}

	private NodeModel nodeModel = null;
	private List<VoteListItem> voteList = new ArrayList<VoteListItem>();
	private int votesCount = 0;
	private boolean votingEnabled = false;
	private String backActionName = null;

	public NodeModel getNodeModel() 
	{
		return nodeModel;
	}
	public List<VoteListItem> getVoteList() 
	{
		return voteList;
	}
	public int getVotesCount() 
	{
		return votesCount;
	}
	public boolean isVotingEnabled() 
	{
		return votingEnabled;
	}
	/**
	 * The action the page links back to: showNode, or showNodeVariant for a variant.
	 */
	public String getBackActionName() 
	{
		return backActionName;
	}
	public void setBackActionName(String backActionName) 
	{
		this.backActionName = backActionName;
	}
}
