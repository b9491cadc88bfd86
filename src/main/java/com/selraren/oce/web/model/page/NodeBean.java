/*
 * Pairs a node model with its rendered HTML string for a node page; both stay null until their
 * setters are called.
 */
package com.selraren.oce.web.model.page;

import com.selraren.oce.web.model.NodeModel;

import java.io.Serializable;

public class NodeBean implements Serializable 
{	

	public static final long serialVersionUID = -6889034519264401172L;
	public static final String BEAN_NAME = "nodeBean";
		

	private String htmlString = null;	
	private NodeModel nodeModel = null;
	

	public String getHtmlString() 
	{
		return htmlString;
	}
	public void setHtmlString(String htmlString) 
	{
		this.htmlString = htmlString;
	}

	public NodeModel getNodeModel() 
	{
		return nodeModel;
	}
	
	public void setNodeModel(NodeModel nodeModel) 
	{
		this.nodeModel = nodeModel;
	}	
}
