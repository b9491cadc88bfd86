/*
 * Session-level state for one user. It holds the user, their security context, the currently
 * loaded DocumentModel and the selected variant, variant list and version list. Call init first,
 * because setDocument passes the current security context into each new DocumentModel. setDocument
 * and the two load methods replace the model and clear every selection, so selections never refer
 * to an earlier document. resetDocument drops the model and the selections together.
 */
package com.selraren.oce.web.model.bean;

import com.selraren.oce.core.api.Document;
import com.selraren.oce.core.api.DocumentManager;
import com.selraren.oce.core.api.Node;
import com.selraren.oce.core.api.NodeVariantEntity;
import com.selraren.oce.core.api.NodeVersionEntity;
import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.core.api.User;
import com.selraren.oce.core.api.auth.UserSecurityContext;
import com.selraren.oce.core.impl.auth.UserSecurityContextImpl;
import com.selraren.oce.core.service.OCEService;
import com.selraren.oce.core.service.ServiceLocator;
import com.selraren.oce.web.model.DocumentModel;
import com.selraren.oce.web.model.NodeModel;
import com.selraren.oce.web.model.NodeVariantModel;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public class UserContextBean implements Serializable 
{	

	public static final long serialVersionUID = 6701335807431536362L;
	public static final String BEAN_NAME = "userContext";

	private User user = null;
	private DocumentModel documentModel = null;
	private NodeVariantModel selectedNodeVariant = null;
	private UserSecurityContext userSecurityContext = null;
	
	private List<NodeVariantEntity> selectedNodeVariantList  = null;
	private List<NodeVersionEntity> selectedNodeVersionList  = null;	
	

	public void init(User user) throws OCEException 
	{
		// The no-argument init creates a context without a user, and the next lines replace it
		// with one built for the given user.
		init();
		
		this.user = user;		
		this.userSecurityContext = new UserSecurityContextImpl(user);
	}
	
	public void init()
	{
		// Leaves the user field unchanged, so it stays null if init(User) was never called.
		this.userSecurityContext = new UserSecurityContextImpl();		
	}		

	public User getUser() 
	{
		return this.user;
	}
	
	public boolean isAnonymous() 
	{
		// True exactly when no user was supplied through init(User).
		if (user == null)
		{
			return true;
		}
		
		return false;
	}
	
	public Document getDocument()
	{
		// Null while no document is loaded.
		if (documentModel != null)
		{
			return documentModel.getDocument();
		}
		
		return null;
	}	
	
	public DocumentModel getDocumentModel()
	{
		return documentModel;
	}
	
	// set Document - wraps it in a new DocumentModel and clears the selection
	public void setDocument(Document document) 
	{		
		// The model keeps the security context object current at this moment, so a later init that
		// replaces the field does not change an already built model.
		this.documentModel = new DocumentModel(document, userSecurityContext);
		this.selectedNodeVariant = null;
		this.selectedNodeVariantList = null;
		this.selectedNodeVersionList = null;
	}
	
	// load Document and set DocumentModel object
	public DocumentModel loadDocument(String documentId) throws OCEException 
	{	
		// With a null id nothing is loaded, and the current model is returned as it is: the
		// previous document or null.
		if (documentId != null)
		{
			OCEService service = ServiceLocator.getOCEService();			
			DocumentManager documentManager = service.getDocumentManager();
			
			Document document = documentManager.getDocument(documentId);				
					
			this.setDocument(document);
		}		
		
		return documentModel;		
	}
	
	public DocumentModel loadEditableDocument(String documentID) throws OCEException
	{
		if (documentID != null)
		{
			OCEService service = ServiceLocator.getOCEService();			
			DocumentManager documentManager = service.getDocumentManager();		
	
			// Dereferences this.user, so a user must have been set through init(User) before an
			// editable document can be loaded.
			Document document = documentManager.getEditableDocument(documentID, this.user.getId());				
					
			this.setDocument(document);
		}		
		
		return documentModel;
	}
	
	public void resetDocument()
	{
		this.documentModel = null;
		this.selectedNodeVariant = null;
		this.selectedNodeVariantList = null;
		this.selectedNodeVersionList = null;
	}
			
	public Node getSelectedNode() 
	{
		Node selectedNode = null;
		
		if (documentModel != null)
		{
			NodeModel nodeModel = documentModel.getSelectedNodeModel();
			if (nodeModel!= null)
			{
				selectedNode = nodeModel.getNode();
			}		
		}	
		
		return selectedNode;
	}
	
	/**
	 * Unlike getSelectedNode, this dereferences documentModel directly, so it requires a loaded
	 * document.
	 */
	public NodeModel getSelectedNodeModel() 
	{
		return documentModel.getSelectedNodeModel();		
	}

	public NodeVariantModel getSelectedNodeVariant() 
	{
		return selectedNodeVariant;
	}

	public void setSelectedNodeVariant(NodeVariantModel selectedNodeVariant) 
	{
		this.selectedNodeVariant = selectedNodeVariant;
	}

	public UserSecurityContext getSecurityContext() 
	{
		return userSecurityContext;
	}	
	
	public List<NodeVariantEntity> getSelectedNodeVariantList() 
	{
		return selectedNodeVariantList;
	}

	public void setSelectedNodeVariantList(List<NodeVariantEntity> selectedNodeVariantList) 
	{
		this.selectedNodeVariantList = selectedNodeVariantList;
	}

	public List<NodeVersionEntity> getSelectedNodeVersionList() 
	{
		return selectedNodeVersionList;
	}

	public void setSelectedNodeVersionList(	List<NodeVersionEntity> selectedNodeVersionList)
	{
		this.selectedNodeVersionList = selectedNodeVersionList;
	}
	
	/**
	 * Searches the selected version list linearly by id and returns the first entity whose id
	 * equals versionID. Returns null when the list is unset or nothing matches.
	 */
	public NodeVersionEntity getSelectedNodeVersion(String versionID)
	{
		if (selectedNodeVersionList != null)
		{
			Iterator<NodeVersionEntity> versionIt = selectedNodeVersionList.iterator();
			while(versionIt.hasNext())
			{
				NodeVersionEntity nodeVersion = versionIt.next();
				if (nodeVersion.getId().equals(versionID))
				{
					return nodeVersion;					
				}
			}
			
			return null;			
		}
		
		return null;
	}
}
