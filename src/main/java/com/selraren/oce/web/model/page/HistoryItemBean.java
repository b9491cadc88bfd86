/*
 * Carries a history item page's rendered HTML and its page header, both null until set by the
 * caller.
 */
package com.selraren.oce.web.model.page;

import java.io.Serializable;

public class HistoryItemBean implements Serializable 
{	

	public static final long serialVersionUID = 8520460870668822241L;
	public static final String BEAN_NAME = "historyItemBean";

	
	private String htmlString = null;	
	private String pageHeader = null;	
	

	public String getHtmlString() 
	{
		return htmlString;
	}
	public void setHtmlString(String htmlString) 
	{
		this.htmlString = htmlString;
	}

	public String getPageHeader() 
	{
		return pageHeader;
	}
	public void setPageHeader(String pageHeader) 
	{
		this.pageHeader = pageHeader;
	}	
}
