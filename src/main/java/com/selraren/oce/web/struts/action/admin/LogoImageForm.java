/*
 * Struts form bean that receives the multipart upload of a new logo image for
 * UpdateLogoImageAction.
 */
package com.selraren.oce.web.struts.action.admin;

import org.apache.struts.action.ActionForm;
import org.apache.struts.upload.FormFile;

/**
 * This form allows to upload a logo image.
 *
 */
public class LogoImageForm extends ActionForm {

	public static final long serialVersionUID = -6805126269745265566L;

	/**
	 * Matches the logoImage property name through which Struts binds the uploaded file.
	 */
	public static final String LOGO_IMAGE = "logoImage";
	private FormFile logoImage = null;

	/**
	 * @return the logoImage
	 */
	public FormFile getLogoImage() {
		return logoImage;
	}

	/**
	 * @param logoImage the logoImage to set
	 */
	public void setLogoImage(FormFile logoImage) {
		this.logoImage = logoImage;
	}

}
