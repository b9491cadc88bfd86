/*
 * Struts form bean for renaming a document. It holds the title and checks it with FormValidator2.
 */
package com.selraren.oce.web.struts.action.document;

import com.selraren.oce.web.struts.common.FormValidator2;

import javax.servlet.http.HttpServletRequest;

import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionMapping;

public class UpdateDocumentForm extends ActionForm
{
    public static final long serialVersionUID = -6876607543844843255L;
    public static final String BEAN_NAME = "updateDocumentForm";
    public static final String TITLE = "title";

    /**
     * Starts as an empty string, not null, so validate gets a value to check even when no title
     * was sent.
     */
    private String title = "";

    @Override
    public ActionErrors validate(ActionMapping mapping, HttpServletRequest request)
    {
        FormValidator2 validator = new FormValidator2();
        validator.validateRequiredField(TITLE, title);
        // The title must be between 1 and 4000 characters. An empty title already fails the
        // required check above.
        validator.validateLength(TITLE, title, 1, 4000);

        return validator.getErrors();
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

}
