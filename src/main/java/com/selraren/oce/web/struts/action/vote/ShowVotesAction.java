/*
 * Prepares the voting page for the selected node. It builds a VotesBean for the node and the
 * session user, stores it in the request as "votesBean", and records which action the page goes
 * back to. When a node variant is selected, the variant's node model is used and the back action
 * becomes "showNodeVariant" instead of "showNode".
 */
package com.selraren.oce.web.struts.action.vote;

import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.web.model.NodeModel;
import com.selraren.oce.web.model.NodeVariantModel;
import com.selraren.oce.web.model.bean.UserContextBean;
import com.selraren.oce.web.model.page.VotesBean;
import com.selraren.oce.web.struts.action.AbstractAction;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Scoring page for the selected node.
 * Expects the selected node <code>NodeModel</code> in the session parameter <code>UserContextBean</code>.
 */

public class ShowVotesAction extends AbstractAction
{
	private static final Logger LOGGER = Logger.getLogger(ShowVotesAction.class);

	public static final String ACTION_NAME = "showVotes";

	public ActionForward executeAction(ActionMapping mapping, ActionForm form, UserContextBean userContext,
			HttpServletRequest request, HttpServletResponse response) throws OCEException
	{
		LOGGER.info("Execute " + ACTION_NAME);

		String backActionName = "showNode";
		NodeModel nodeModel = userContext.getSelectedNodeModel();

		NodeVariantModel nodeVariantModel = userContext.getSelectedNodeVariant();

		// A selected variant takes precedence over the selected node model, so votes are shown for
		// the variant's node.
		if (nodeVariantModel != null)
		{
			nodeModel = nodeVariantModel.getNodeModel();
			backActionName = "showNodeVariant";
		}

		VotesBean bean = VotesBean.createInstance(nodeModel, userContext.getUser());
		bean.setBackActionName(backActionName);
		request.setAttribute("votesBean", bean);

		return mapping.findForward("success");

	}
}
