/*
 * Shows one variant of the selected node and remembers that variant in the user context, so the
 * variant actions that follow can work on it without an id. A request carrying a variant id picks
 * the variant from the document's selected node model and stores it as the selected variant. A
 * request without one reuses the variant already stored there. Either way the variant is rendered
 * to HTML for a view bean, and a comment list bean is built for the node that owns the variant.
 */
package com.selraren.oce.web.struts.action.document;

import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.web.model.NodeModel;
import com.selraren.oce.web.model.NodeVariantModel;
import com.selraren.oce.web.model.bean.UserContextBean;
import com.selraren.oce.web.model.page.CommentListBean;
import com.selraren.oce.web.model.page.NodeVariantViewBean;
import com.selraren.oce.web.struts.action.AbstractAction;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ShowNodeVariantAction extends AbstractAction
{
    private static final Logger LOGGER = Logger.getLogger(ShowNodeVariantAction.class);
    public static final String ACTION_NAME = "showNodeVariant";
    public static final String VARIANT_ID = "variantId";

    /**
     * Builds the link without a variant id, which makes the action reuse the variant already
     * stored in the user context. For example, context path "/oce" gives
     * "/oce/showNodeVariant.do".
     */
    public static String getHref(HttpServletRequest request)
    {
        return  new StringBuilder(String.valueOf(request.getContextPath()))
                .append("/")
                .append(ACTION_NAME)
                .append(".do").toString();
    }

    /**
     * Builds a link that selects a variant. For example, context path "/oce" and id "42" give
     * "/oce/showNodeVariant.do?variantId=42".
     */
    public static String getHref(HttpServletRequest request, String variantId)
    {
        return  new StringBuilder(String.valueOf(request.getContextPath()))
                .append("/")
                .append(ACTION_NAME)
                .append(".do?")
                .append(VARIANT_ID)
                .append("=")
                .append(variantId)
                .toString();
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

        String variantId = request.getParameter(VARIANT_ID);
        NodeVariantModel variantModel = null;
        // The variant must be stored before rendering, because the update actions later read the
        // selected variant from the user context rather than from the request.
        if(variantId != null)
        {
            NodeModel nodeModel = userContext.getDocumentModel().getSelectedNodeModel();
            variantModel = nodeModel.getVariantModel(variantId);
            userContext.setSelectedNodeVariant(variantModel);
        }
        else
        {
            variantModel = userContext.getSelectedNodeVariant();
        }
        NodeVariantViewBean bean = NodeVariantViewBean.createInstance(variantModel);
        bean.setHtmlString(variantModel.toHTML());
        request.setAttribute("nodeVariantViewBean", bean);
        
        // The comments belong to the variant's owning node model, not to the variant itself, and
        // quick comment mode is switched on for this page.
        CommentListBean commentBean = CommentListBean.createInstance(variantModel.getNodeModel(), userContext.getUser());
        commentBean.setQuickComment(true);
        request.setAttribute("commentListBean", commentBean);

        // The page is chosen by whether the user is anonymous, not by whether the document is
        // editable.
        if (userContext.isAnonymous())
        {
            return mapping.findForward("anonymous");
        }
        return mapping.findForward("secure");
    }

}
