/*
 * Stores an uploaded logo image among the configuration files and registers its path and MIME type
 * with the configurator. It expects a LogoImageForm filled by Struts. An absent or zero-byte
 * upload changes nothing and still forwards to success. Any failure is wrapped in OCEException.
 */
package com.selraren.oce.web.struts.action.admin;

import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.core.api.nom.OCEConfigurator;
import com.selraren.oce.core.service.ServiceLocator;
import com.selraren.oce.web.model.bean.UserContextBean;
import com.selraren.oce.web.struts.action.AbstractAction;

import java.io.File;
import java.io.FileOutputStream;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.upload.FormFile;

/**
 * Update the logo image
 */
public class UpdateLogoImageAction extends AbstractAction {

	/**
	 * Log4j Logger
	 */
	private static final Logger	LOGGER		= Logger.getLogger(UpdateLogoImageAction.class);
	public static final String	ACTION_NAME	= "admin/updateLogoImage";

	@Override
	public ActionForward executeAction(ActionMapping mapping, ActionForm actionForm, UserContextBean userContextBean, HttpServletRequest request, HttpServletResponse response)
			throws OCEException {
		LOGGER.info("Execute admin/updateLogoImage");
		LogoImageForm logoImageForm = (LogoImageForm) actionForm;
		try {
			OCEConfigurator configurator = ServiceLocator.getConfigService().getConfigurator();
			FormFile file = logoImageForm.getLogoImage();
			if(file != null && file.getFileSize() > 0) {
				String mimeType = file.getContentType();
				// Keeps only the last path element of the client-supplied name, so the file lands
				// directly at the config location. A file of the same name there is overwritten.
				String fileName = new File(file.getFileName()).getName();
				File localFile = ServiceLocator.getConfigService().getConfigFile(fileName);
				FileOutputStream fos = new FileOutputStream(localFile);
				try {
					fos.write(file.getFileData());
					fos.flush();
				} finally {
					fos.close();
				}
				// Runs only after the bytes are written and the stream closed; a failed write
				// skips it and surfaces as OCEException.
				configurator.setLogoImage(localFile.getPath(), mimeType);
			}
		} catch (Exception e) {
			throw new OCEException(e);
		}
		return mapping.findForward("success");
	}

}
