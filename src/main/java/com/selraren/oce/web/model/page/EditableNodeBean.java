/*
 * createInstance prepares the node editing page. It keeps the node model and builds the version
 * option set from the node and its currently selected version id. The rendered HTML is supplied
 * separately through setHtmlString.
 */
package com.selraren.oce.web.model.page;

import com.selraren.oce.core.api.Node;
import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.web.html.HTMLOptionSet;
import com.selraren.oce.web.model.NodeModel;

import java.io.Serializable;

public class EditableNodeBean implements Serializable 
{
	
	public static final long serialVersionUID = -8624787082716045466L;
	public static final String BEAN_NAME = "editableNodeBean";
	
	public static EditableNodeBean createInstance(NodeModel nodeModel) throws OCEException 
	{
		Node node = nodeModel.getNode();
		String selectedVersion = nodeModel.getSelectedVersionId();
		
		// The option set is computed once at creation, so a later change to the model's selected
		// version is not reflected until a new bean is created.
		HTMLOptionSet versions = NodeModel.getVersions(node, selectedVersion);	
		
		EditableNodeBean bean = new EditableNodeBean();		
		bean.nodeModel = nodeModel;		
		bean.versions = versions;
		
		return bean;
	}	
	
	/**
	 * Null until setHtmlString is called.
	 */
	private String htmlString = null;
	private NodeModel nodeModel = null;	
	private HTMLOptionSet versions = null;	
	
	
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
		
	public HTMLOptionSet getVersions() 
	{
		return versions;
	}
}
