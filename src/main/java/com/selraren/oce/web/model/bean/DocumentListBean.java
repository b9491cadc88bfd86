/*
 * Carries a list of document entities to a page and exposes its size for display.
 */
package com.selraren.oce.web.model.bean;

import com.selraren.oce.core.api.DocumentEntity;

import java.io.Serializable;
import java.util.List;

public class DocumentListBean implements Serializable 
{
	
	public static final long serialVersionUID = 2584685203005338446L;
	public static final String BEAN_NAME = "documentListBean";
	
	
	/**
	 * Null until setDocumentList is called.
	 */
	private List<DocumentEntity> documentList = null;
	
	
	public void setDocumentList(List<DocumentEntity> documentList) 
	{
		this.documentList = documentList;
	}

	public List<DocumentEntity> getDocumentList() 
	{
		return documentList;
	}
	
	/**
	 * Returns 0 while no list is set, so a page can show a count without checking for null first.
	 */
	public int getDocumentCount()
	{
		if (documentList != null)
		{
			return documentList.size();			
		}
		
		return 0;
	}
}
