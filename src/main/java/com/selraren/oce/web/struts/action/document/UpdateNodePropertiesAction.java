/*
 * Saves the default group and the commenting, editing and voting flags from the node properties
 * form onto the user's selected node model. Flags come from whether each checkbox parameter is
 * present. The node entity is written through the document manager only when it is not new, and a
 * message key for the success page is put on the request.
 */
package com.selraren.oce.web.struts.action.document;

import com.selraren.oce.core.api.DocumentManager;
import com.selraren.oce.core.api.ENode;
import com.selraren.oce.core.api.Node;
import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.core.service.OCEService;
import com.selraren.oce.core.service.ServiceLocator;
import com.selraren.oce.web.common.RequestWrapper;
import com.selraren.oce.web.model.NodeModel;
import com.selraren.oce.web.model.bean.UserContextBean;
import com.selraren.oce.web.struts.action.AbstractAction;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateNodePropertiesAction extends AbstractAction
{
    private static final Logger LOGGER = Logger.getLogger(UpdateNodePropertiesAction.class);
    public static final String ACTION_NAME = "updateNodeProperties";

    /**
     * (non-Javadoc)
     * @see com.selraren.oce.web.struts.action.AbstractAction#executeAction(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, com.selraren.oce.web.model.bean.UserContextBean, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    @Override
    public ActionForward executeAction(ActionMapping mapping, ActionForm form, UserContextBean userContext,
            HttpServletRequest request, HttpServletResponse response) throws OCEException
    {
        LOGGER.info("Execute " + ACTION_NAME);

        // Uses the user context's selected node, which must already be set when the form is
        // posted.
        NodeModel nodeModel = userContext.getSelectedNodeModel();

        RequestWrapper requestWrapper = new RequestWrapper(request);
        NodePropertiesForm nodeForm = (NodePropertiesForm) form;

        // Read checkbox parameters
        boolean openForCommenting = requestWrapper.exists("openForCommenting");
        // A missing checkbox parameter means unchecked, so each flag is set to false rather than
        // left as it was.
        boolean openForEditing = requestWrapper.exists("openForEditing");
        boolean openForVoting = requestWrapper.exists("openForVoting");

        // Save all values
        nodeModel.setDefaultGroup(nodeForm.getGroupName());
        nodeModel.setOpenForCommenting(openForCommenting);
        nodeModel.setOpenForEditing(openForEditing);
        nodeModel.setOpenForVoting(openForVoting);

        // Persist the properties unless the node is new
        Node node = nodeModel.getNode();
        // For a new node the values stay only in the model, and the manager is called only for a
        // node that is not new.
        if (!node.isNew())
        {
            OCEService service = ServiceLocator.getOCEService();
            DocumentManager documentManager = service.getDocumentManager();
            // updateNodeProperties takes the editable ENode type, so the cast fails if the model
            // holds another Node type.
            documentManager.updateNodeProperties((ENode) node);
        }

        request.setAttribute("oce.globalMessage.key", "oce.messages.node.properties.updated");
        return mapping.findForward("success");
    }
}
