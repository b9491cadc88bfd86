/*
 * Selects a variant of the currently selected node for editing. The variantId parameter goes
 * through the node model's getEditableVariantModel. The variant model that comes back becomes the
 * context's selected variant and is put in the editContent state. A node must already be selected
 * in the document model, because the node is never read from the request.
 * EditNodeVariantContentAction and SaveNodeVariantAction later read the variant selected here.
 */
package com.selraren.oce.web.struts.action.document;

import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.web.model.NodeModel;
import com.selraren.oce.web.model.NodeVariantModel;
import com.selraren.oce.web.model.bean.UserContextBean;
import com.selraren.oce.web.struts.action.AbstractAction;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class OpenEditableNodeVariantAction extends AbstractAction {
  private static final Logger LOGGER = Logger.getLogger(OpenEditableNodeVariantAction.class);

  public static final String ACTION_NAME = "openEditableNodeVariant";
//Params.
  public static final String  VARIANT_ID = "variantId";
  
  /**
   * Yields context path + "/openEditableNodeVariant.do?variantId=" + id, with the id appended as
   * passed.
   */
  public static String getHref (HttpServletRequest request, String variantId) {
    StringBuilder result = new StringBuilder(request.getContextPath());
    result.append("/").append(ACTION_NAME).append(".do?").append(VARIANT_ID).append("=").append(variantId);
    return result.toString();
  }
  
  @Override
  public ActionForward executeAction(ActionMapping mapping,
                                     ActionForm formIn,
                                     UserContextBean context,
                                     HttpServletRequest request,
                                     HttpServletResponse response) throws OCEException {
	LOGGER.info("Execute openEditableNodeVariant");
    String variantId = request.getParameter(VARIANT_ID);
    LOGGER.info("Execute openEditableNodeVariant : " + variantId);
    NodeModel nodeModel = context.getDocumentModel().getSelectedNodeModel();
    NodeVariantModel nodeVariantModel = nodeModel.getEditableVariantModel(variantId);
    // The same object is stored and then changed, so the stored selection carries the editContent
    // state.
    context.setSelectedNodeVariant(nodeVariantModel);
    nodeVariantModel.setCurrentAction("editContent");
    return mapping.findForward("success");
  }
}
