/*
 * Supports rendering the document tree for one request. createInstance reads the session's user
 * context to get the current document model and selected node model. It then looks up the tree
 * item for that node. The href methods then build action links against the stored request, and the
 * image and style methods mark items that the document model reports as selected.
 */
package com.selraren.oce.web.model.page;

import com.selraren.oce.web.model.DocumentModel;
import com.selraren.oce.web.model.DocumentNodeListItem;
import com.selraren.oce.web.model.DocumentTreeModel;
import com.selraren.oce.web.model.NodeListItem;
import com.selraren.oce.web.model.NodeModel;
import com.selraren.oce.web.model.bean.UserContextBean;
import com.selraren.oce.web.struts.action.document.DeleteDocumentAction;
import com.selraren.oce.web.struts.action.document.EditDocumentPropertiesAction;
import com.selraren.oce.web.struts.action.document.EditNodeContentAction;
import com.selraren.oce.web.struts.action.document.RemoveNodeAction;
import com.selraren.oce.web.struts.action.document.ShowDocumentAction;
import com.selraren.oce.web.struts.action.document.ShowEditableDocumentAction;
import com.selraren.oce.web.struts.action.document.ShowEditableNodeAction;
import com.selraren.oce.web.struts.action.document.ShowNodeAction;
import com.selraren.oce.web.util.SessionUtilities;

import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;

public class DocumentTreeBean implements Serializable 
{	

	public static final long serialVersionUID = 512295234243460103L;
	public static final String BEAN_NAME = "documentTreeBean";
	
	
	/**
	 * Requires a loaded document and a selected node in the user context: both documentModel and
	 * selectedNodeModel.getNode() are dereferenced without null checks.
	 */
	public static DocumentTreeBean createInstance(HttpServletRequest request)
	{		
		DocumentTreeBean bean = new DocumentTreeBean();
		
		bean.request = request;
		
		UserContextBean userContext = SessionUtilities.getUserContext(request);			
		bean.documentModel = userContext.getDocumentModel();
		bean.selectedNodeModel = userContext.getSelectedNodeModel();		
		
		DocumentTreeModel treeModel = bean.documentModel.getDocumentTreeModel();
		// The selected tree item is found by the selected node's id in the document's tree model.
		bean.selectedNodeItem = treeModel.getItem(bean.selectedNodeModel.getNode().getId());
		
		return bean;
	}

	/**
	 * Kept so the link and image methods can use its context path and build hrefs after creation.
	 */
	private HttpServletRequest request = null;		
	private DocumentModel documentModel = null;
	private NodeModel selectedNodeModel = null;
	private NodeListItem selectedNodeItem = null;	
	
	
	public DocumentModel getDocumentModel() 
	{		
		return documentModel;
	}
	
	public NodeModel getSelectedNodeModel() 
	{		
		return selectedNodeModel;
	}
	
	public NodeListItem getSelectedNodeItem() 
	{		
		return selectedNodeItem;
	}
	
	public String getEditableViewHref(NodeListItem nodeItem)
	{
		// Items of type DocumentNodeListItem link to the document-level action with no node id,
		// while every other item passes its own node id. getViewHref and getEditHref follow the
		// same split.
		if (nodeItem instanceof DocumentNodeListItem)
		{
			return ShowEditableDocumentAction.getHref(request);
		}
		else
		{
			return ShowEditableNodeAction.getHref(request, nodeItem.getNodeId());
		}		
	}	
	
	
	public String getViewHref(NodeListItem nodeItem)
	{
		if (nodeItem instanceof DocumentNodeListItem)
		{
			return ShowDocumentAction.getHref(request);
		}
		else
		{
			return ShowNodeAction.getHref(request, nodeItem.getNodeId());
		}		
	}
	
	public String getDeleteHref(NodeListItem nodeItem)
	{
		// Unlike the view and edit links, neither delete link carries the item's node id.
		if (nodeItem instanceof DocumentNodeListItem)
		{
			return DeleteDocumentAction.getHref(request);
		}
		else
		{
			return RemoveNodeAction.getHref(request);
		}		
	}
	
	public String getEditHref(NodeListItem nodeItem)
	{
		if (nodeItem instanceof DocumentNodeListItem)
		{
			return EditDocumentPropertiesAction.getHref(request);
		}
		else
		{
			return EditNodeContentAction.getHref(request, nodeItem.getNodeId());
		}		
	}
	
	public String getItemImage(NodeListItem nodeItem)
	{
		// Selection is decided by the document model, not by comparing against selectedNodeItem.
		boolean selected = documentModel.isSelected(nodeItem.getNodeId());		
		if (selected)
		{
			StringBuilder img = new StringBuilder();
			
			// For example, with context path "/oce" this yields an img tag with src
			// '/oce/images/selected.gif', sized 14 by 14 pixels.
			img.append("<img src='");
			img.append(request.getContextPath());
			img.append("/images/selected.gif' width='14' height='14'/>");
			
			return img.toString();
		}
		
		// Unselected items get an empty string, so the page can output the result without a check.
		return "";
	}	
	
	public String getItemStyle(NodeListItem nodeItem, String selectedStyle, String defaultStyle)
	{
		// Returns one of the two style names the caller passes in, chosen by the same selection
		// test as getItemImage.
		boolean selected = documentModel.isSelected(nodeItem.getNodeId());		
		if (selected)
		{
			return selectedStyle;
		}
		
		return defaultStyle;
	}
}
