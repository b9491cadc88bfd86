/*
 * Carries the name and group name posted when a node variant is created. Validation checks only
 * the name, which must be present and from 1 to 32 characters long; the group name passes through
 * unchecked.
 */
package com.selraren.oce.web.struts.action.document;

import com.selraren.oce.web.struts.common.FormValidator2;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class NodeVariantForm extends ActionForm {
  public static final long serialVersionUID = -217323128137592195L;
  
  public static final String BEAN_NAME = "createNodeVariantForm";
  
  public static final String NAME = "name";
  public static final String GROUP_NAME = "groupName";

  /**
   * Starts as an empty string, so a form bound without a name is validated as "" rather than null.
   */
  private String name = "";
  private String groupName = null;  

  @Override
  public ActionErrors validate(ActionMapping mapping, HttpServletRequest request) {
    FormValidator2 validator = new FormValidator2();
    validator.validateRequiredField(NAME, this.name);
    validator.validateLength(NAME, this.name, 1, 32);
    return validator.getErrors();
  }

  public String getGroupName() {
    return groupName;
  }

  public void setGroupName(String groupName) {
    this.groupName = groupName;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }
}
