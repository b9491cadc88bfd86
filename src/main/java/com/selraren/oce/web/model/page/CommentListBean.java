/*
 * createInstance builds the data for a node's comment list page. It stores the node model, copies
 * its comment list and decides once whether commenting is allowed. The quick-comment flag set
 * later only takes effect when commenting was enabled at creation.
 */
package com.selraren.oce.web.model.page;

import com.selraren.oce.core.api.CommentEntity;
import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.core.api.User;
import com.selraren.oce.web.model.NodeModel;

import java.io.Serializable;
import java.util.List;

public class CommentListBean implements Serializable 
{	

	public static final long serialVersionUID = 2230998617236227352L;
	public static final String BEAN_NAME = "commentListBean";
	
	
	public static CommentListBean createInstance(NodeModel nodeModel, User user) throws OCEException 
	{
	
		CommentListBean bean = new CommentListBean();
		
		bean.nodeModel = nodeModel;
		bean.commentList = nodeModel.getCommentList();

		// Requires nodeModel and its security context to be non-null, since both are dereferenced
		// here.
		boolean commentActionEnabled = nodeModel.getSecurityContext().isCommentActionEnabled();
		
		// All three conditions must hold. For example, a null user (anonymous visitor) leaves
		// commenting disabled even on a node that is open for commenting and allowed by the
		// security context.
		if (commentActionEnabled 
		&& nodeModel.isOpenForCommenting()
		&& user != null)
		{
			bean.commentingEnabled = true;
		}		
		
		return bean;
	}
	
	private List<CommentEntity> commentList = null;	
	private boolean commentingEnabled = false;	
	private NodeModel nodeModel = null;
	private boolean quickComment = false;	
	
	
	public boolean isCommentingEnabled() 
	{
		return commentingEnabled;
	}
	public List<CommentEntity> getCommentList() 
	{
		return commentList;
	}
	public NodeModel getNodeModel() 
	{
		return nodeModel;
	}
	/**
	 * Setting quickComment to true on a bean where commenting is disabled still yields false here.
	 */
	public boolean isQuickComment() 
	{
		if (quickComment && commentingEnabled)
		{
			return true;
		}
		
		return false;
	}
	public void setQuickComment(boolean quickComment) 
	{
		this.quickComment = quickComment;
	}	
}
