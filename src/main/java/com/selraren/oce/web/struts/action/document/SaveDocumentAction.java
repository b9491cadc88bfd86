/*
 * Persists the document held in the user's document model, then reloads it into the context
 * through getEditableDocument. A new document is first checked by title and then saved; either
 * kind of clash raises the documentExists error. An existing document is updated under the current
 * user's id, and its subscribers are emailed. The reload uses the id from the store, so a new
 * document is reloaded under the id it was given.
 */
package com.selraren.oce.web.struts.action.document;

import com.selraren.oce.core.api.Document;
import com.selraren.oce.core.api.DocumentManager;
import com.selraren.oce.core.api.EDocument;
import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.core.api.ObjectExistsException;
import com.selraren.oce.core.api.User;
import com.selraren.oce.core.api.UserDocumentPrefManager;
import com.selraren.oce.core.api.UserEntity;
import com.selraren.oce.core.service.MailSender;
import com.selraren.oce.core.service.OCEService;
import com.selraren.oce.core.service.ServiceLocator;
import com.selraren.oce.web.common.ActionException;
import com.selraren.oce.web.model.bean.UserContextBean;
import com.selraren.oce.web.struts.action.AbstractAction;

import java.util.Iterator;
import java.util.List;

import javax.mail.MessagingException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class SaveDocumentAction extends AbstractAction {
  private static final Logger LOGGER = Logger.getLogger(SaveDocumentAction.class);

  public static final String ACTION_NAME = "saveDocument";

  @Override
  public ActionForward executeAction(ActionMapping mapping,
                                     ActionForm formIn,
                                     UserContextBean context,
                                     HttpServletRequest request,
                                     HttpServletResponse response) throws OCEException {
    LOGGER.info("Execute saveDocument");
    OCEService service = ServiceLocator.getOCEService();
    DocumentManager documentManager = service.getDocumentManager();
    Document document = context.getDocumentModel().getDocument();
    String documentId = document.getId();
    if (document.isNew()) {
      // If the title lookup returns an id, a document with this title already exists, and the
      // action fails before anything is written.
      String existingDocumentId = documentManager.getDocumentId(document.getTitle());
      if (existingDocumentId != null) {
        throw new ActionException("oce.messages.error.documentExists");        
      }
      try {
        // saveDocument returns the id of the new document, which replaces the id read above for
        // the reload step.
        documentId = documentManager.saveDocument((EDocument) document);
      }
      catch (ObjectExistsException e) {
        throw new ActionException("oce.messages.error.documentExists");
      }
      
    }
    else {
      documentManager.updateDocument((EDocument) document, context.getUser().getId());
      //Notify.
      notify(service, document);
    }
    User user = context.getUser();
    document = documentManager.getEditableDocument(documentId, user.getId());
    context.setDocument(document);
    request.setAttribute("oce.globalMessage.key", "oce.messages.document.saved");
    LOGGER.info("Document saved: " + document.getTitle());
    return mapping.findForward("success");
  }
  
  /**
   * Emails each user subscribed to the document a one-line notice naming its title, and returns
   * early when the list is null or empty. A failed send is logged as a warning and the loop goes
   * on, so one failure neither stops the other notices nor fails the save.
   */
  private void notify(OCEService service, Document document) throws OCEException {
    UserDocumentPrefManager userPreferencesManager = service.getUserPreferencesManager();
    List<UserEntity> users = userPreferencesManager.getSubscribedUsers(document.getId());
    if (users == null || users.isEmpty()) {
      return;
    }
    MailSender mailSender = service.getMailSender();
    Iterator<UserEntity> usersIt = users.iterator();
    while (usersIt.hasNext()) {
      UserEntity user = usersIt.next();
      try {
        String message = "Document " +document.getTitle()+ " has been updated.";
        mailSender.sendMail(user.getEmail(), "oceditor", message);
      }
      catch (MessagingException e) {
        LOGGER.warn("send mail", e);
      }
    }    
  }
}
