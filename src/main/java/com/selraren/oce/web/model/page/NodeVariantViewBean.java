/*
 * createInstance builds the view data for one node variant. It keeps the variant model and copies
 * the vote count and average vote value from the variant's node model. The getters return those
 * figures as display strings.
 */
package com.selraren.oce.web.model.page;

import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.web.common.DataFormatter;
import com.selraren.oce.web.model.NodeVariantModel;

import java.io.Serializable;

public class NodeVariantViewBean implements Serializable 
{	

	public static final long serialVersionUID = 8403880132494457088L;
	public static final String BEAN_NAME = "nodeVariantViewBean";

	
	private String htmlString = null;	
	
	private int votesCount = 0;
	private float avgVoteValue = 0;
	
	private NodeVariantModel nodeVariantModel = null;
	

	public static NodeVariantViewBean createInstance(NodeVariantModel nodeVariantModel) throws OCEException 
	{
		NodeVariantViewBean bean = new NodeVariantViewBean();		
		bean.nodeVariantModel = nodeVariantModel;
		
		// The vote figures belong to the node model that the variant returns, and they are copied
		// once; later votes are not seen by this bean.
		bean.avgVoteValue = nodeVariantModel.getNodeModel().getAverageVoteValue();
		bean.votesCount = nodeVariantModel.getNodeModel().getVotesCount();

		return bean;
	}
	
	
	public String getVotesCount() 
	{
		// For example, a count of 3 is returned as "3".
		return String.valueOf(votesCount);
	}
	
	public String getAvgVoteValue() 
	{
		// The average is formatted by DataFormatter rather than returned as a raw float.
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
	
	public NodeVariantModel getModel()
	{
		return nodeVariantModel;
	}
}
