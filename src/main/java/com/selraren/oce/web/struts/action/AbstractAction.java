/*
 * Base Struts action that makes every request pass the same steps. It fetches the session's user
 * context, checks the concrete action class's permission on the selected node, and then delegates
 * to executeAction. Each kind of failure maps to a named forward: "message", "failed" (falling
 * back to the input page, then "message"), "notAuthorized" or "error". Subclasses implement
 * executeAction and may override checkPermissions.
 */
package com.selraren.oce.web.struts.action;

import com.selraren.oce.core.api.Node;
import com.selraren.oce.core.api.OCEException;
import com.selraren.oce.core.api.auth.AccessControler;
import com.selraren.oce.core.api.auth.UnauthorizedAccessException;
import com.selraren.oce.core.api.auth.UserSecurityContext;
import com.selraren.oce.core.service.OCEService;
import com.selraren.oce.core.service.ServiceLocator;
import com.selraren.oce.web.common.ActionException;
import com.selraren.oce.web.common.ObjectNotFoundException;
import com.selraren.oce.web.model.DocumentModel;
import com.selraren.oce.web.model.bean.UserContextBean;
import com.selraren.oce.web.util.SessionUtilities;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

/**
 * Dispatch the execution to the 'executeAction' method and produce the appropriate error responses
 *
 */
public abstract class AbstractAction extends Action
{
	
	private static final Logger LOGGER = Logger.getLogger(AbstractAction.class);
	
	@Override
	public ActionForward execute(ActionMapping mapping, ActionForm form,
			HttpServletRequest request, HttpServletResponse response) {
		
		// Stays null when a handler's findForward finds no matching entry, and null is then
		// returned.
		ActionForward forward = null;
		
		// The permission check runs before executeAction, so an unauthorized user never reaches
		// the action body.
		try {
			
			// Get current user context
			UserContextBean userContext = SessionUtilities.getUserContext(request);

			// Check the permissions
			checkPermissions(userContext);
			
			// Execute the action
			forward = executeAction(mapping, form, userContext, request, response);
			
		} catch (ObjectNotFoundException e) 
		{
			// The message key is passed to the message page as a request attribute, not as Struts
			// errors.
			request.setAttribute("oce.globalMessage.key", e.getMessageKey());
			forward = mapping.findForward("message");

		} 
		
		catch (ActionException e) 
		{
			LOGGER.error(e.getMessage(), e);
			// Fallback order: the "failed" forward, then the mapping's input page, and only if
			// both are missing the generic message page.
			forward = mapping.findForward("failed");
			if (forward == null) forward = mapping.getInputForward();
			
			if (forward != null) {
				// The key is saved as a global Struts error, so the failed or input page can
				// display it.
				ActionErrors errors = new ActionErrors();
				ActionMessage message = new ActionMessage(e.getMessageKey());
				errors.add(ActionErrors.GLOBAL_MESSAGE, message);
				super.saveErrors(request, errors);
			} else {
				request.setAttribute("oce.globalMessage.key", e.getMessageKey());
				forward = mapping.findForward("message");
			}
		} 
		catch (UnauthorizedAccessException e) 
		{

			// Logged at info level with no stack trace, unlike the error cases.
			LOGGER.info("Unauthorized access");
			
			forward = mapping.findForward("notAuthorized");
		}
		catch (Exception e) 
		{
			LOGGER.error(e.getMessage(), e);
			// The exception object itself is stored for the error page to render.
			request.setAttribute("oce.exception", e);
			forward = mapping.findForward("error");
		}
		
		// Trace the resulting forward
		LOGGER.info(this.getClass().getName() + " returns " + (forward != null ? forward.getName() : null));

		return forward;
	}

	/**
	 * Execute the action itself
	 * @param mapping
	 * @param form
	 * @param userContext
	 * @param request
	 * @param response
	 * @return the forward to follow
	 * @throws OCEException
	 */
	public abstract ActionForward executeAction(ActionMapping mapping, ActionForm form, UserContextBean userContext, HttpServletRequest request,
			HttpServletResponse response) throws OCEException ;

	
	/**
	 * Check the current access, this throw an UnauthorizedAccessException when no
	 * permission is allowed
	 */
	protected void checkPermissions(UserContextBean userContext) throws OCEException {
		
		// Security context of the user
		UserSecurityContext userSecurityContext = userContext.getSecurityContext();
		// The node stays null when the context has no document model, and the access controller
		// then decides with a null node.
		Node node = null;
		// The permission key is the concrete subclass's fully qualified name, so renaming or
		// moving a subclass changes which permission applies.
		String actionClass = this.getClass().getName();
		DocumentModel documentModel = userContext.getDocumentModel();
		if (documentModel != null) {
			node = documentModel.getSelectedNodeModel().getNode();
		}

		OCEService service = ServiceLocator.getOCEService();
		AccessControler accessControler = service.getAccessControler();
		
		boolean authorized = accessControler.isAuthorized(userSecurityContext, node, actionClass);
		
		if (!authorized) {
			// execute catches this and sends the user to the "notAuthorized" forward.
			throw new UnauthorizedAccessException(actionClass);
		}
	}
	
	/**
	 * Return the current ServletContext
	 * @return ServletContext
	 */
	protected ServletContext getServletContext()
	{
		// Reached through the action servlet's configuration.
		return getServlet().getServletConfig().getServletContext();
	}
	
}
