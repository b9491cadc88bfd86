/*
 * Loads a document into the user's context when the request names one through the documentId
 * parameter, then forwards to the success view. Without the parameter nothing is loaded, and the
 * document already in the context stays in place. getHref builds the matching link.
 */
package com.selraren.oce.web.struts.action.document;

import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.web.model.bean.UserContextBean;
import com.selraren.oce.web.struts.action.AbstractAction;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class OpenDocumentAction extends AbstractAction {
  private static final Logger LOGGER = Logger.getLogger(OpenDocumentAction.class);

  public static final String ACTION_NAME = "openDocument";
  //Params.
  public static final String  DOCUMENT_ID = "documentId";
  
  /**
   * Yields context path + "/openDocument.do?documentId=" + id, so context "/oce" and id "42" give
   * "/oce/openDocument.do?documentId=42".
   */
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

    String documentId = request.getParameter(DOCUMENT_ID);
    // The id is logged before the null check, so a missing parameter is logged as the text "null".
    LOGGER.info("Execute openDocument : " + documentId);
    if (documentId != null) {
      context.loadDocument(documentId);
    }
    
    return mapping.findForward("success");
  }
}
