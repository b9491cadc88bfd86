/*
 * Assigns a named role to a named user on the node currently selected in the user's context. It
 * reads userName and roleName from the request, resolves the user's id and checks that the role
 * exists, then builds the assignment entity and stores it through UserRoleManager. An unknown
 * user, an unknown role or an assignment that already exists each end in an ActionException
 * carrying a message key, so nothing is stored in those cases. getHref builds the URL that pages
 * use to reach this action.
 */
package com.selraren.oce.web.struts.action.auth;

import com.selraren.oce.core.api.Node;
import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.core.api.ObjectExistsException;
import com.selraren.oce.core.api.UserManager;
import com.selraren.oce.core.api.UserNodeRoleEntity;
import com.selraren.oce.core.api.UserRoleManager;
import com.selraren.oce.core.api.nom.UserRole;
import com.selraren.oce.core.service.OCEService;
import com.selraren.oce.core.service.ServiceLocator;
import com.selraren.oce.web.common.ActionException;
import com.selraren.oce.web.common.RequestWrapper;
import com.selraren.oce.web.model.bean.UserContextBean;
import com.selraren.oce.web.struts.action.AbstractAction;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class AddUserNodeRoleRefAction extends AbstractAction {
  private static final Logger LOGGER = Logger
      .getLogger(AddUserNodeRoleRefAction.class);
  
  public static final String ACTION_NAME = "addUserNodeRoleRef";
  public static final String USER_NAME = "userName";
  public static final String ROLE_NAME = "roleName";
  
  /**
   * Builds "<contextPath>/addUserNodeRoleRef.do" with no query string, so the user and role names
   * must arrive as request parameters, for example as form fields. With context path "/oce" the
   * result is "/oce/addUserNodeRoleRef.do".
   */
  public static String getHref(HttpServletRequest request) {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(request.getContextPath());    
    stringBuilder.append("/");
    stringBuilder.append(ACTION_NAME);
    stringBuilder.append(".do");
    return stringBuilder.toString();
  }

  @Override
  public ActionForward executeAction(ActionMapping m, ActionForm f,
      UserContextBean userContext, HttpServletRequest request,
      HttpServletResponse response) throws OCEException {    
    LOGGER.info("Execute addUserNodeRoleRef");
    
    RequestWrapper requestWrapper = new RequestWrapper(request);
    Node selectedNode = userContext.getSelectedNodeModel().getNode();
    String userName = requestWrapper.getValue(USER_NAME);
    String roleName = requestWrapper.getValue(ROLE_NAME);
        
    OCEService service = ServiceLocator.getOCEService();
    UserManager userManager = service.getUserManager();
    UserRoleManager userRoleManager = service.getUserRoleManager();
    
    String userId = userManager.getUserId(userName);
    
    // A null id means the name matched no user; stopping here means no assignment is ever built
    // for a missing user.
    if (userId == null) {
      throw new ActionException("oce.messages.error.userNotFound");
    }
    
    // The role object is looked up only to validate the name; the assignment below is created from
    // the roleName string, not from this UserRole.
    UserRole userRole = service.getUserRoleProvider().getRole(roleName);
    
    if (userRole == null) {
      throw new ActionException("oce.messages.error.roleNotFound");
    }    
    
    UserNodeRoleEntity userNodeRole =
      userRoleManager.createUserNodeRole(userId, selectedNode.getId(),
          roleName);
    
    // An ObjectExistsException from the manager is turned into the roleExists message instead of
    // propagating, so the page can show a user-facing error.
    try {
      userRoleManager.addUserNodeRole(userNodeRole);
    } catch (ObjectExistsException e) {
      throw new ActionException("oce.messages.error.roleExists");
    }
    
    return m.findForward("success");
  }
}
