package com.selraren.oce.web.j2ee.servlet;

import com.selraren.oce.core.impl.GenericDocument;
import com.selraren.oce.core.impl.GenericNode;
import com.selraren.oce.core.impl.GenericNodeVariant;
import com.selraren.oce.export.Exporter;
import com.selraren.oce.export.FOExporter;
import com.selraren.oce.export.PDFExporter;
import com.selraren.oce.export.XMLExporter;
import com.selraren.oce.web.common.GlobalMessages;
import com.selraren.oce.web.model.DocumentModel;
import com.selraren.oce.web.model.NodeModel;
import com.selraren.oce.web.model.NodeVariantModel;
import com.selraren.oce.web.model.bean.UserContextBean;
import com.selraren.oce.web.util.SessionUtilities;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

/**
 * Servlet para exportar el documento actual.
 * 
 */
public class ExportServlet extends HttpServlet {
	public static final long serialVersionUID = 7870941832775384161L;
	private static final Logger LOGGER = Logger.getLogger(ExportServlet.class);
	
	/*
	 * Nombre del parametro que contiene la ruta de acceso a la hoja de estilos utilizada para crear el PDF
	 */
	public static final String FO_STYLESHEET = "fo-stylesheet";
	
	/*
	 * Nombre del parametro que almacena el id. del documento seleccionado.
	 */
	public static String DOCUMENT_ID = "documentId";
	/*
	 * Nombre del parametro que almacena el id. del fragmento seleccionado.
	 */
	public static String FRAGMENT_ID = "fragmentId";
	/*
	 * Tipo MIME
	 */
	public static String MIME_TYPE = "mimeType";
	
	
	/*
	 * Indica si la aplicacion ya esta inicializada.
	 */
	public static boolean initialized = false;
	
	
	/* (non-Javadoc)
	 * @see javax.servlet.GenericServlet#init(javax.servlet.ServletConfig)
	 */
	public void init(ServletConfig servletConfig) throws ServletException {
		super.init(servletConfig);
		if (initialized) {
			return;
		}
		try {
			//Obtiene la ruta de la hoja de estilo a utilizar para procesar el documento FO
			//que permitira generar el documento PDF.
	    	ServletContext context = servletConfig.getServletContext();
			// The same stylesheet serves both the PDF and FO exporters. The path must start with
			// "/" for getResource. Any failure is rethrown, so the servlet fails to load.
			String foStylesheet = servletConfig.getInitParameter(FO_STYLESHEET);
			PDFExporter.getInstance().setFoStylesheet(context.getResource(foStylesheet));
			FOExporter.getInstance().setFoStylesheet(context.getResource(foStylesheet));
		}catch(Exception e) {
			e.printStackTrace();
			LOGGER.error(e.getMessage(), e);
			throw new ServletException(e);
		}
	}

	/* (non-Javadoc)
	 * @see javax.servlet.http.HttpServlet#doGet(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse)
	 */
	protected void doGet(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
		String mimeType = request.getParameter(MIME_TYPE);
		// A missing mimeType parameter is answered with a message page, not an error status.
		if (mimeType == null) {
			//Reenvia a la pagina de mensaje indicando que falta el tipo MIME.
			forwardToMessage(request, response, "oce.messages.error.missingMimeType");
			return;
		}
		Exporter exporter = getExporter(mimeType);
		if (exporter == null) {
			//Reenvia a la pagina de mensaje indicando que el tipo MIME no esta soportado.
			forwardToMessage(request, response, "oce.messages.error.unsupportedMimeType");
			return;
		}
		try {
			UserContextBean userContext = SessionUtilities.getUserContext(request);
			// A selected node variant takes priority. Only without one is the selected node
			// exported.
			NodeVariantModel nodeVariantModel = userContext.getSelectedNodeVariant();
			if (nodeVariantModel != null) {
				// The content type is set before getOutputStream, so it goes out in the headers
				// ahead of any body bytes.
				response.setContentType(exporter.getMimeType());
				exporter.export((GenericNodeVariant) nodeVariantModel.getNodeVariant(), response.getOutputStream());
			} else {
				NodeModel nodeModel = userContext.getSelectedNodeModel();
				// A document node exports the whole document. Any other node exports just that
				// node.
				if (nodeModel.isDocumentNode()) {
					DocumentModel documentModel = userContext.getDocumentModel();
					GenericDocument document = (GenericDocument) documentModel.getDocument();
					String versionId = nodeModel.getSelectedVersionId();
					// A selected version replaces the current one. Null means the current one is
					// used.
					if (versionId != null) {
						document = (GenericDocument) document.getVersion(versionId);
					}
					response.setContentType(exporter.getMimeType());
					exporter.export(document, response.getOutputStream());
				} else {
					GenericNode node = (GenericNode) nodeModel.getNode();
					String versionId = nodeModel.getSelectedVersionId();
					if (versionId != null) {
						node = (GenericNode) node.getVersion(versionId);
					}
					response.setContentType(exporter.getMimeType());
					exporter.export(node, response.getOutputStream());
				}
			}
		} catch(Exception e) {
			// Any failure during export reaches the container as a ServletException. Part of the
			// body may already have been sent.
			throw new ServletException(e);
		}
	}
	/*
	 * (non-Javadoc)
	 * @see 
	 * javax.servlet.http.HttpServlet#doPost(javax.servlet.http.HttpServletRequest
	 * , javax.servlet.http.HttpServletResponse)
	 */
	protected void doPost(HttpServletRequest request,
			HttpServletResponse response) throws ServletException, IOException {
		doGet(request, response);
	}
	
    private void forwardToMessage(HttpServletRequest request,HttpServletResponse response, String messageKey) 
    throws IOException, ServletException {
        //Reenvia a la pagina de mensaje con la clave de mensaje indicada.
        RequestDispatcher dispatcher=request.getRequestDispatcher("/jsp/message.jsp");
        // Without a dispatcher, nothing is written and the response stays empty.
        if (dispatcher!=null) {
            // This attribute carries the key to the message page.
            request.setAttribute(GlobalMessages.GLOBAL_MESSAGE_KEY, messageKey);
            dispatcher.forward(request, response);
        }
    }
	
	/**
	 * Matching is exact and case-sensitive. "application/PDF" returns null, which the caller
	 * reports as unsupported.
	 */
	private Exporter getExporter(String mimeType) {
		if ("application/xml".equals(mimeType)) {
			return XMLExporter.getInstance();
		}
		if ("application/pdf".equals(mimeType)) {
			return PDFExporter.getInstance();
		}
		if ("application/xsl-fo".equals(mimeType)) {
			return FOExporter.getInstance();
		}
		return null;
	}
}
