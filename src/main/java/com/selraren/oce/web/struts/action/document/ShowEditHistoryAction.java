/*
 * Loads every version of the currently selected node through the static NodeModel.getVersions and
 * stores that list on the user context instead of the request. It then forwards to "anonymous" or
 * "secure", depending on whether the user is anonymous.
 */
package com.selraren.oce.web.struts.action.document;

import com.selraren.oce.core.api.NodeVersionEntity;
import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.web.model.NodeModel;
import com.selraren.oce.web.model.bean.UserContextBean;
import com.selraren.oce.web.struts.action.AbstractAction;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ShowEditHistoryAction extends AbstractAction {
	
	private static final Logger LOGGER = Logger.getLogger(ShowEditHistoryAction.class);
	
	public static final String ACTION_NAME = "showEditHistory";
	
	public static String getHref(HttpServletRequest request) {
		return new StringBuilder(String.valueOf(request.getContextPath()))
								.append("/")
								.append(ACTION_NAME)
								.append(".do")
								.toString();
	}
	
	@Override
	public ActionForward executeAction(ActionMapping mapping, ActionForm form,
									   UserContextBean userContext, HttpServletRequest request,
									   HttpServletResponse response) throws OCEException {
		LOGGER.info("Execute " + ACTION_NAME);
		boolean isAnonymous = userContext.isAnonymous();
		
		NodeModel selectedNodeModel = userContext.getSelectedNodeModel();	
		// getVersions receives the node itself, not the model, so the list does not depend on
		// which version the model currently has selected; a missing selected node model throws
		// NullPointerException here.
		List<NodeVersionEntity> versionList = NodeModel.getVersions(selectedNodeModel.getNode());
		// Each call replaces any version list stored earlier, including one stored while a
		// different node was selected.
		userContext.setSelectedNodeVersionList(versionList);
		
		if(isAnonymous) {
			return mapping.findForward("anonymous");
		} else {
			return mapping.findForward("secure");
		}
	}

}
