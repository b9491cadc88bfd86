/*
 * Puts the user's document model into property-editing mode after clearing its selections. Unlike
 * EditDocumentAction, it prepares no form bean on the request.
 */
package com.selraren.oce.web.struts.action.document;

import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.web.model.DocumentModel;
import com.selraren.oce.web.model.bean.UserContextBean;
import com.selraren.oce.web.struts.action.AbstractAction;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class EditDocumentPropertiesAction extends AbstractAction {

	@SuppressWarnings("unused")
	private static final Logger LOGGER = Logger
			.getLogger(EditDocumentPropertiesAction.class);

	public static final String ACTION_NAME = "editDocumentProperties";

	/**
	 * Builds the link to this action, for example "/oce/editDocumentProperties.do" for a context
	 * path of "/oce".
	 */
	public static String getHref(HttpServletRequest request) {
		return request.getContextPath() + "/" + ACTION_NAME + ".do";
	}

	public ActionForward executeAction(ActionMapping mapping, ActionForm form,
			UserContextBean userContext, HttpServletRequest request,
			HttpServletResponse response) throws OCEException {
		LOGGER.info("Execute editDocumentProperties");
		DocumentModel documentModel = userContext.getDocumentModel();

		// Reset all selections
		documentModel.resetSelection();

		// Set the document model to editProperties mode
		documentModel.setCurrentAction("editProperties");

		// DiscardDocumentChangesAction sets the same "editProperties" mode string after discarding
		// changes.
		return mapping.findForward("success");
	}
}
