/*
 * Holds the request field names for node forms: three open-for flags and the node content value.
 */
package com.selraren.oce.web.struts.action.document;

public interface NodeForm {

  public static final String OPEN_FOR_EDITING = "openForEditing";
  public static final String OPEN_FOR_VOTING = "openForVoting";
  public static final String OPEN_FOR_COMMENTING = "openForCommenting";
  public static final String CONTENT_VALUE = "nodeContent";
}
