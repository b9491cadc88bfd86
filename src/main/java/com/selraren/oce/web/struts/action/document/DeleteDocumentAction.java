/*
 * Deletes the user's current document, clears it from the user context and leaves a message key in
 * the session.
 */
package com.selraren.oce.web.struts.action.document;

import com.selraren.oce.core.api.Document;
import com.selraren.oce.core.api.DocumentManager;
import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.core.service.OCEService;
import com.selraren.oce.core.service.ServiceLocator;
import com.selraren.oce.web.model.bean.UserContextBean;
import com.selraren.oce.web.struts.action.AbstractAction;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Deletes a document.
 *
 */
public class DeleteDocumentAction extends AbstractAction {

	@SuppressWarnings("unused")
	private static final Logger LOGGER = Logger
			.getLogger(DeleteDocumentAction.class);

	public static final String ACTION_NAME = "deleteDocument";

	/**
	 * Builds the link to this action from the context path. For example, a context path of "/oce"
	 * gives "/oce/deleteDocument.do", and a root context with an empty path gives
	 * "/deleteDocument.do".
	 */
	public static String getHref(HttpServletRequest request) {
		return request.getContextPath() + "/" + ACTION_NAME + ".do";
	}

	public ActionForward executeAction(ActionMapping mapping, ActionForm form,
			UserContextBean userContext, HttpServletRequest request,
			HttpServletResponse response) throws OCEException {
		LOGGER.info("Execute deleteDocument");
		Document document = userContext.getDocumentModel().getDocument();

		// A document that is still new is only dropped from the context. The manager is asked to
		// delete a document only when it is not new.
		if (!document.isNew()) {
			OCEService service = ServiceLocator.getOCEService();
			DocumentManager documentManager = service.getDocumentManager();
			documentManager.deleteDocument(document);
		}

		userContext.resetDocument();
		request.getSession().setAttribute("oce.globalMessage.key",
				"oce.messages.document.deleted");

		return mapping.findForward("success");
	}
}
