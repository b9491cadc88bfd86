/*
 * Prepares the form for editing the selected variant of the selected node. It puts the variant in
 * the editVariant state and wraps the variant and its base node in an EditNodeVariantBean. It then
 * fills the bean with the variant names that the document manager returns for the current
 * document, found by the document's root node id. The bean reaches the view as the request
 * attribute editNodeVariantBean. A variant and a node must both already be selected in the
 * context.
 */
package com.selraren.oce.web.struts.action.document;

import com.selraren.oce.core.api.Document;
import com.selraren.oce.core.api.DocumentManager;
import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.core.service.OCEService;
import com.selraren.oce.core.service.ServiceLocator;
import com.selraren.oce.web.model.NodeModel;
import com.selraren.oce.web.model.NodeVariantModel;
import com.selraren.oce.web.model.bean.UserContextBean;
import com.selraren.oce.web.model.page.EditNodeVariantBean;
import com.selraren.oce.web.struts.action.AbstractAction;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class EditNodeVariantAction extends AbstractAction {
  private static final Logger LOGGER = Logger.getLogger(EditNodeVariantAction.class);

  public static final String ACTION_NAME = "editNodeVariant";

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
    LOGGER.info("Execute editNodeVariant");
    // The document is read only to reach its root node, whose id keys the variant name lookup
    // below.
    Document document = context.getDocument();
    
    NodeVariantModel nodeVariantModel = context.getSelectedNodeVariant();
    nodeVariantModel.setCurrentAction("editVariant");

    NodeModel baseNodeModel = context.getSelectedNodeModel();
  
    EditNodeVariantBean bean = new EditNodeVariantBean();
    bean.setNodeVariantModel(nodeVariantModel);
    bean.setBaseNodeModel(baseNodeModel);
    
    OCEService service = ServiceLocator.getOCEService();
    DocumentManager documentManager = service.getDocumentManager();
    // The returned list is stored on the bean as it is, for the view to offer as choices.
    List<String> availableVariantNames = documentManager.getDocumentVariantNames(document.getRootNode().getId());
    bean.setAvailableVariantNames(availableVariantNames);
    
    request.setAttribute("editNodeVariantBean", bean);
    return mapping.findForward("success");
  }
}
