/*
 * Puts the node already selected in the user's context into the editProperties state and forwards
 * to the success view. It reads no request parameters, so a node must have been selected by an
 * earlier action. getHref returns the bare action path after the context path.
 */
package com.selraren.oce.web.struts.action.document;

import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.web.model.NodeModel;
import com.selraren.oce.web.model.bean.UserContextBean;
import com.selraren.oce.web.struts.action.AbstractAction;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class EditNodePropertiesAction extends AbstractAction {
  private static final Logger LOGGER = Logger.getLogger(EditNodePropertiesAction.class);

  public static final String ACTION_NAME = "editNodeProperties";
  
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
    LOGGER.info("Execute editNodeProperties");
    
    // No id is read here; whatever node the context selects at this moment is the one whose state
    // changes.
    NodeModel nodeModel = context.getSelectedNodeModel();
    nodeModel.setCurrentAction("editProperties");
    return mapping.findForward("success");
  }
}
