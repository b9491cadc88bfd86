/*
 * Renders one stored version of the selected node. The versionId request parameter selects a
 * version entity from the user context for the page header. The same id drives the HTML, which is
 * the whole document when the selected node is the document node and only that node otherwise. The
 * bean goes into request scope, and the action forwards to "historyItem".
 */
package com.selraren.oce.web.struts.action.document;

import com.selraren.oce.core.api.NodeVersionEntity;
import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.web.model.NodeModel;
import com.selraren.oce.web.model.bean.UserContextBean;
import com.selraren.oce.web.model.page.HistoryItemBean;
import com.selraren.oce.web.struts.action.AbstractAction;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ShowHistoryItemAction extends AbstractAction {
	
	private static final Logger LOGGER = Logger.getLogger(ShowHistoryItemAction.class);
	
	public static final String ACTION_NAME = "showHistoryItem";
	
	public static final String VERSION_ID = "versionId";
	
	/**
	 * For context "/oce" and version "7", this returns "/oce/showHistoryItem.do?versionId=7"; the
	 * id is appended without URL encoding.
	 */
	public static String getHref(HttpServletRequest request, String versionId) {
		return new StringBuilder(String.valueOf(request.getContextPath()))
					.append("/")
					.append(ACTION_NAME)
					.append(".do?")
					.append(VERSION_ID)
					.append("=")
					.append(versionId)
					.toString();
	}	
	
	@Override
	public ActionForward executeAction(ActionMapping mapping, ActionForm form,
			UserContextBean userContext, HttpServletRequest request,
			HttpServletResponse response) throws OCEException {
		
		LOGGER.info("Execute " + ACTION_NAME);
		String versionId = request.getParameter(VERSION_ID);
		NodeModel nodeModel = userContext.getSelectedNodeModel();
		HistoryItemBean bean = new HistoryItemBean();
		// If getSelectedNodeVersion returns null for this id, the getVersionName call below throws
		// NullPointerException.
		NodeVersionEntity versionEntity = userContext.getSelectedNodeVersion(versionId);
		// String.valueOf turns a null title into "null"; title "Intro" with version name "1.2"
		// gives "Intro - version: 1.2".
		String pageHeader = new StringBuilder(String.valueOf(nodeModel.getTitle()))
					.append(" - version: ")
					.append(versionEntity.getVersionName())
					.toString();
		bean.setPageHeader(pageHeader);
		// A document node renders through the document model, so the full document at that version
		// is shown; any other node renders only itself.
		if(nodeModel.isDocumentNode()) {
			bean.setHtmlString(userContext.getDocumentModel().toHTML(versionId));
		} else {
			bean.setHtmlString(nodeModel.toHTML(versionId));
		}

		request.setAttribute("historyItemBean", bean);
		return mapping.findForward("historyItem");
	}
}
