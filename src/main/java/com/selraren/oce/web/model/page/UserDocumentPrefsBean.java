/*
 * Holds one user's preferences for a document: whether it is a favourite and whether to notify
 * them of changes. Both flags start as false until they are set.
 */
package com.selraren.oce.web.model.page;

import java.io.Serializable;

public class UserDocumentPrefsBean implements Serializable 
{	

	public static final long serialVersionUID = 8579506969869020327L;
	public static final String BEAN_NAME = "userDocumentPrefsBean";

	private boolean favourite = false;
	private boolean notifyChanges = false;	
	

	public boolean isFavourite() 
	{
		return favourite;
	}

	public void setFavourite(boolean favourite) 
	{
		this.favourite = favourite;
	}

	public boolean isNotifyChanges() 
	{
		return notifyChanges;
	}

	public void setNotifyChanges(boolean notifyChanges) 
	{
		this.notifyChanges = notifyChanges;
	}	
}
