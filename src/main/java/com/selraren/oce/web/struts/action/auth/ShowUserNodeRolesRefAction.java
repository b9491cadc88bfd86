/*
 * Prepares the page for editing user-role assignments on the selected node. It first marks the
 * node model with the current action "editUserRoles", and also the document model when the node is
 * a document node. It then fills a UserNodeRoleRefBean with the candidate user names and the
 * node's existing assignments. The bean goes into the request under "userNodeRoleRefBean" for the
 * success view.
 */
package com.selraren.oce.web.struts.action.auth;

import com.selraren.oce.core.api.Node;
import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.core.api.UserManager;
import com.selraren.oce.core.api.UserNodeRoleEntity;
import com.selraren.oce.core.api.UserRoleManager;
import com.selraren.oce.core.service.OCEService;
import com.selraren.oce.core.service.ServiceLocator;
import com.selraren.oce.web.model.NodeModel;
import com.selraren.oce.web.model.bean.UserContextBean;
import com.selraren.oce.web.model.page.UserNodeRoleRefBean;
import com.selraren.oce.web.struts.action.AbstractAction;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ShowUserNodeRolesRefAction extends AbstractAction {
  private static final Logger LOGGER = Logger
      .getLogger(ShowUserNodeRolesRefAction.class);

  public static final String ACTION_NAME = "showUserNodeRolesRef";

  @Override
  public ActionForward executeAction(ActionMapping m, ActionForm f,
      UserContextBean userContext, HttpServletRequest request,
      HttpServletResponse response) throws OCEException {
    LOGGER.info("Execute showUserNodeRolesRef");

    OCEService service = ServiceLocator.getOCEService();
    UserRoleManager userRoleManager = service.getUserRoleManager();
    UserManager userManager = service.getUserManager();

    NodeModel nodeModel = userContext.getSelectedNodeModel();
    nodeModel.setCurrentAction("editUserRoles");
    Node selectedNode = nodeModel.getNode();

    if (nodeModel.isDocumentNode()) {
      userContext.getDocumentModel().setCurrentAction("editUserRoles");
    }

    UserNodeRoleRefBean userNodeRoleRefBean = new UserNodeRoleRefBean();
    
    // The current user's own name is dropped so the page never offers it as a candidate. This
    // edits the returned list in place, so getUserNames must return a mutable list; if the name is
    // absent, remove does nothing.
    List<String> userNames = userManager.getUserNames();
    userNames.remove(userContext.getUser().getUserName());    

    userNodeRoleRefBean.setUserNames(userNames);

    // Every assignment on the node is listed, including the current user's own; only the name list
    // above is filtered.
    List<UserNodeRoleEntity> itemList =
        userRoleManager.getUserNodeRoles(selectedNode.getId());

    userNodeRoleRefBean.setItemList(itemList);
    request.setAttribute("userNodeRoleRefBean", userNodeRoleRefBean);
    return m.findForward("success");
  }

}
