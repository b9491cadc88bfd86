/*
 * Pairs a node variant model with its rendered HTML string; both are null until set.
 */
package com.selraren.oce.web.model.page;

import com.selraren.oce.web.model.NodeVariantModel;

import java.io.Serializable;

public class NodeVariantBean implements Serializable 
{	

	public static final long serialVersionUID = -8475850884455088450L;
	public static final String BEAN_NAME = "nodeVariantBean";
	
	private String htmlString = null;	
	private NodeVariantModel nodeVariantModel = null;

	
	public String getHtmlString() 
	{
		return htmlString;
	}	
	
	public void setHtmlString(String htmlString) 
	{
		this.htmlString = htmlString;
	}
	

	public NodeVariantModel getNodeVariantModel() 
	{
		return nodeVariantModel;
	}
	
	public void setNodeVariantModel(NodeVariantModel nodeVariantModel) 
	{
		this.nodeVariantModel = nodeVariantModel;
	}	
}
