/*
 * Switches the user's document model into whole-document editing. Selections are cleared, the mode
 * is set to editDocument, and an UpdateDocumentForm prefilled with the current title is put on the
 * request.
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

public class EditDocumentAction extends AbstractAction {

	@SuppressWarnings("unused")
	private static final Logger LOGGER = Logger
			.getLogger(EditDocumentAction.class);

	public static final String ACTION_NAME = "editDocument";

	/**
	 * Returns the context path followed by "/editDocument.do", for example "/oce/editDocument.do"
	 * for a context path of "/oce".
	 */
	public static String getHref(HttpServletRequest request) {
		return request.getContextPath() + "/" + ACTION_NAME + ".do";
	}

	public ActionForward executeAction(ActionMapping mapping, ActionForm form,
			UserContextBean userContext, HttpServletRequest request,
			HttpServletResponse response) throws OCEException {
		LOGGER.info("Execute editDocument");
		DocumentModel documentModel = userContext.getDocumentModel();

		// Reset all selections
		documentModel.resetSelection();

		// Set the document model to editDocument mode
		documentModel.setCurrentAction("editDocument");

		// Init form data
		UpdateDocumentForm updateDocumentForm = new UpdateDocumentForm();
		// The form is stored under the request attribute "updateDocumentForm", so anything reading
		// that attribute in this request gets the current title as its starting value.
		updateDocumentForm.setTitle(documentModel.getTitle());
		request.setAttribute("updateDocumentForm", updateDocumentForm);

		return mapping.findForward("success");
	}
}
