/*
 * Renders a whole document to HTML for the "document" page, as a node bean built around the root
 * node model. With a document id in the request, the document is loaded through the document
 * manager and wrapped in a new document model with the user's security context. Without an id, the
 * user's current document model is used, along with the version selected on its root node. The new
 * model built for an id is not stored in the user context.
 */
package com.selraren.oce.web.struts.action.document;

import com.selraren.oce.core.api.Document;
import com.selraren.oce.core.api.DocumentManager;
import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.core.service.OCEService;
import com.selraren.oce.core.service.ServiceLocator;
import com.selraren.oce.web.model.DocumentModel;
import com.selraren.oce.web.model.bean.UserContextBean;
import com.selraren.oce.web.model.page.NodeBean;
import com.selraren.oce.web.struts.action.AbstractAction;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ViewDocumentAction extends AbstractAction
{
    private static final Logger LOGGER = Logger.getLogger(ViewDocumentAction.class);
    public static final String ACTION_NAME = "viewDocument";
    public static final String DOCUMENT_ID = "documentId";

    /**
     * The link without an id renders the user's current document. For example, "/oce" gives
     * "/oce/viewDocument.do".
     */
    public static String getHref(HttpServletRequest request)
    {
        return new StringBuilder(String.valueOf(request.getContextPath())).append("/").append(ACTION_NAME).append(".do").toString();
    }

    /**
     * For example, context path "/oce" and id "7" give "/oce/viewDocument.do?documentId=7".
     */
    public static String getHref(HttpServletRequest request, String documentId)
    {
        return new StringBuilder(String.valueOf(request.getContextPath())).append("/").append(ACTION_NAME).append(".do?")
                .append(DOCUMENT_ID).append("=").append(documentId).toString();
    }

    /**
     * (non-Javadoc)
     * @see com.selraren.oce.web.struts.action.AbstractAction#executeAction(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, com.selraren.oce.web.model.bean.UserContextBean, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    @Override
    public ActionForward executeAction(final ActionMapping mapping, final ActionForm form,
            final UserContextBean userContext, final HttpServletRequest request,
            final HttpServletResponse response) throws OCEException
    {
        LOGGER.info("Execute " + ACTION_NAME);

        String documentId = request.getParameter(DOCUMENT_ID);

        DocumentModel documentModel = null;
        // This stays null for a document loaded by id, so the HTML for that document is built
        // without a selected version.
        String selectedVersionId = null;
        if (documentId != null)
        {
            OCEService service = ServiceLocator.getOCEService();
            DocumentManager documentManager = service.getDocumentManager();
            Document document = documentManager.getDocument(documentId);
            // The security context is passed into the model, so rendering can use the user's
            // permissions for this document.
            documentModel = new DocumentModel(document, userContext.getSecurityContext());
        }
        else
        {
            documentModel = userContext.getDocumentModel();
            // Only the root node's selected version is used, which ShowNodeVersionAction sets when
            // the root is the selected node.
            selectedVersionId = documentModel.getRootNodeModel().getSelectedVersionId();
        }

        NodeBean bean = new NodeBean();
        bean.setNodeModel(documentModel.getRootNodeModel());
        // The HTML is built into the bean here, so the page gets finished markup and does not need
        // to render the model itself.
        bean.setHtmlString(documentModel.toHTML(selectedVersionId));

        request.setAttribute("nodeBean", bean);

        return mapping.findForward("document");
    }
}
