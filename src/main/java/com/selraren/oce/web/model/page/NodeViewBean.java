/*
 * createInstance builds the view data for a node page. It keeps the node model, computes the
 * version option set from the node and its selected version id, and copies the vote count and
 * average vote value. The rendered HTML is supplied later through setHtmlString.
 */
package com.selraren.oce.web.model.page;

import com.selraren.oce.core.api.Node;
import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.web.common.DataFormatter;
import com.selraren.oce.web.html.HTMLOptionSet;
import com.selraren.oce.web.model.NodeModel;

import java.io.Serializable;

public class NodeViewBean implements Serializable 
{	

	public static final long serialVersionUID = 5230514232614135889L;
	public static final String BEAN_NAME = "nodeViewBean";

	
	private String htmlString = null;	
	private int votesCount = 0;
	private float avgVoteValue = 0;
	
	private NodeModel nodeModel = null;	
	private HTMLOptionSet versions = null;
	
	
	public static NodeViewBean createInstance(NodeModel nodeModel) throws OCEException 
	{
		Node node = nodeModel.getNode();
		String selectedVersion = nodeModel.getSelectedVersionId();
		
		// Built once at creation, so a later change to the selected version needs a new bean.
		HTMLOptionSet versions = NodeModel.getVersions(node, selectedVersion);	
		
		NodeViewBean bean = new NodeViewBean();		
		bean.nodeModel = nodeModel;		
		bean.versions = versions;
		
		// The vote figures are copied at creation and do not follow later changes to the model.
		bean.avgVoteValue = nodeModel.getAverageVoteValue();
		bean.votesCount = nodeModel.getVotesCount();

		return bean;
	}
	
	
	public String getVotesCount() 
	{
		// Returned as a string, for example 12 becomes "12", so a page can print it directly.
		return String.valueOf(votesCount);
	}
	
	public String getAvgVoteValue() 
	{
		// The average is formatted by DataFormatter.
		return DataFormatter.format(avgVoteValue);
	}

	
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
