/*
 * Form bean carrying the vote value as a string. Its validate method only requires the value under
 * key "value" and leaves parsing to AddVoteAction. The value is null until Struts populates it
 * from the request.
 */
package com.selraren.oce.web.struts.action.vote;

import com.selraren.oce.web.struts.common.FormValidator2;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class VoteForm extends ActionForm
{
	public static final long serialVersionUID = -3112125134330211010L;

	public static final String VOTE_VALUE = "value";

	private String value = null;

	public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
	{
		FormValidator2 validator = new FormValidator2();
		validator.validateRequiredField(VOTE_VALUE, value);

		return validator.getErrors();
	}

	public String getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}
}
