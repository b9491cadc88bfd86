/*
 * Struts form bean holding a new subnode's title, type, group and order as submitted text.
 * validate reports a blank or over-long title, type or group through FormValidator2 and returns
 * its errors. When those errors are not empty, Struts sends the user back to the input page.
 */
package com.selraren.oce.web.struts.action.document;

import com.selraren.oce.web.struts.common.FormValidator2;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * Form for a new subnode of the selected node. The OPEN_FOR_* flags of NodeForm are read from the
 * request. The order is not checked: DocumentModel.addNode puts the node first for an order that is
 * not a number.
 */
public class CreateNodeForm extends ActionForm {

	public static final long serialVersionUID = -3536296862361146377L;
	public static final String BEAN_NAME = "createNodeForm";

	public static final String NODE_TYPE = "nodeType";
	public static final String ORDER = "order";
	public static final String TITLE = "title";
	public static final String GROUP_NAME = "groupName";

	private String nodeType = null;
	private String order = null;
	/**
	 * Starts empty rather than null; either way validate reports it as required until it is set.
	 */
	private String title = "";
	private String groupName = null;

	@Override
	public ActionErrors validate(ActionMapping mapping,
			HttpServletRequest request) {
		FormValidator2 validator = new FormValidator2();
		// A blank title gets only the required message, because validateLength skips blank values.
		// A 4001-character title gets only the length message.
		validator.validateRequiredField(TITLE, title);
		validator.validateLength(TITLE, title, 1, 4000);
		validator.validateRequiredField(NODE_TYPE, nodeType);
		validator.validateLength(NODE_TYPE, nodeType, 1, 32);
		validator.validateRequiredField(GROUP_NAME, groupName);
		validator.validateLength(GROUP_NAME, groupName, 1, 32);
		return validator.getErrors();
	}

	public String getNodeType() {
		return nodeType;
	}

	public void setNodeType(String nodeType) {
		this.nodeType = nodeType;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
}
