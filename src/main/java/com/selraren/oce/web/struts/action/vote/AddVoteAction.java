/*
 * Records a vote by the session user on the selected node. First it enforces the configured voting
 * timeframe: when the timeframe is positive and the user has voted on the node before, a new vote
 * is refused until that many whole days have passed. The vote value comes from VoteForm, is parsed
 * as an int, and is created and saved through VoteManager.
 */
package com.selraren.oce.web.struts.action.vote;

import com.selraren.oce.core.api.Node;
import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.core.api.VoteEntity;
import com.selraren.oce.core.api.VoteManager;
import com.selraren.oce.core.service.OCEService;
import com.selraren.oce.core.service.ServiceLocator;
import com.selraren.oce.web.common.ActionException;
import com.selraren.oce.web.model.bean.UserContextBean;
import com.selraren.oce.web.struts.action.AbstractAction;

import java.sql.Timestamp;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Adds vote to the selected node.
 * Expects the selected node <code>NodeModel</code> in the session parameter <code>UserContextBean</code>.
 * uses form parameters for storing the value of vote
 * The vote parameters into database are moved using <code>VoteManager</code>.
 */

public class AddVoteAction extends AbstractAction
{
	private static final Logger LOGGER = Logger.getLogger(AddVoteAction.class);

	/**
	 * Milliseconds in one day (86,400,000), used to turn elapsed time into whole days.
	 */
	public static final long daymillis = 24L * 60 * 60 * 1000;
	public static final String ACTION_NAME = "addVote";

	public ActionForward executeAction(ActionMapping mapping, ActionForm form, UserContextBean userContext,
			HttpServletRequest request, HttpServletResponse response) throws OCEException
	{
		LOGGER.info("Execute " + ACTION_NAME);

		Node selectedNode = userContext.getSelectedNodeModel().getNode();
		OCEService service = ServiceLocator.getOCEService();
		VoteManager voteManager = service.getVoteManager();

		String userId = userContext.getUser().getId();
		String nodeId = selectedNode.getId();

		int days = ServiceLocator.getConfigService().getConfigurator().getVotingTimeframeInDays();

		// A timeframe of zero or less turns the limit off.
		if (days > 0)
		{
			Timestamp lastVoteTime = voteManager.getLastVotingTime(nodeId, userId);

			if (lastVoteTime != null)
			{
				long currentTime = System.currentTimeMillis();

				// Integer division truncates to whole days. With days=1, a vote 30 hours ago gives
				// 1, which is not below 1, so the vote is allowed; a vote 23 hours ago gives 0, so
				// the vote is refused.
				if ((currentTime - lastVoteTime.getTime()) / daymillis < days)
				{
					throw new ActionException("oce.messages.error.alreadyVoted");
				}
			}
		}

		VoteForm voteForm = (VoteForm) form;
		// VoteForm only requires the value to be present, so a non-numeric value reaches parseInt
		// here, which throws NumberFormatException.
		int voteValue = Integer.parseInt(voteForm.getValue());

		VoteEntity vote = voteManager.createVote(userId, nodeId, voteValue);
		voteManager.saveVote(vote);

		return mapping.findForward("success");

	}
}
