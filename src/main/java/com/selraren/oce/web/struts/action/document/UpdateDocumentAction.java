/*
 * Renames the user's current document from the submitted form, after asking the document manager
 * whether another document already holds that title. A clash throws an ActionException with a
 * message key, and the title is left unchanged. Otherwise the title is set only on the document
 * model, and a message key for the success page is put on the request.
 */
package com.selraren.oce.web.struts.action.document;

import com.selraren.oce.core.api.DocumentManager;
import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.core.service.OCEService;
import com.selraren.oce.core.service.ServiceLocator;
import com.selraren.oce.web.common.ActionException;
import com.selraren.oce.web.model.DocumentModel;
import com.selraren.oce.web.model.bean.UserContextBean;
import com.selraren.oce.web.struts.action.AbstractAction;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateDocumentAction extends AbstractAction
{
    private static final Logger LOGGER = Logger.getLogger(UpdateDocumentAction.class);
    public static final String ACTION_NAME = "updateDocument";

    /**
     * (non-Javadoc)
     * @see com.selraren.oce.web.struts.action.AbstractAction#executeAction(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, com.selraren.oce.web.model.bean.UserContextBean, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    @Override
    public ActionForward executeAction(ActionMapping mapping, ActionForm form, UserContextBean userContext,
            HttpServletRequest request, HttpServletResponse response) throws OCEException
    {
        LOGGER.info("Execute " + ACTION_NAME);

        // The Struts mapping must bind UpdateDocumentForm to this action, or the cast fails. The
        // form's validate has already required a title of 1 to 4000 characters.
        UpdateDocumentForm documentForm = (UpdateDocumentForm) form;

        DocumentModel documentModel = userContext.getDocumentModel();

        String title = documentForm.getTitle();
        OCEService service = ServiceLocator.getOCEService();
        DocumentManager documentManager = service.getDocumentManager();
        // Returns null when no document holds the title. For example, if "Intro" belongs to
        // document "7" and the current document is "7", saving goes on. If the current document is
        // "9", the save is refused.
        String existingDocumentId = documentManager.getDocumentId(title);
        // Only another document holding the title is a clash, not this one keeping its own
        if(existingDocumentId != null && !existingDocumentId.equals(documentModel.getDocumentId()))
        {
            throw new ActionException("oce.messages.error.documentExists");
        }

        // Save all values
        documentModel.setTitle(title);

        // The page reads this key from the request to show the confirmation message.
        request.setAttribute("oce.globalMessage.key", "oce.messages.document.updated");
        return mapping.findForward("success");
    }
}
