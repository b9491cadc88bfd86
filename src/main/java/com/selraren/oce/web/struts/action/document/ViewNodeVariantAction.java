/*
 * Shows one variant of the currently selected node. The variantId parameter is looked up on the
 * node model that the document model has selected. The variant's HTML goes into a NodeVariantBean
 * under "nodeVariantBean", and the action forwards to "success". Unlike ViewNodeAction, the node
 * always comes from the selection, so a node must be selected before this is called; getHref
 * builds the matching URLs.
 */
package com.selraren.oce.web.struts.action.document;

import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.web.model.NodeModel;
import com.selraren.oce.web.model.NodeVariantModel;
import com.selraren.oce.web.model.bean.UserContextBean;
import com.selraren.oce.web.model.page.NodeVariantBean;
import com.selraren.oce.web.struts.action.AbstractAction;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ViewNodeVariantAction extends AbstractAction {

	private static final Logger LOGGER = Logger.getLogger(ViewNodeVariantAction.class);

	public static final String ACTION_NAME = "viewNodeVariant";

	public static final String VARIANT_ID = "variantId";

	public static String getHref(HttpServletRequest request) {
		return new StringBuilder().append(request.getContextPath()).append("/").append(ACTION_NAME).append(".do")
				.toString();
	}

	/**
	 * The variant id is appended without URL encoding, e.g. context "/oce" and "v2" give
	 * "/oce/viewNodeVariant.do?variantId=v2".
	 */
	public static String getHref(HttpServletRequest request, String variantId) {
		return new StringBuilder().append(request.getContextPath()).append("/").append(ACTION_NAME).append(".do?")
				.append(VARIANT_ID).append("=").append(variantId).toString();
	}

	@Override
	public ActionForward executeAction(final ActionMapping mapping, final ActionForm form,
			final UserContextBean userContext, final HttpServletRequest request, final HttpServletResponse response)
			throws OCEException {
		LOGGER.info("Execute " + ACTION_NAME);
		String variantId = request.getParameter(VARIANT_ID);
		// The node comes from session state, not from the request, so the variant id is resolved
		// only within the node selected earlier.
		NodeModel nodeModel = userContext.getDocumentModel().getSelectedNodeModel();
		NodeVariantModel nodeVariantModel = nodeModel.getVariantModel(variantId);

		NodeVariantBean bean = new NodeVariantBean();
		bean.setNodeVariantModel(nodeVariantModel);
		bean.setHtmlString(nodeVariantModel.toHTML());

		request.setAttribute("nodeVariantBean", bean);
		return mapping.findForward("success");

	}
}
