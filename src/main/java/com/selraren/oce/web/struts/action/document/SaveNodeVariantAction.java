/*
 * Persists the variant selected in the user's context. A new variant is saved, and a name clash
 * raises the variantExists error; an existing variant is updated under the current user's id.
 * Afterwards, the selected node's editable variant model for the saved variant's id replaces the
 * context's selected variant. The view therefore works on a model fetched after the save. A global
 * message key announces the save.
 */
package com.selraren.oce.web.struts.action.document;

import com.selraren.oce.core.api.DocumentManager;
import com.selraren.oce.core.api.ENodeVariant;
import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.core.api.ObjectExistsException;
import com.selraren.oce.core.service.OCEService;
import com.selraren.oce.core.service.ServiceLocator;
import com.selraren.oce.web.common.ActionException;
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

public class SaveNodeVariantAction extends AbstractAction {
  private static final Logger LOGGER = Logger.getLogger(SaveNodeVariantAction.class);

  public static final String ACTION_NAME = "saveNodeVariant";
  
  @Override
  public ActionForward executeAction(ActionMapping mapping,
                                     ActionForm formIn,
                                     UserContextBean context,
                                     HttpServletRequest request,
                                     HttpServletResponse response) throws OCEException {
	LOGGER.info("Execute saveNodeVariant");
    NodeVariantModel nodeVariantModel = context.getSelectedNodeVariant();
    // The save and update calls take an ENodeVariant, so the model's variant is cast to that type.
    ENodeVariant nodeVariant = (ENodeVariant) nodeVariantModel.getNodeVariant();
    
    OCEService service = ServiceLocator.getOCEService();
    DocumentManager documentManager = service.getDocumentManager();
    if (nodeVariantModel.isNew()) {
      try {
        documentManager.saveNodeVariant(nodeVariant);
      }
      catch (ObjectExistsException e) {
        throw new ActionException("oce.messages.error.variantExists");
      }      
    }
    else {
      documentManager.updateNodeVariant(nodeVariant, context.getUser().getId());
    }
    request.setAttribute("oce.globalMessage.key", "oce.messages.variant.saved");

    //Replace.
    NodeModel nodeModel = context.getDocumentModel().getSelectedNodeModel();
    // The id is read from the variant object after the save call, and the node's editable model
    // for that id becomes the new selection.
    nodeVariantModel = nodeModel.getEditableVariantModel(nodeVariant.getId());
    context.setSelectedNodeVariant(nodeVariantModel);
    return mapping.findForward("success");  
  }
}
