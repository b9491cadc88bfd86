/*
 * Deletes the node selected in the document model and clears the selection. It sets a global
 * message key that announces the deletion, then forwards to the success view. The node is taken
 * from the current selection, not from a request parameter.
 */
package com.selraren.oce.web.struts.action.document;

import com.selraren.oce.core.api.Node;
import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.web.model.DocumentModel;
import com.selraren.oce.web.model.bean.UserContextBean;
import com.selraren.oce.web.struts.action.AbstractAction;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class RemoveNodeAction extends AbstractAction {
  private static final Logger LOGGER = Logger.getLogger(RemoveNodeAction.class);

  public static final String ACTION_NAME = "removeNode";
  //Params.
  public static final String  NODE_ID = "nodeId";
  
  public static String getHref (HttpServletRequest request) {
    StringBuilder result = new StringBuilder(request.getContextPath());
    result.append("/").append(ACTION_NAME).append(".do");
    return result.toString();
  }
  
  @Override
  public ActionForward executeAction(ActionMapping mapping,
                                     ActionForm formIn,
                                     UserContextBean context,
                                     HttpServletRequest request,
                                     HttpServletResponse response) throws OCEException {
    LOGGER.info("Execute removeNode");
    DocumentModel documentModel = context.getDocumentModel();
    // The id is read before removal, while the selection still points at the node.
    Node node = documentModel.getSelectedNodeModel().getNode();
    documentModel.removeNode(node.getId());
    // Afterwards no node is selected, so later actions that read the selected node need a new
    // selection first.
    documentModel.resetSelection();
    request.setAttribute("oce.globalMessage.key", "oce.messages.node.deleted");
    return mapping.findForward("success");
  }
}
