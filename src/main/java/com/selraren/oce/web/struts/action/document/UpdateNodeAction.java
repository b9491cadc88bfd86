/*
 * Applies the update node form to the selected node of the user's current document. It sets the
 * node's title and type, then asks the document model to move the node under the given parent at
 * the given position. A message key for the success page is put on the request.
 */
package com.selraren.oce.web.struts.action.document;

import com.selraren.oce.core.api.OCEException;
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

public class UpdateNodeAction extends AbstractAction
{
    private static final Logger LOGGER = Logger.getLogger(UpdateNodeAction.class);
    public static final String ACTION_NAME = "updateNode";

    /**
     * (non-Javadoc)
     * @see com.selraren.oce.web.struts.action.AbstractAction#executeAction(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, com.selraren.oce.web.model.bean.UserContextBean, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    @Override
    public ActionForward executeAction(ActionMapping mapping, ActionForm form, UserContextBean userContext,
            HttpServletRequest request, HttpServletResponse response) throws OCEException
    {
        LOGGER.info("Execute " + ACTION_NAME);

        // The form values are passed on as strings, and the order is not parsed here. The document
        // model reads it in moveNode.
        UpdateNodeForm nodeForm = (UpdateNodeForm) form;

        String typeName = nodeForm.getNodeType();
        String title = nodeForm.getTitle();
        String parentNodeId = nodeForm.getParentNodeId();
        String order = nodeForm.getOrder();

        DocumentModel documentModel = userContext.getDocumentModel();
        // The node comes from the document model's selection, so the user must have selected a
        // node before this form is posted.
        NodeModel nodeModel = documentModel.getSelectedNodeModel();
        nodeModel.setTitle(title);
        nodeModel.setType(typeName);

        // Move the node under the given parent at the given position
        documentModel.moveNode(nodeModel.getNodeId(), parentNodeId, order);

        request.setAttribute("oce.globalMessage.key", "oce.messages.node.updated");
        return mapping.findForward("success");
    }
}
