/*
 * Shows the comments of a node. By default it uses the node selected in the user's context. A
 * nodeId request parameter switches to that node of the current document and also makes it the
 * selected node. The CommentListBean built for the node and the current user goes into the request
 * as "commentListBean".
 */
package com.selraren.oce.web.struts.action.comment;

import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.web.model.NodeModel;
import com.selraren.oce.web.model.bean.UserContextBean;
import com.selraren.oce.web.model.page.CommentListBean;
import com.selraren.oce.web.struts.action.AbstractAction;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ShowCommentsAction extends AbstractAction {
  private static final Logger LOGGER = Logger
      .getLogger(ShowCommentsAction.class);

  public static final String ACTION_NAME = "showComments";
  private static final String NODE_ID = "nodeId";

  /**
   * Appends nodeId unencoded, so "/oce" and "7" give "/oce/showComments.do?nodeId=7".
   */
  public static String getHref(HttpServletRequest request, String nodeId) {
    StringBuilder builder = new StringBuilder();
    builder.append(request.getContextPath());
    builder.append("/");
    builder.append(ACTION_NAME);
    builder.append(".do?");
    builder.append(NODE_ID);
    builder.append("=");
    builder.append(nodeId);
    return builder.toString();
  }

  @Override
  public ActionForward executeAction(ActionMapping m, ActionForm f,
      UserContextBean userContext, HttpServletRequest request,
      HttpServletResponse response) throws OCEException {
    LOGGER.info("Execute showComments");
    
    NodeModel nodeModel = userContext.getSelectedNodeModel();
    String nodeId = request.getParameter(NODE_ID);
    
    // Without a nodeId parameter, the current selection is left unchanged and its comments are
    // shown.
    if (nodeId != null) {
      nodeModel = userContext.getDocumentModel().getNodeModel(nodeId);
      // Storing the selection in the document model means later actions that read the selected
      // node act on this one.
      userContext.getDocumentModel().setSelectedNode(nodeModel.getNode().getId());
    }
    
    CommentListBean commentListBean = CommentListBean.createInstance(nodeModel, userContext.getUser());
    request.setAttribute("commentListBean", commentListBean);
    return m.findForward("success");
  }
}
