/*
 * Saves a comment by the current user on a node, then returns to the view the user came from. When
 * a node variant is selected, the comment attaches to the variant's node and the "nodeVariant"
 * forward is used. Otherwise it attaches to the selected node and "node" is used. Content that is
 * null or only whitespace is skipped without an error, so the forward still happens with nothing
 * saved.
 */
package com.selraren.oce.web.struts.action.comment;

import com.selraren.oce.core.api.CommentEntity;
import com.selraren.oce.core.api.CommentManager;
import com.selraren.oce.core.api.Node;
import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.core.service.OCEService;
import com.selraren.oce.core.service.ServiceLocator;
import com.selraren.oce.web.model.NodeVariantModel;
import com.selraren.oce.web.model.bean.UserContextBean;
import com.selraren.oce.web.struts.action.AbstractAction;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class SaveCommentAction extends AbstractAction {
  private static final Logger LOGGER = Logger
      .getLogger(SaveCommentAction.class);
  
  public static final String ACTION_NAME = "saveComment";
  
  @Override
  public ActionForward executeAction(ActionMapping m, ActionForm f,
      UserContextBean userContext, HttpServletRequest request,
      HttpServletResponse response) throws OCEException {
    LOGGER.info("Execute saveComment");    
    
    Node selectedNode = userContext.getSelectedNodeModel().getNode();
    String forward = "node";
    // A selected variant overrides both defaults together, so the user always lands on the page of
    // the node that received the comment.
    NodeVariantModel nodeVariantModel = userContext.getSelectedNodeVariant();
    
    if (nodeVariantModel != null) {
      selectedNode = nodeVariantModel.getNodeModel().getNode();
      forward = "nodeVariant";
    }
    
    // The cast relies on the mapping binding this action to a CommentForm; any other form type
    // raises ClassCastException here.
    CommentForm commentForm = (CommentForm) f;
    OCEService service = ServiceLocator.getOCEService();
    CommentManager commentManager = service.getCommentManager();
    
    String userId = userContext.getUser().getId();
    String nodeId = selectedNode.getId();
    String content = commentForm.getContent();

    // trim is used only for the check, and the stored text keeps its original whitespace: "  hi "
    // is saved as "  hi ", while "   " is not saved at all.
    if (content != null && content.trim().length() > 0) {      
      CommentEntity commentEntity =
          commentManager.createComment(userId, nodeId, content);      
      commentManager.saveComment(commentEntity);      
    }
    
    return m.findForward(forward);
    
  }
}
