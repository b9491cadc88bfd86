/*
 * Shows or saves the editable text of one text type and locale. Parameters are read through
 * RequestWrapper. If the save parameter is present, the submitted value is written; otherwise the
 * current file content is read. In both cases the resulting text goes back to the view as a
 * TextBean under textBean.
 */
package com.selraren.oce.web.struts.action.admin;

import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.core.api.nom.OCEConfigurator;
import com.selraren.oce.core.service.ServiceLocator;
import com.selraren.oce.web.common.RequestWrapper;
import com.selraren.oce.web.model.admin.TextBean;
import com.selraren.oce.web.model.bean.UserContextBean;
import com.selraren.oce.web.struts.action.AbstractAction;

import java.io.File;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UpdateTextAction extends AbstractAction {

	/**
	 * Log4j Logger
	 */
	private static final Logger	LOGGER				= Logger.getLogger(UpdateTextAction.class);
	public static final String	ACTION_NAME			= "admin/updateText";
	public static final String PARAM_LOCALE = "locale";
	public static final String PARAM_TEXT_TYPE = "textType";
	public static final String PARAM_VALUE = "value";
	public static final String ACTION_SAVE	= "save";

	public static String getHref(HttpServletRequest request) {
		return request.getContextPath() + "/" + ACTION_NAME + ".do";
	}

	@Override
	public ActionForward executeAction(ActionMapping mapping, ActionForm actionForm, UserContextBean context, HttpServletRequest httpRequest, HttpServletResponse response) throws OCEException {
		LOGGER.info("Execute " + ACTION_NAME);
		RequestWrapper requestWrapper = new RequestWrapper(httpRequest);
		try {
			String localeString = requestWrapper.getValue(UpdateTextAction.PARAM_LOCALE);
			String textType = requestWrapper.getValue(UpdateTextAction.PARAM_TEXT_TYPE);
			// A request without the locale parameter falls back to the configured default locale,
			// the same one EditTextAction loads.
			if(localeString == null) {
				OCEConfigurator configurator = ServiceLocator.getConfigService().getConfigurator();
				localeString =  configurator.getDefaultLocale();
			}
			// A text type containing a path makes getFileName throw IllegalArgumentException,
			// which the catch below turns into OCEException.
			String fileName = ConfigurableText.getFileName(textType, "html", localeString);
			String value = null;
			// Only the presence of the save parameter matters here, not its value.
			if(requestWrapper.exists(UpdateTextAction.ACTION_SAVE)) {
				value = requestWrapper.getValue(UpdateTextAction.PARAM_VALUE);
				ServiceLocator.getFileService().setFileContent(ConfigurableText.getFile(fileName).getPath(), value);
				// Only a save sets this message key; a plain read leaves it unset.
				httpRequest.setAttribute("oce.globalMessage.key", "oce.messages.admin.textUpdated");
			} else {
				File file = ConfigurableText.getFile(fileName);
				// Reading back the stored content lets the same view show the current text when no
				// save was requested.
				value = ServiceLocator.getFileService().getFileContent(file);
			}
			TextBean textBean = new TextBean();
			textBean.setTextType(textType);
			textBean.setLocaleString(localeString);
			textBean.setValue(value);
			httpRequest.setAttribute("textBean", textBean);
		} catch (Exception e) {
			throw new OCEException(e);
		}
		return mapping.findForward("success");
	}

}
