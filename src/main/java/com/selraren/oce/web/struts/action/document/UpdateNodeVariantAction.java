/*
 * Applies the variant form to the variant stored in the user context by ShowNodeVariantAction. The
 * name goes on the variant model. The default group and the commenting, editing and voting flags
 * go on the editable node of the variant entity. A message key for the success page is put on the
 * request.
 */
package com.selraren.oce.web.struts.action.document;

import com.selraren.oce.core.api.ENode;
import com.selraren.oce.core.api.ENodeVariant;
import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.web.common.RequestWrapper;
import com.selraren.oce.web.model.NodeVariantModel;
import com.selraren.oce.web.model.bean.UserContextBean;
import com.selraren.oce.web.struts.action.AbstractAction;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateNodeVariantAction extends AbstractAction
{
    private static final Logger LOGGER = Logger.getLogger(UpdateNodeVariantAction.class);
    public static final String ACTION_NAME = "updateNodeVariant";

    /**
     * (non-Javadoc)
     * @see com.selraren.oce.web.struts.action.AbstractAction#executeAction(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, com.selraren.oce.web.model.bean.UserContextBean, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    @Override
    public ActionForward executeAction(ActionMapping mapping, ActionForm form, UserContextBean userContext,
            HttpServletRequest request, HttpServletResponse response) throws OCEException
    {
        LOGGER.info("Execute " + ACTION_NAME);

        // A variant must already be selected, because this reads the variant from the user context
        // and not from the request.
        NodeVariantModel nodeVariantModel = userContext.getSelectedNodeVariant();

        // The cast needs the variant entity to be an ENodeVariant, which gives access to its
        // editable node.
        ENodeVariant nodeVariant = (ENodeVariant)nodeVariantModel.getNodeVariant();
        ENode variantNode = nodeVariant.getEditableNode();
        
        NodeVariantForm nodeVariantForm = (NodeVariantForm) form;
        RequestWrapper requestWrapper = new RequestWrapper(request);

        String variantName = nodeVariantForm.getName();
        // Missing checkbox parameters mean unchecked, so each flag is set to false.
        boolean openForCommenting = requestWrapper.exists("openForCommenting");
        boolean openForEditing = requestWrapper.exists("openForEditing");
        boolean openForVoting = requestWrapper.exists("openForVoting");

        // Save all values
        nodeVariantModel.setName(variantName);
        // Group and flags are set on the variant's own editable node, not on the node that owns
        // the variant.
        variantNode.setDefaultGroup(nodeVariantForm.getGroupName());
        variantNode.setOpenForCommenting(openForCommenting);
        variantNode.setOpenForEditing(openForEditing);
        variantNode.setOpenForVoting(openForVoting);
        
        request.setAttribute("oce.globalMessage.key", "oce.messages.variant.updated");
        return mapping.findForward("success");
    }
}
