/*
 * Opens the content editor for the variant selected in the user's context. It reuses the
 * NodeContentBean and the nodeContentBean request attribute of the node content editor, so one
 * view can serve both. The bean carries the variant's own node model and a title that names the
 * variant. Its form target saves variant content rather than node content.
 */
package com.selraren.oce.web.struts.action.document;

import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.web.model.NodeModel;
import com.selraren.oce.web.model.NodeVariantModel;
import com.selraren.oce.web.model.bean.UserContextBean;
import com.selraren.oce.web.model.page.NodeContentBean;
import com.selraren.oce.web.struts.action.AbstractAction;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class EditNodeVariantContentAction extends AbstractAction {
  private static final Logger LOGGER = Logger.getLogger(EditNodeVariantContentAction.class);

  public static final String ACTION_NAME = "editNodeVariantContent";
  
  @Override
  public ActionForward executeAction(ActionMapping mapping,
                                     ActionForm formIn,
                                     UserContextBean context,
                                     HttpServletRequest request,
                                     HttpServletResponse response) throws OCEException {
	LOGGER.info("Execute editNodeVariantContent");
    NodeVariantModel nodeVariantModel = context.getSelectedNodeVariant();
    NodeModel nodeModel = nodeVariantModel.getNodeModel();
    nodeVariantModel.setCurrentAction("editContent");
    NodeContentBean bean = new NodeContentBean();
    bean.setNodeModel(nodeModel);
    // Title and variant name are joined with no space, so title "Intro" and variant "short" give
    // "Intro(short)".
    bean.setNodeTitle(nodeModel.getTitle() + "("+nodeVariantModel.getName()+")");
    bean.setActionLink("/updateNodeVariantContent.do");
    request.setAttribute("nodeContentBean", bean); 
    return mapping.findForward("success");
  }
}
