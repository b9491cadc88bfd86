/*
 * Deletes the node variant selected in the user context and stores a message key in the session
 * under oce.globalMessage.key, the same attribute DeleteDocumentAction uses.
 */
package com.selraren.oce.web.struts.action.document;

import com.selraren.oce.core.api.DocumentManager;
import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.core.service.OCEService;
import com.selraren.oce.core.service.ServiceLocator;
import com.selraren.oce.web.model.NodeVariantModel;
import com.selraren.oce.web.model.bean.UserContextBean;
import com.selraren.oce.web.struts.action.AbstractAction;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Deletes a node variant.
 *
 */
public class DeleteNodeVariantAction extends AbstractAction {

	@SuppressWarnings("unused")
	private static final Logger LOGGER = Logger
			.getLogger(DeleteNodeVariantAction.class);

	public static final String ACTION_NAME = "deleteNodeVariant";

	/**
	 * This uses the same link shape as the other actions: the context path, a slash, the action
	 * name and ".do".
	 */
	public static String getHref(HttpServletRequest request) {
		return request.getContextPath() + "/" + ACTION_NAME + ".do";
	}

	public ActionForward executeAction(ActionMapping mapping, ActionForm form,
			UserContextBean userContext, HttpServletRequest request,
			HttpServletResponse response) throws OCEException {
		LOGGER.info("Execute deleteNodeVariant");
		// A variant must be selected, since this value is dereferenced without a null check.
		NodeVariantModel nodeVariantModel = userContext.getSelectedNodeVariant();

		// A variant still flagged as new is only dropped from the selection. An existing variant
		// is deleted through the manager by the id of its wrapped node variant.
		if (!nodeVariantModel.isNew()) {
			OCEService service = ServiceLocator.getOCEService();
			DocumentManager documentManager = service.getDocumentManager();
			documentManager.deleteNodeVariant(nodeVariantModel.getNodeVariant()
					.getId());
		}

		// The selection is cleared in both cases.
		userContext.setSelectedNodeVariant(null);
		request.getSession().setAttribute("oce.globalMessage.key",
				"oce.messages.variant.deleted");

		return mapping.findForward("success");
	}
}
