/*
 * Prepares the content editor for one node of the document held in the user's context. An optional
 * nodeId request parameter first changes the selected node. The action then puts that node in the
 * editContent state, and the document model too when the node is the document node. It passes a
 * NodeContentBean to the view under the request attribute nodeContentBean. getHref builds the link
 * that reaches this action for a given node id.
 */
package com.selraren.oce.web.struts.action.document;

import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.web.model.NodeModel;
import com.selraren.oce.web.model.bean.UserContextBean;
import com.selraren.oce.web.model.page.NodeContentBean;
import com.selraren.oce.web.struts.action.AbstractAction;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class EditNodeContentAction extends AbstractAction {
  private static final Logger LOGGER = Logger.getLogger(EditNodeContentAction.class);

  public static final String ACTION_NAME = "editNodeContent";
//Params.
  public static final String  NODE_ID = "nodeId";
  
  /**
   * Builds context path + "/editNodeContent.do?nodeId=" + id, so context "/oce" and id "n5" give
   * "/oce/editNodeContent.do?nodeId=n5"; the id is appended exactly as passed.
   */
  public static String getHref (HttpServletRequest request, String nodeId) {
    StringBuilder result = new StringBuilder(request.getContextPath());
    result.append("/").append(ACTION_NAME).append(".do?").append(NODE_ID).append("=").append(nodeId);
    return result.toString();
  }
  
  @Override
  public ActionForward executeAction(ActionMapping mapping,
                                     ActionForm formIn,
                                     UserContextBean context,
                                     HttpServletRequest request,
                                     HttpServletResponse response) throws OCEException {
	LOGGER.info("Execute editNodeContent");
    String nodeId = request.getParameter(NODE_ID);
    // Without the parameter, the node selected by an earlier request stays selected and is the one
    // edited.
    if (nodeId != null) {
      context.getDocumentModel().setSelectedNode(nodeId);
    }
    NodeModel nodeModel = context.getSelectedNodeModel();
    if (nodeModel.isDocumentNode()) {
      context.getDocumentModel().setCurrentAction("editContent");
    }
    nodeModel.setCurrentAction("editContent");
    NodeContentBean bean = new NodeContentBean();
    bean.setNodeModel(nodeModel);
    bean.setNodeTitle(nodeModel.getTitle());
    // The form posts to the node content update action, not to the variant content one that
    // EditNodeVariantContentAction sets.
    bean.setActionLink("/updateNodeContent.do");
    request.setAttribute("nodeContentBean", bean);
    return mapping.findForward("success");
  }
}
