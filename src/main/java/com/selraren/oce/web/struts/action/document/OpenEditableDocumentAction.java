/*
 * Loads a document into the user's context through loadEditableDocument when a documentId
 * parameter is present. It then puts the document model into the editProperties state and forwards
 * to the success view. The state is set even when no id is sent, so it then applies to whatever
 * document the context already holds. getHref builds the link carrying the id.
 */
package com.selraren.oce.web.struts.action.document;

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

public class OpenEditableDocumentAction extends AbstractAction {
  private static final Logger LOGGER = Logger.getLogger(OpenEditableDocumentAction.class);

  public static final String ACTION_NAME = "openEditableDocument";
//Params.
  public static final String  DOCUMENT_ID = "documentId";
  
  public static String getHref (HttpServletRequest request, String documentId) {
    StringBuilder result = new StringBuilder(request.getContextPath());
    result.append("/").append(ACTION_NAME).append(".do?").append(DOCUMENT_ID).append("=").append(documentId);
    return result.toString();
  }
  
  @Override
  public ActionForward executeAction(ActionMapping mapping,
                                     ActionForm formIn,
                                     UserContextBean context,
                                     HttpServletRequest request,
                                     HttpServletResponse response) throws OCEException {
    LOGGER.info("Execute openEditableDocument");

    String documentId = request.getParameter(DOCUMENT_ID);
    LOGGER.info("Execute openEditableDocument : " + documentId);
    if (documentId != null) {
      // Unlike OpenDocumentAction, this calls loadEditableDocument instead of loadDocument.
      context.loadEditableDocument(documentId);
    }

    DocumentModel documentModel = context.getDocumentModel();
    // The state is set on the document model as a whole, unlike the node edit actions, which set
    // it on a node model.
    documentModel.setCurrentAction("editProperties");
    return mapping.findForward("success");
  }
}
