/*
 * Saves the document-level properties from the properties form into the user's current document
 * model, along with the commenting, editing and voting flags and the default group on its root
 * node. Category, abstract, keywords and license go on the document model. Group and flags go on
 * the root node model. The values are written through the document manager only for a document
 * that is not new, and a message key for the success page is put on the request.
 */
package com.selraren.oce.web.struts.action.document;

import com.selraren.oce.core.api.Document;
import com.selraren.oce.core.api.DocumentManager;
import com.selraren.oce.core.api.EDocument;
import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.core.service.OCEService;
import com.selraren.oce.core.service.ServiceLocator;
import com.selraren.oce.web.common.RequestWrapper;
import com.selraren.oce.web.model.DocumentModel;
import com.selraren.oce.web.model.NodeModel;
import com.selraren.oce.web.model.bean.UserContextBean;
import com.selraren.oce.web.struts.action.AbstractAction;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateDocumentPropertiesAction extends AbstractAction
{
    private static final Logger LOGGER = Logger.getLogger(UpdateDocumentPropertiesAction.class);
    public static final String ACTION_NAME = "updateDocumentProperties";

    /**
     * (non-Javadoc)
     * @see com.selraren.oce.web.struts.action.AbstractAction#executeAction(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, com.selraren.oce.web.model.bean.UserContextBean, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    @Override
    public ActionForward executeAction(ActionMapping mapping, ActionForm form, UserContextBean userContext,
            HttpServletRequest request, HttpServletResponse response) throws OCEException
    {
        LOGGER.info("Execute " + ACTION_NAME);
        // The wrapper is used only to test whether the checkbox parameters are present.
        RequestWrapper requestWrapper = new RequestWrapper(request);

        DocumentPropertiesForm documentForm = (DocumentPropertiesForm) form;

        DocumentModel documentModel = userContext.getDocumentModel();

        // Read checkbox parameters
        boolean openForCommenting = requestWrapper.exists("openForCommenting");
        // A browser does not send an unchecked checkbox, so its parameter is missing and exists()
        // yields false, which clears the flag.
        boolean openForEditing = requestWrapper.exists("openForEditing");
        boolean openForVoting = requestWrapper.exists("openForVoting");

        // Save all values
        documentModel.setCategory(documentForm.getCategory());
        documentModel.setAbstractInfo(documentForm.getAbstractInfo());
        documentModel.setKeywords(documentForm.getKeywords());
        documentModel.setLicense(documentForm.getLicense());

        // The group and the three flags are set on the root node, not on the document, so they
        // apply from the root of the tree.
        NodeModel rootNodeModel = documentModel.getRootNodeModel();
        rootNodeModel.setDefaultGroup(documentForm.getGroupName());
        rootNodeModel.setOpenForCommenting(openForCommenting);
        rootNodeModel.setOpenForEditing(openForEditing);
        rootNodeModel.setOpenForVoting(openForVoting);

        // Persist the properties unless the document is new
        Document document = documentModel.getDocument();
        // For a new document the values stay only in the model, and the manager is called only for
        // a document that is not new.
        if (!document.isNew())
        {
            OCEService service = ServiceLocator.getOCEService();
            DocumentManager documentManager = service.getDocumentManager();
            // The manager takes the editable EDocument type, so the cast fails if the model holds
            // another Document type.
            documentManager.updateDocumentProperties((EDocument) document);
        }

        request.setAttribute("oce.globalMessage.key", "oce.messages.document.properties.updated");
        return mapping.findForward("success");
    }
}
