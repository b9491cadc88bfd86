/*
 * Runs a document search from the posted SearchDocumentsForm and stores the results for the view.
 * The title pattern and category go into a DocumentSearchPattern. When the form's target is
 * userDocumentsSearch and the context has a user, the search is also limited to documents that
 * user wrote. The result list is wrapped in a DocumentListBean and kept in the session rather than
 * the request, so it outlives this request.
 */
package com.selraren.oce.web.struts.action.document;

import com.selraren.oce.core.api.DocumentEntity;
import com.selraren.oce.core.api.DocumentManager;
import com.selraren.oce.core.api.DocumentSearchPattern;
import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.core.api.User;
import com.selraren.oce.core.service.OCEService;
import com.selraren.oce.core.service.ServiceLocator;
import com.selraren.oce.web.model.bean.DocumentListBean;
import com.selraren.oce.web.model.bean.UserContextBean;
import com.selraren.oce.web.struts.action.AbstractAction;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class SearchDocumentsAction extends AbstractAction {
  private static final Logger LOGGER = Logger.getLogger(SearchDocumentsAction.class);
  
  public static final String ACTION_NAME = "searchDocuments";

  @Override
  public ActionForward executeAction(ActionMapping mapping,
                                     ActionForm form,
                                     UserContextBean context,
                                     HttpServletRequest request,
                                     HttpServletResponse response) throws OCEException {
    LOGGER.info("Execute searchDocuments");
    
    SearchDocumentsForm searchForm = (SearchDocumentsForm) form;
        
    String titlePattern = searchForm.getTitlePattern();
    String target = searchForm.getSearchTarget();
    String category = searchForm.getCategory();
    
    // A lone "*" becomes an empty title pattern; every other value, including one that contains
    // "*", passes through unchanged.
    if (titlePattern.equals("*")) {
      titlePattern = "";
    }

    DocumentSearchPattern pattern = new DocumentSearchPattern();
    pattern.setTitlePattern(titlePattern);
    pattern.setCategory(category);
    
    if (target != null && target.equals("userDocumentsSearch")) {
      User user = context.getUser();
      if (user != null) {
        pattern.setAuthorId(user.getId());
      }
    }
    // The target is cleared after use, so the author limit holds only for this search unless the
    // next request sets the target again.
    searchForm.setSearchTarget(null);
    
    OCEService service = ServiceLocator.getOCEService();
    DocumentManager documentManager = service.getDocumentManager();
    List<DocumentEntity> documents = documentManager.getDocuments(pattern);
    DocumentListBean bean = new DocumentListBean();
    bean.setDocumentList(documents);
    request.getSession().setAttribute("documentListBean", bean);
    LOGGER.info("found: " + documents.size());
    return mapping.findForward("success");
  }
}
