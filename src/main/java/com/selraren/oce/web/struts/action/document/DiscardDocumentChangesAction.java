/*
 * Throws away unsaved edits to the user's current document. An editable copy is reloaded from the
 * document manager and put back in the user context, and the document model is then returned to
 * properties-editing mode.
 */
package com.selraren.oce.web.struts.action.document;

import com.selraren.oce.core.api.Document;
import com.selraren.oce.core.api.DocumentManager;
import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.core.api.User;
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

public class DiscardDocumentChangesAction extends AbstractAction {

	@SuppressWarnings("unused")
	private static final Logger LOGGER = Logger
			.getLogger(DiscardDocumentChangesAction.class);

	public static final String ACTION_NAME = "discardDocumentChanges";

	public ActionForward executeAction(ActionMapping mapping, ActionForm form,
			UserContextBean userContext, HttpServletRequest request,
			HttpServletResponse response) throws OCEException {
		LOGGER.info("Execute discardDocumentChanges");
		OCEService service = ServiceLocator.getOCEService();
		DocumentManager documentManager = service.getDocumentManager();
		Document document = userContext.getDocumentModel().getDocument();

		// Only a document that is not new is reloaded, using its id and the user's id. A new
		// document stays in the context exactly as it is.
		if (!document.isNew()) {
			User user = userContext.getUser();
			document = documentManager.getEditableDocument(document.getId(),
					user.getId());
			userContext.setDocument(document);
		}

		// The model is fetched again after setDocument rather than reusing an earlier reference,
		// so the mode is set on the model the context holds at this point.
		userContext.getDocumentModel().setCurrentAction("editProperties");
		return mapping.findForward("success");
	}
}
