/*
 * Replaces the content of the user's selected node with the posted content, after running it
 * through HTMLFormatter. If formatting throws an IOException, it is wrapped in an OCEException and
 * the node keeps its old content. On success, a message key is put on the request for the success
 * page.
 */
package com.selraren.oce.web.struts.action.document;

import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.transform.HTMLFormatter;
import com.selraren.oce.web.model.NodeModel;
import com.selraren.oce.web.model.bean.UserContextBean;
import com.selraren.oce.web.struts.action.AbstractAction;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateNodeContentAction extends AbstractAction
{
    private static final Logger LOGGER = Logger.getLogger(UpdateNodeContentAction.class);
    public static final String ACTION_NAME = "updateNodeContent";
    /**
     * The path without a context path, for use where Struts adds the context itself. For example,
     * "/updateNodeContent.do".
     */
    public static final String ACTION_LINK = "/" + ACTION_NAME + ".do";

    /**
     * The full link with the context path. For example, "/oce" gives "/oce/updateNodeContent.do".
     */
    public static String getHref(HttpServletRequest request)
    {
        return new StringBuilder(String.valueOf(request.getContextPath())).append("/").append(ACTION_NAME).append(".do").toString();
    }

    /**
     * (non-Javadoc)
     * @see com.selraren.oce.web.struts.action.AbstractAction#executeAction(org.apache.struts.action.ActionMapping, org.apache.struts.action.ActionForm, com.selraren.oce.web.model.bean.UserContextBean, javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
     */
    @Override
    public ActionForward executeAction(ActionMapping mapping, ActionForm form, UserContextBean userContext,
            HttpServletRequest request, HttpServletResponse response) throws OCEException
    {
        LOGGER.info("Execute " + ACTION_NAME);

        NodeModel nodeModel = userContext.getSelectedNodeModel();

        // The raw parameter is passed to the formatter as it stands. If it is missing, the value
        // given is null.
        String content = request.getParameter("nodeContent");
        try
        {
            content = HTMLFormatter.formatContent(content);
            // Content is set only after formatting succeeds, so a failure never leaves unformatted
            // content on the node.
            nodeModel.setContent(content);
        }
        catch (IOException e)
        {
            // The IOException becomes the cause of the OCEException, so the action keeps its
            // declared OCEException contract.
            throw new OCEException(e);
        }

        request.setAttribute("oce.globalMessage.key", "oce.messages.node.updated");
        return mapping.findForward("success");
    }

}
