/*
 * Loads the variants of the user's selected node and stores the list in the user context, where
 * the next page reads it. The static NodeModel.getVariants is given the node entity itself, not
 * the model. The forward is chosen by whether the user is anonymous.
 */
package com.selraren.oce.web.struts.action.document;

import com.selraren.oce.core.api.NodeVariantEntity;
import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.web.model.NodeModel;
import com.selraren.oce.web.model.bean.UserContextBean;
import com.selraren.oce.web.struts.action.AbstractAction;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ShowVariantsAction extends AbstractAction
{
    private static final Logger LOGGER = Logger.getLogger(ShowVariantsAction.class);
    public static final String ACTION_NAME = "showVariants";

    /**
     * For example, context path "/oce" gives "/oce/showVariants.do".
     */
    public static String getHref(HttpServletRequest request)
    {
        return  new StringBuilder(String.valueOf(request.getContextPath()))
                .append("/")
                .append(ACTION_NAME)
                .append(".do").toString();
    }

    /**
     * (non-Javadoc)
     * @see com.selraren.oce.web.struts.action.AbstractAction#executeAction(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, com.selraren.oce.web.model.bean.UserContextBean, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    @SuppressWarnings("unchecked")
    @Override
    public ActionForward executeAction(final ActionMapping mapping, final ActionForm form,
            final UserContextBean userContext, final HttpServletRequest request,
            final HttpServletResponse response) throws OCEException
    {
        LOGGER.info("Execute " + ACTION_NAME);
        boolean anonymous = userContext.isAnonymous();
        // A selected node model must already be in the user context. Opening a node sets it before
        // this action runs.
        NodeModel nodeModel = userContext.getSelectedNodeModel();

        List<NodeVariantEntity> variants = NodeModel.getVariants(nodeModel.getNode());
        // The list replaces any earlier one, so it always matches the node selected now.
        userContext.setSelectedNodeVariantList(variants);

        if (anonymous)
        {
            return mapping.findForward("anonymous");
        }
        return mapping.findForward("secure");
    }

}
