/*
 * Holds one editable admin text entry: its type, a locale string and the text value. It also maps
 * the type to the message key used for the page header.
 */
package com.selraren.oce.web.model.admin;

public class TextBean {	

	public static final long serialVersionUID = 2080163089865550779L;
	public static final String BEAN_NAME = "textBean";
	
	
	private String textType = null;
	private String localeString = "";	
		
	private String value = "";


	public String getHeaderMessageKey()
	{
		// setTextType must be called with a non-null value first, because the comparison is made
		// on textType itself. Matching ignores case, so "About" or "ABOUT" both give the about
		// key, and any other type gives null.
		if (textType.equalsIgnoreCase("about"))
		{
			return "oce.messages.admin.aboutText";
		}
		else if (textType.equalsIgnoreCase("copyright"))
		{
			return "oce.messages.admin.copyright";
		}
		else if (textType.equalsIgnoreCase("legalNotes"))
		{
			return "oce.messages.admin.legalNotes";
		}		
		
		return null;
	}
		
	public void setLocaleString(String localeString) 
	{
		this.localeString = localeString;
	}
	
	public String getLocaleString() 
	{
		return localeString;
	}

	public void setValue(String value) 
	{
		this.value = value;
	}

	public String getValue() 
	{
		return value;
	}
	
	public void setTextType(String textType) 
	{
		this.textType = textType;
	}

	public String getTextType() 
	{
		return textType;
	}
}
