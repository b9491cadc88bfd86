/*
 * Holds a node model, a node title and a relative action link for a node content page. The link is
 * resolved against the request's context path when it is read.
 */
package com.selraren.oce.web.model.page;

import com.selraren.oce.web.model.NodeModel;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

public class NodeContentBean implements Serializable 
{	
	public static final long serialVersionUID = -3929640689122622965L;
	public static final String BEAN_NAME = "nodeContentBean";

	private NodeModel nodeModel = null;
	private String actionLink = null;
	private String nodeTitle = null;	
	

	public NodeModel getNodeModel() 
	{
		return nodeModel;
	}
	
	public void setNodeModel(NodeModel nodeModel) 
	{
		this.nodeModel = nodeModel;
	}

	public String getActionLink(HttpServletRequest request) 
	{
		// Prefixes the context path to the stored link, so "/oce" plus "/editNode.do" gives
		// "/oce/editNode.do". If setActionLink was never called, StringBuilder appends the text
		// "null" after the context path.
		StringBuilder link = new StringBuilder();
		link.append(request.getContextPath());		
		link.append(actionLink);
		
		return link.toString();
	}	
	
	public void setActionLink(String actionLink) 
	{
		this.actionLink = actionLink;
	}

	public String getNodeTitle() 
	{
		return nodeTitle;
	}

	public void setNodeTitle(String nodeTitle) 
	{
		this.nodeTitle = nodeTitle;
	}	
}
