/*
 * Records which version of the selected node to show, then forwards to a node page chosen by
 * whether the user's current document is editable. The version id is stored on the node model in
 * the user context, so later renders of that node use it. If no id is sent, the earlier selection
 * stays.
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

public class ShowNodeVersionAction extends AbstractAction
{
    private static final Logger LOGGER = Logger.getLogger(ShowNodeVersionAction.class);
    public static final String ACTION_NAME = "showNodeVersion";
    public static final String VERSION_ID = "versionId";

    /**
     * The link carries no version id, so following it keeps the version already selected. For
     * example, context path "/oce" gives "/oce/showNodeVersion.do".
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
    @Override
    public ActionForward executeAction(final ActionMapping mapping, final ActionForm form,
            final UserContextBean userContext, final HttpServletRequest request,
            final HttpServletResponse response) throws OCEException
    {
        LOGGER.info("Execute " + ACTION_NAME);

        String versionId = request.getParameter(VERSION_ID);
        // The selected version is stored on the node model held by the user context, not on the
        // request, so it stays for later requests.
        if(versionId != null)
        {
            NodeModel nodeModel = userContext.getSelectedNodeModel();
            nodeModel.setSelectedVersionId(versionId);
        }

        DocumentModel documentModel = userContext.getDocumentModel();
        // Editable documents go to the "editable.node" forward and all others to "node", whether
        // the user is anonymous or not.
        if(documentModel.isEditable())
        {
            return mapping.findForward("editable.node");
        }
        return mapping.findForward("node");
    }

}
