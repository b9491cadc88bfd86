/*
 * Struts form bean that holds the text of a new comment; validate requires the content field and
 * returns the errors gathered by FormValidator2.
 */
package com.selraren.oce.web.struts.action.comment;

import com.selraren.oce.web.struts.common.FormValidator2;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class CommentForm extends ActionForm {
  public static final long serialVersionUID = -4567573382351476946L;
  
  public static final String CONTENT = "content";

  /**
   * Null until Struts fills it through setContent from the submitted field.
   */
  private String content = null;

  @SuppressWarnings("unchecked")
  public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
    FormValidator2 formValidator = new FormValidator2();
    formValidator.validateRequiredField(CONTENT, content);
    return formValidator.getErrors();
  }

  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

}
