/*
 * Loads the stored text for one text type in the configured default locale. It hands the text to
 * the success view in a TextBean under the textBean request attribute. ConfigurableText builds the
 * file name and resolves it through the config service. The text type arrives in the parameter
 * shared with UpdateTextAction.
 */
package com.selraren.oce.web.struts.action.admin;

import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.core.api.nom.OCEConfigurator;
import com.selraren.oce.core.service.ServiceLocator;
import com.selraren.oce.web.model.admin.TextBean;
import com.selraren.oce.web.model.bean.UserContextBean;
import com.selraren.oce.web.struts.action.AbstractAction;

import java.io.File;
import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class EditTextAction extends AbstractAction {

	/**
	 * Log4j Logger
	 */
	private static final Logger	LOGGER				= Logger.getLogger(EditTextAction.class);
	public static final String	ACTION_NAME			= "admin/editText";
	/**
	 * Reuses UpdateTextAction's parameter name, so links built here are read the same way by both
	 * actions.
	 */
	public static String PARAM_TEXT_TYPE = UpdateTextAction.PARAM_TEXT_TYPE;

	public static String getHref(HttpServletRequest request, String textType) {
		// For example, the text type about gives /ctx/admin/editText.do?textType=about.
		return request.getContextPath() + "/" + ACTION_NAME + ".do" + "?" + PARAM_TEXT_TYPE + "=" + textType;
	}

	@Override
	public ActionForward executeAction(ActionMapping mapping, ActionForm actionForm, UserContextBean userContextBean, HttpServletRequest request, HttpServletResponse response)
			throws OCEException {
		LOGGER.info("Execute admin/editText");
		try {
			String textType = request.getParameter(EditTextAction.PARAM_TEXT_TYPE);
			OCEConfigurator configurator = ServiceLocator.getConfigService().getConfigurator();
			// The request carries no locale here, so this page always starts from the default
			// locale.
			String localeString = configurator.getDefaultLocale();
			String fileName = ConfigurableText.getFileName(textType, "html", localeString);
			File file = ConfigurableText.getFile(fileName);
			String content = null;
			// A missing file leaves the value null instead of failing, so the bean carries null
			// for a text that was never saved.
			if(file.exists()) {
				content = ServiceLocator.getFileService().getFileContent(file);
			}
			TextBean textBean = new TextBean();
			textBean.setTextType(textType);
			textBean.setLocaleString(localeString);
			textBean.setValue(content);
			request.setAttribute("textBean", textBean);
		} catch (IOException e) {
			throw new OCEException(e);
		}
		return mapping.findForward("success");
	}

}
