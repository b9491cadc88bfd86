/*
 * Struts form bean carrying an edited node's type, title, new parent id and order as request text.
 * validate reports a blank or over-long title or type and a missing parent id, and returns the
 * collected errors.
 */
package com.selraren.oce.web.struts.action.document;

import com.selraren.oce.web.struts.common.FormValidator2;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

/**
 * Form for a node's type, title and place. The order is not checked: DocumentModel.moveNode keeps
 * the current place for an order that is not a number.
 */
public class UpdateNodeForm extends ActionForm
{
    public static final long serialVersionUID = 4403713580915315208L;
    public static final String BEAN_NAME = "updateNodeForm";

    public static final String NODE_TYPE = "nodeType";
    public static final String TITLE = "title";
    public static final String PARENT_NODE_ID = "parentNodeId";
    public static final String ORDER = "order";

    private String nodeType = null;
    private String title = "";
    /**
     * The id of the node to place this one under; it is required but not length-checked.
     */
    private String parentNodeId = null;
    /**
     * Text from the request that is never validated here, so it may be null, empty or not a
     * number.
     */
    private String order = null;

    @Override
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
    {
        FormValidator2 validator = new FormValidator2();
        // The title is limited to 4000 characters and the type to 32; both are counted untrimmed.
        validator.validateRequiredField(TITLE, title);
        validator.validateLength(TITLE, title, 1, 4000);
        validator.validateRequiredField(NODE_TYPE, nodeType);
        validator.validateLength(NODE_TYPE, nodeType, 1, 32);
        // Only presence is checked; nothing here confirms that the id names an existing node.
        validator.validateRequiredField(PARENT_NODE_ID, parentNodeId);
        return validator.getErrors();
    }

    public String getNodeType()
    {
        return nodeType;
    }

    public void setNodeType(String nodeType)
    {
        this.nodeType = nodeType;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getParentNodeId()
    {
        return parentNodeId;
    }

    public void setParentNodeId(String parentNodeId)
    {
        this.parentNodeId = parentNodeId;
    }

    public String getOrder()
    {
        return order;
    }

    public void setOrder(String order)
    {
        this.order = order;
    }
}
