/*
 * Removes one user-role assignment, named by the refId request parameter, but only when that
 * assignment belongs to the node selected in the user's context. It lists the selected node's
 * assignments and checks that refId is among them. If it is not, UnauthorizedAccessException is
 * thrown before anything is removed. getHref builds the link that carries the id.
 */
package com.selraren.oce.web.struts.action.auth;

import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.core.api.UserNodeRoleEntity;
import com.selraren.oce.core.api.UserRoleManager;
import com.selraren.oce.core.api.auth.UnauthorizedAccessException;
import com.selraren.oce.core.service.OCEService;
import com.selraren.oce.core.service.ServiceLocator;
import com.selraren.oce.web.model.bean.UserContextBean;
import com.selraren.oce.web.struts.action.AbstractAction;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class RemoveUserNodeRoleRefAction extends AbstractAction {
  private static final Logger LOGGER = Logger
      .getLogger(RemoveUserNodeRoleRefAction.class);
  
  public static final String ACTION_NAME = "removeUserNodeRoleRef";
  
  public static final String REF_ID = "refId";
  
  /**
   * Appends refId as given, with no encoding, so with context "/oce" and refId "42" the result is
   * "/oce/removeUserNodeRoleRef.do?refId=42".
   */
  public static String getHref(HttpServletRequest request, String refId) {    
    StringBuilder builder = new StringBuilder();
    builder.append(request.getContextPath());
    builder.append("/");
    builder.append(ACTION_NAME);
    builder.append(".do?");
    builder.append(REF_ID);
    builder.append("=");
    builder.append(refId);
    return builder.toString();
  }
  
  @Override
  public ActionForward executeAction(ActionMapping m, ActionForm f,
      UserContextBean userContext, HttpServletRequest request,
      HttpServletResponse response) throws OCEException {
    LOGGER.info("Execute removeUserNodeRoleRef");
    String refId = request.getParameter(REF_ID);    
    OCEService service = ServiceLocator.getOCEService();
    UserRoleManager userRoleManager = service.getUserRoleManager();
    // Only an assignment of the selected node, on which the rights were checked, is removed.
    String nodeId = userContext.getSelectedNodeModel().getNode().getId();
    // The scan keeps going after a match. A missing refId parameter never matches, because equals
    // is called on ref.getId() with null as its argument, so that request always ends in the
    // exception.
    boolean onSelectedNode = false;
    for (UserNodeRoleEntity ref : userRoleManager.getUserNodeRoles(nodeId)) {
      onSelectedNode = onSelectedNode || ref.getId().equals(refId);
    }
    if (!onSelectedNode) {
      throw new UnauthorizedAccessException(ACTION_NAME);
    }
    // Reached only when refId was found among the selected node's assignments.
    userRoleManager.removeUserNodeRole(refId);
    return m.findForward("success");
  }
  
}
