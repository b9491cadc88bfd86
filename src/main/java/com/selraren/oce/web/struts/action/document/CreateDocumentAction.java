/*
 * Handles the create-document request. The document manager creates a new document for the
 * logged-in user, the document is filled from the CreateDocumentForm, and its editable root node
 * gets the default group and the three open-for flags. The title is then looked up in the manager,
 * and a match aborts with an ActionException. Otherwise the document becomes the user context's
 * current document and the cached document list is removed from the session.
 */
package com.selraren.oce.web.struts.action.document;

import com.selraren.oce.core.api.DocumentManager;
import com.selraren.oce.core.api.EDocument;
import com.selraren.oce.core.api.ENode;
import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.core.api.UserEntity;
import com.selraren.oce.core.service.OCEService;
import com.selraren.oce.core.service.ServiceLocator;
import com.selraren.oce.web.common.ActionException;
import com.selraren.oce.web.common.RequestWrapper;
import com.selraren.oce.web.model.bean.UserContextBean;
import com.selraren.oce.web.struts.action.AbstractAction;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreateDocumentAction extends AbstractAction {
	@SuppressWarnings("unused")
	private static final Logger LOGGER = Logger.getLogger(CreateDocumentAction.class);

	public static final String ACTION_NAME = "createDocument";

	public ActionForward executeAction(ActionMapping mapping, ActionForm form,
			UserContextBean userContext, HttpServletRequest request,
			HttpServletResponse response) throws OCEException {
		LOGGER.info("Execute createDocument");
		OCEService service = ServiceLocator.getOCEService();
		DocumentManager documentManager = service.getDocumentManager();
		CreateDocumentForm documentForm = (CreateDocumentForm) form;
		RequestWrapper requestWrapper = new RequestWrapper(request);

		UserEntity userEntity = userContext.getUser().getUserEntity();
		EDocument document = documentManager.createDocument(userEntity);

		// The three flags come from the request wrapper's check on the named keys rather than from
		// the form bean, which has no fields for them.
		boolean openForCommenting = requestWrapper
				.exists(CreateDocumentForm.OPEN_FOR_COMMENTING);
		boolean openForEditing = requestWrapper
				.exists(CreateDocumentForm.OPEN_FOR_EDITING);
		boolean openForVoting = requestWrapper
				.exists(CreateDocumentForm.OPEN_FOR_VOTING);

		document.setTitle(documentForm.getTitle());
		document.setCategory(documentForm.getCategory());
		document.setAbstractInfo(documentForm.getAbstractInfo());
		document.setKeywords(documentForm.getKeywords());
		document.setLicense(documentForm.getLicense());

		// The group and the flags are set on the root node, not on the document itself.
		ENode rootNode = document.getEditableRootNode();
		rootNode.setDefaultGroup(documentForm.getGroupName());
		rootNode.setOpenForCommenting(openForCommenting);
		rootNode.setOpenForEditing(openForEditing);
		rootNode.setOpenForVoting(openForVoting);

		// The duplicate-title lookup runs after createDocument and after the fields are set, so it
		// uses the form's title. On a match the exception is thrown before setDocument, so the
		// user context keeps its previous document.
		String documentId = documentManager.getDocumentId(document.getTitle());
		if (documentId != null)
			throw new ActionException("oce.messages.error.documentExists");
		userContext.setDocument(document);

		// Update document list
		request.getSession().removeAttribute("documentListBean");

		LOGGER.info("Document created: " + document.getTitle());

		return mapping.findForward("success");
	}
}
