/*
 * Holds the form state for editing a node variant: the variant model being edited, the base node
 * model it belongs to, and the variant names offered for choice.
 */
package com.selraren.oce.web.model.page;

import com.selraren.oce.web.model.NodeModel;
import com.selraren.oce.web.model.NodeVariantModel;

import java.io.Serializable;
import java.util.List;

public class EditNodeVariantBean implements Serializable 
{
	public static final long serialVersionUID = 2709493483832172156L;
	public static final String BEAN_NAME = "editNodeVariantBean";
	
	private NodeVariantModel nodeVariantModel = null;	
	private NodeModel baseNodeModel = null;	
	/**
	 * Null until setAvailableVariantNames is called; the list is stored as given.
	 */
	private List<String> availableVariantNames = null;

	
	public List<String> getAvailableVariantNames() 
	{
		return availableVariantNames;
	}

	public void setAvailableVariantNames(List<String> variants)
	{
		this.availableVariantNames = variants;
	}

	public NodeModel getBaseNodeModel() 
	{
		return baseNodeModel;
	}

	public void setBaseNodeModel(NodeModel nodeModel)
	{
		this.baseNodeModel = nodeModel;
	}	
	
	public boolean hasAvailableVariants()
	{
		return false;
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
