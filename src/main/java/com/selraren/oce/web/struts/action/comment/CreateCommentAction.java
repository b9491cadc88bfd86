/*
 * Entry point that only logs and forwards to "success". It loads no data and sets no request
 * attributes, so the page behind that forward must render without any input from here.
 */
package com.selraren.oce.web.struts.action.comment;

import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.web.model.bean.UserContextBean;
import com.selraren.oce.web.struts.action.AbstractAction;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class CreateCommentAction extends AbstractAction {
  private static final Logger LOGGER = Logger
      .getLogger(CreateCommentAction.class);
  
  public static final String ACTION_NAME = "createComment";
  /**
   * A context-relative path, "/createComment.do", for pages that build links to this action.
   */
  public static final String ACTION_LINK = "/" + ACTION_NAME + ".do";
  
  @Override
  public ActionForward executeAction(ActionMapping m, ActionForm f,
      UserContextBean userContext, HttpServletRequest request,
      HttpServletResponse response) throws OCEException {
    LOGGER.info("Execute createComment");    
    return m.findForward("success");
  }
  
}
